/*
 * Implements the item_error binding. A static map places wrap, img, title and button at indices 1
 * to 4, and mapBindings fills a five-slot array whose index 0 is the tagged root RelativeLayout.
 * The private constructor sends the four mapped views to the base class in its own order and keeps
 * the root privately. It then clears the root's marker tag, registers the binding and marks it
 * dirty. No variables or observables exist, so a rebind only clears mDirtyFlags.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemErrorBindingImpl extends ItemErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices follow this list, not the base constructor. For example, wrap is 1 here but
        // comes last among the constructor arguments.
        sViewsWithIds.put(R.id.wrap, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    /**
     * The root is kept here because the base type has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with all bits set, so the binding reads as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ItemErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are read out of index order to match the base constructor: button is
        // bindings[4], img is 2, title is 3 and wrap is 1. Swapping 3 and 4 would still compile
        // and would exchange the two TextViews.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root held a binding marker tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        // Records this binding on the root so bind(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id is accepted, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind has no expressions to apply, so it only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}

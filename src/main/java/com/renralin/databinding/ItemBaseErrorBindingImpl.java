/*
 * Concrete binding for item_base_error. The constructor maps the tree into a four-slot array: slot
 * 0 holds the FrameLayout root and slots 1 to 3 hold title, visit and button. It then passes slots
 * 1 to 3 to the base class. The layout has no variables, so mDirtyFlags is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemBaseErrorBindingImpl extends ItemBaseErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root, which is why mapBindings is given a
        // size of 4.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.visit, 2);
        sViewsWithIds.put(R.id.button, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit starts set, so a binding is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ItemBaseErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBaseErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has matched it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later DataBindingUtil.getBinding lookups.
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
        // Reports success for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
}

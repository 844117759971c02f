/*
 * Supplies the views of item_container_flex to its binding base. mapBindings walks the root into
 * three slots, and the private constructor casts slots 0 to 2 into block, cardViewWrapContainer
 * and wrap. No data is bound, so the update cycle only raises and clears the dirty flag.
 * invalidateAll raises it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the lock.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemContainerFlexBindingImpl extends ItemContainerFlexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 1 because slot 0 is reserved for the root. Two ids plus the root give
        // the array size of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewWrapContainer, 1);
        sViewsWithIds.put(R.id.wrap, 2);
    }

    /**
     * Every bit set at start, so a rebind counts as pending before invalidateAll is even called.
     */
    private long mDirtyFlags = -1L;

    public ItemContainerFlexBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemContainerFlexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the superclass parameter order here. The cast to ShadowView fails at
        // construction if the view with R.id.cardViewWrapContainer is of another type. 0 observed
        // fields means onFieldChange is never given work.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.renralin.views.ShadowView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        // Drops the root tag mapBindings read, then stores this binding on root so that view can
        // be matched back to it later.
        this.block.setTag(null);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds item_z_stack_container_157, whose layout has no expressions. The constructor maps three
 * views, hands them to the parent, clears the block's tag, stores itself on the root and calls
 * invalidateAll. The following executeBindings only resets the dirty flags under the lock, so the
 * binding stops reporting pending work.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemZStackContainer157BindingImpl extends ItemZStackContainer157Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewWrapContainer, 1);
        // Slot 0 is the block root, and the id-only cardViewWrapContainer and wrap go to slots 1
        // and 2.
        sViewsWithIds.put(R.id.wrap, 2);
    }

    /**
     * With all bits set, the binding counts as pending before the constructor runs invalidateAll,
     * which narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemZStackContainer157BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemZStackContainer157BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.renralin.views.ShadowView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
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
        // Every id and value is ignored, and true comes back for each.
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

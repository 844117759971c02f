/*
 * Binds the web-view dialog layout, which has no variables or observed fields. The constructor
 * maps six id-bearing views plus the root into a seven-slot array and queues one initial pass.
 * That pass only clears mDirtyFlags, so afterwards hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class FragmentDialogWebviewBindingImpl extends FragmentDialogWebviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are the id-bearing views; slot 0 is the root CoordinatorLayout.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.top_wrap, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.swipeline, 5);
        sViewsWithIds.put(R.id.container2, 6);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDialogWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6, which is exactly what sViewsWithIds and the root use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The casts follow the superclass order; for example scroll comes from
        // slot 2, and slot 2 must hold a RelativeLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit that executeBindings clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id and stores nothing, since this layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

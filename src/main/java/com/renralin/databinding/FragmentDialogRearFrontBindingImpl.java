/*
 * Fills FragmentDialogRearFrontBinding from a tree inflated from its layout. The layout has no
 * variables or expressions, so the class only maps views and keeps a dirty flag. mapBindings
 * collects the root and seven id'd views into an eight-slot array using sViewsWithIds. The private
 * constructor passes slots 1 to 7 to the superclass, keeps slot 0 as the root CoordinatorLayout,
 * tags the root and marks the binding dirty. executeBindings just clears that flag.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class FragmentDialogRearFrontBindingImpl extends FragmentDialogRearFrontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of the puts and start at 1, because slot 0 is the root. The 8
        // passed to mapBindings is one past the last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rearContainer, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.bgSwipe, 3);
        sViewsWithIds.put(R.id.scroll2, 4);
        sViewsWithIds.put(R.id.cardViewContainer, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.frontContainer, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * -1L marks every bit dirty until invalidateAll sets the flag to exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogRearFrontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDialogRearFrontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 2 (bg) goes first and slot 1
        // (rearContainer) goes fifth. Renumbering the table above means updating these indices
        // too.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[1]
                , (com.renralin.views.TabObservableScrollViewWithAutoplay) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[4]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the same lock executeBindings uses, so a clear there
            // cannot interleave with this set.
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
        // No variable ids exist for this layout, so any id is accepted and ignored.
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
            // There is nothing to evaluate. Clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

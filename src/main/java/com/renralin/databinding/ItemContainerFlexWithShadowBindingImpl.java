/*
 * Resolves the item_container_flex_with_shadow views for its base binding. mapBindings fills a
 * five-slot array, and the private constructor casts the slots and reorders them into the
 * superclass parameter order. Nothing data-driven is bound, so the update cycle is just the dirty
 * flag. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemContainerFlexWithShadowBindingImpl extends ItemContainerFlexWithShadowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. container, card, cardInner and wrap take 1 to 4, so mapBindings
        // needs 4 + 1 = 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.cardInner, 3);
        sViewsWithIds.put(R.id.wrap, 4);
    }

    /**
     * All bits set, so pending bindings are reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ItemContainerFlexWithShadowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemContainerFlexWithShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order. container sits in bindings[1] but is the fourth
        // argument, after card (2) and cardInner (3), and wrap (4) comes last. A new view must be
        // added both here and in the map above.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.renralin.views.card.CardCustomView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        // The root's tag has served mapBindings and is cleared. setRootTag then records this
        // binding on root for later lookups.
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
        // No variables exist, so any id and value are ignored and true is returned.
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

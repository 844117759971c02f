/*
 * Implements the item_edittext_146 binding. A static map gives five ids the indices 1 to 5, and
 * mapBindings fills a six-slot array that also holds the tagged root at index 0. The private
 * constructor casts the slots into the base constructor's order, clears the root's marker tag,
 * registers the binding on the root and marks it dirty. No variables or observables exist, so
 * every rebind just resets mDirtyFlags under the instance lock.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemEdittext146BindingImpl extends ItemEdittext146Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The indices must stay in step with the casts in the private constructor. For example,
        // iconEditText is 3 and iconClearText is 4.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.iconEditText, 3);
        sViewsWithIds.put(R.id.iconClearText, 4);
        sViewsWithIds.put(R.id.spinnerText, 5);
    }

    /**
     * All bits set means the binding is pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemEdittext146BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemEdittext146BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the array. iconClearText takes
        // bindings[4] and iconEditText takes bindings[3], as the map assigns. Exchanging those two
        // indices would still compile but would cross the icons.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.renralin.views.card.ColumnConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Spinner) bindings[5]
        );
        // Only the root held a binding marker tag. The children were found by id, so their tags
        // are left alone.
        this.block.setTag(null);
        // Registers this binding on the root so a later bind(root) reuses it.
        setRootTag(root);
        // Sets the single flag bit and asks for a rebind.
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
        // Nothing is stored, and any variable id is reported as accepted.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind has nothing to evaluate, so it only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the switch item layout to its views and, on its one binding pass, applies isColorAccent
 * with true to the switch. The constructor maps the inflated tree into an array, passes three
 * views to the parent class, then calls invalidateAll so a single dirty bit schedules
 * executeBindings. executeBindings reads and clears the flags under the lock before it touches any
 * view.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemSwitch147BindingImpl extends ItemSwitch147Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has an id but no binding tag, so it goes to slot 2. mapBindings puts the
        // root at slot 0 and the tagged switch at slot 1, which matches the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSwitch147BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSwitch147BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.renralin.views.card.ColumnConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        );
        this.block.setTag(null);
        this.switchView.setTag(null);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means an invalidateAll that arrives during the pass sets
            // the flag again for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.switchView, true);
        }
    }
}

/*
 * Binds a layout whose root is a RelativeLayout holding a ProgressBar and a ConstraintLayout
 * exposed as wrap. It has no variables, so its only work is one styling pass. The constructor maps
 * the inflated views into a three-slot array, keeps them, and calls invalidateAll. invalidateAll
 * sets the single dirty bit and asks for a rebind, and executeBindings then clears the flags and
 * applies the accent color to the progress bar.
 */
package com.renralin.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemLoadFullBindingImpl extends ItemLoadFullBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only wrap is listed by id, in slot 2. Slots 0 and 1, the root and the progress bar, are
        // filled by mapBindings without an entry here, and their tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.wrap, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;


    /**
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemLoadFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 3 is the size of the bindings array and must cover the highest slot used, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoadFullBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag((android.view.View)root);
        // Setting the 0x1 bit here is what makes the first executeBindings apply the progress bar
        // color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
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
        synchronized(this) {
            // Reading and clearing the flags under one lock means an invalidateAll that arrives
            // afterwards schedules a new pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // 0x1 is the only bit ever set, so this runs only on passes that follow
                // invalidateAll.
                com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.mboundView1, true);
        }
    }
}

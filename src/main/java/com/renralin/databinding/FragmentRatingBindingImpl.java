/*
 * Maps the rating layout's views onto the FragmentRatingBinding fields and, in one pass, applies
 * accent styling to the progress bar, comment field and button. There are no variables or observed
 * objects, so a single dirty bit, 0x1, is all the state. The constructor sets it through
 * invalidateAll, and the first executeBindings clears it. Later passes then do nothing until
 * invalidateAll is called again.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class FragmentRatingBindingImpl extends FragmentRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts. sViewsWithIds puts the three id-only views in slots 4 to 6, slots 1
        // to 3 hold the styled views, and slot 0 holds the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rating, 5);
        sViewsWithIds.put(R.id.rating_desc, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 7-slot array covering indices 0 to 6.
     */
    public FragmentRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the styled views.
        this.progress.setTag(null);
        this.ratingComment.setTag(null);
        this.show.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single setup bit 0x1 and schedules a pass.
     */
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

    /**
     * With no variables declared, every id is reported as set and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock. The styling calls run only when 0x1 was set,
     * so a rebind without a prior invalidateAll changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.ratingComment, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.ratingComment, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentBackgroundList(this.show, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Fills ItemMovieHeaderBinding from an inflated item_movie_header tree and applies two fixed
 * accent styles. There are no variables. The constructor maps views into nine slots, passes eight
 * to the superclass, clears the tags on the root, action and title, and calls invalidateAll. When
 * the resulting pass sees bit 0x1, executeBindings tints the action button and colors the title
 * with the accent color.
 */
package com.renralin.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemMovieHeaderBindingImpl extends ItemMovieHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rating, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rating_text, 5);
        sViewsWithIds.put(R.id.prefix, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        // These six ids fill slots 3 to 8; the root (0), title (1) and action (2) are filled
        // without an entry here, which is why only those three get setTag(null) below.
        sViewsWithIds.put(R.id.top, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    private long mDirtyFlags = -1;

    public ItemMovieHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMovieHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass takes views in field order, so action comes from slot 2, title from slot
        // 1 and rating from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.action.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag((android.view.View)root);
        // Sets bit 0x1, so the accent styling is applied on the first pass.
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
        // No variables exist, so every id is reported as set.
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
            // The flags are taken and cleared in one locked step, so a later invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Both calls pass true and run only on passes that follow invalidateAll, because
                // no other code sets 0x1.
                com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.action, true);
                com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.title, true);
        }
    }
}

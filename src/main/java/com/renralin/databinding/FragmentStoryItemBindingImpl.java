/*
 * Binds the story item layout. A static table gives each identified view a slot in a 20-entry
 * array, and the constructor takes the views out of that array and passes them to the base class.
 * A dirty-flag word, read and written under the object's lock, decides what executeBindings
 * applies. The view model raises flag 0x1 when it reports field id 0, and only invalidateAll
 * raises flag 0x2. executeBindings acts only on 0x2, which tints the videoLoad progress bar.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

public class FragmentStoryItemBindingImpl extends FragmentStoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // a ProgressBar that has no entry here, so the entries run from 2 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBlur, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.playerContainer, 4);
        sViewsWithIds.put(R.id.adRoot, 5);
        sViewsWithIds.put(R.id.rootView, 6);
        sViewsWithIds.put(R.id.actionPrev, 7);
        sViewsWithIds.put(R.id.actionNext, 8);
        sViewsWithIds.put(R.id.volume, 9);
        sViewsWithIds.put(R.id.link, 10);
        sViewsWithIds.put(R.id.link_icon, 11);
        sViewsWithIds.put(R.id.link_icon_finish, 12);
        sViewsWithIds.put(R.id.linkText, 13);
        sViewsWithIds.put(R.id.action, 14);
        sViewsWithIds.put(R.id.actionIcon, 15);
        sViewsWithIds.put(R.id.actionText, 16);
        sViewsWithIds.put(R.id.noInternet, 17);
        sViewsWithIds.put(R.id.no_internet_text, 18);
        sViewsWithIds.put(R.id.no_internet_refresh, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root at 0, the ProgressBar at 1 and the 18 id entries at 2 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentStoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single case in onFieldChange.
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoLoad.setTag(null);
        setRootTag(root);
        // Runs after every view field is set and replaces the all-ones initial flags with 0x2, so
        // the first executeBindings applies the progress color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped along with every other bit;
                // only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the viewModel variable
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.stories.story.story_item.StoryItemViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renralin.mvvm.main.stories.story.story_item.StoryItemViewModel ViewModel) {
        // Only stores the reference. No flag is raised and no rebind is requested, so
        // executeBindings does not react to a new view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renralin.mvvm.main.stories.story.story_item.StoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renralin.mvvm.main.stories.story.story_item.StoryItemViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1, and any other field id returns false without touching the flags.
        // executeBindings tests only 0x2, so a view model change updates no view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. Any flag raised while the bindings run
        // is then kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is nonzero, so the tint is
        // applied. If only 0x1 was set, 0x1 & 0x2 is 0 and nothing happens.
        if ((dirtyFlags & 0x2L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarColor(this.videoLoad, getColorFromResource(this.videoLoad, R.color.progress));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a TrendingItem to the profile header and sets each view's visibility by whether a field is
 * empty. The dirty flags use two input bits: 0x1 means the item changed (set by setItem) and 0x2
 * means everything is invalid (set by invalidateAll). executeBindings applies the one-time styling
 * when 0x2 is set. When either bit is set, it reads title, subtitle and image from the item and
 * updates the text and visibility of the title, subtitle, avatar and add-photo views.
 */
package com.renralin.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.model.TrendingItem;

public class ItemProfileHeaderBindingImpl extends ItemProfileHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
        // Only the barrier (slot 7) and action (slot 8) are listed by id; slots 0 to 6 are filled
        // without an entry here and have their tags cleared below.
        sViewsWithIds.put(R.id.action, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;


    /**
     * -1 makes the binding count as pending until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public ItemProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProfileHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass field order, so action comes from slot 8, addPhoto from
        // slot 5 and title from slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.addPhoto.setTag(null);
        this.avatar.setTag(null);
        this.enterYourName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag((android.view.View)root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, but 0x2 is inside the 0x3 mask, so a full pass updates
                // both the styling and the item-driven views.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id of "item"
        if (11 == variableId) {
            setItem((com.renralin.model.TrendingItem) variable);
        }
        else {
            // Any id other than 11 is refused with false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TrendingItem Item) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners watching property 11 are told about the change before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the item is null; the visibility ints start at 0, which
        // equals View.VISIBLE.
        java.lang.String itemSubtitle = null;
        com.renralin.model.TrendingItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        int subtitleVisibility = 0;
        int avatarVisibility = 0;
        int addPhotoVisibility = 0;
        int titleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all three strings stay null, so none count as empty. The title
                // and subtitle stay visible, the avatar is visible, and add photo is GONE.
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                // Only a string equal to "" counts as empty; null and whitespace do not.
                boolean itemSubtitleIsEmpty = "".equals(itemSubtitle);
                boolean itemImageIsNotEmpty = !"".equals(itemImage);
                boolean itemImageIsEmpty = "".equals(itemImage);
                boolean itemTitleIsEmpty = "".equals(itemTitle);
            // Each test records its outcome as one of two bits in the local copy: subtitle empty
            // 0x20 or 0x10, image not empty 0x8 or 0x4, image empty 0x200 or 0x100, title empty
            // 0x80 or 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubtitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageIsNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                subtitleVisibility = ((itemSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // avatarVisibility and addPhotoVisibility are always opposite. An image of ""
                // gives avatar GONE and addPhoto VISIBLE; any other value, including null, gives
                // the reverse.
                avatarVisibility = ((itemImageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // the "add photo" button is shown only while there is no image
                addPhotoVisibility = ((itemImageIsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                titleVisibility = ((itemTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        // Only invalidateAll sets 0x2, so the background and the accent colors are applied on the
        // first pass and after a full invalidation, not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            // The circular accent border is built from the root view's context each time this
            // branch runs.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addPhoto, com.renralin.extentions.ContextKt.getCircleAccentBorderWithoutBackgroundBy(getRoot().getContext()));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.enterYourName, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.mboundView6, true);
        }
        // Runs on either input bit, so the text and visibility follow every setItem as well as a
        // full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addPhoto.setVisibility(addPhotoVisibility);
            this.avatar.setVisibility(avatarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            this.subtitle.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            this.title.setVisibility(titleVisibility);
        }
    }
}

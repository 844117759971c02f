/*
 * Abstract binding for item_review. It holds eleven final view fields, from the avatar to a plain
 * View, and declares no variables. All eleven are assigned once by the protected constructor,
 * which subclasses call with views found in the inflated layout. The static overloads without a
 * component supply DataBindingUtil's default component. The deprecated ones call the
 * ViewDataBinding helpers with this layout id, and the runtime chooses the concrete class for that
 * layout.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Base type for the item_review layout. It exposes the author, the review texts, the rating and the like control.
 */
public abstract class ItemReviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView avatar;
    /**
     * This field and likeText, name, ratingText, text and title are all TextViews. Only the names
     * tell them apart.
     */
    @NonNull
    public final android.widget.TextView date;
    /**
     * A LinearLayout, kept apart from likeIcon and likeText.
     */
    @NonNull
    public final android.widget.LinearLayout likeClick;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.TextView likeText;
    @NonNull
    public final android.widget.TextView name;
    /**
     * Typed as the MaterialRatingBar library class, so the view in the layout must be that class
     * or a subclass of it.
     */
    @NonNull
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar rating;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final android.view.View view;


    /**
     * The parameters come in the same order as the fields. Swapping two views of the same type,
     * such as two TextViews, would still compile but bind the wrong view.
     */
    protected ItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView date
        , android.widget.LinearLayout likeClick
        , android.widget.ImageView likeIcon
        , android.widget.TextView likeText
        , android.widget.TextView name
        , me.zhanghai.android.materialratingbar.MaterialRatingBar rating
        , android.widget.TextView ratingText
        , android.widget.TextView text
        , android.widget.TextView title
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.date = date;
        this.likeClick = likeClick;
        this.likeIcon = likeIcon;
        this.likeText = likeText;
        this.name = name;
        this.rating = rating;
        this.ratingText = ratingText;
        this.text = text;
        this.title = title;
        this.view = view;
    }

    /**
     * Fills in the default component and defers to the deprecated overload.
     */
    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new view is left
        // detached.
        return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so the returned root is not attached anywhere.
        return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, null, false, bindingComponent);
    }

    public static ItemReviewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReviewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_review.
        return (ItemReviewBinding)bind(bindingComponent, view, R.layout.item_review);
    }
}

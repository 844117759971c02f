/*
 * Exposes the item_movie_header layout's views to callers: an action button, a title, a subtitle
 * and a prefix, a rating bar with its text, and two plain views named top and view. The fields are
 * public and final, assigned once in the constructor from instances the subclass looks up.
 * Instances come from inflate, which inflates item_movie_header, or from bind on a view already
 * inflated from it. The shorter overloads forward DataBindingUtil.getDefaultComponent() to the
 * longer ones, so both routes end in ViewDataBinding's inflateInternal or bind with this layout
 * id.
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

public abstract class ItemMovieHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton action;
    @NonNull
    public final android.widget.TextView prefix;
    /**
     * The rating bar type comes from the MaterialRatingBar library, not from the platform
     * RatingBar.
     */
    @NonNull
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar rating;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View top;
    /**
     * The field is named view, like the id it is looked up by; it is a plain View.
     */
    @NonNull
    public final android.view.View view;


    /**
     * The superclass constructor runs first, and then each view argument is copied into the field
     * of the same name.
     */
    protected ItemMovieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton action
        , android.widget.TextView prefix
        , me.zhanghai.android.materialratingbar.MaterialRatingBar rating
        , android.widget.TextView ratingText
        , android.widget.TextView subtitle
        , android.widget.TextView title
        , android.view.View top
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.prefix = prefix;
        this.rating = rating;
        this.ratingText = ratingText;
        this.subtitle = subtitle;
        this.title = title;
        this.top = top;
        this.view = view;
    }

    @NonNull
    public static ItemMovieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMovieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here or at the overload below, both using
        // R.layout.item_movie_header.
        return ViewDataBinding.<ItemMovieHeaderBinding>inflateInternal(inflater, R.layout.item_movie_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMovieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMovieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This form has no parent, so the returned root has no layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ItemMovieHeaderBinding>inflateInternal(inflater, R.layout.item_movie_header, null, false, bindingComponent);
    }

    public static ItemMovieHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMovieHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id is passed along so the view is bound as an item_movie_header tree.
        return (ItemMovieHeaderBinding)bind(bindingComponent, view, R.layout.item_movie_header);
    }
}

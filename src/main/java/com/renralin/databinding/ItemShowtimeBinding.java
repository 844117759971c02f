/*
 * Exposes three TextViews of item_showtime, named prefix, subtitle and title, and creates the
 * binding by inflating that layout or by binding an existing view. Every shorter inflate and bind
 * overload supplies DataBindingUtil's default component and forwards to a deprecated one. The
 * deprecated one calls ViewDataBinding with R.layout.item_showtime. A subclass passes the located
 * views to the protected constructor.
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
 * Base type for the item_showtime layout. It exposes the showtime's prefix, title and subtitle.
 */
public abstract class ItemShowtimeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView prefix;
    /**
     * Text view with id subtitle; it is final and set once in the constructor.
     */
    @NonNull
    public final android.widget.TextView subtitle;
    /**
     * Text view with id title.
     */
    @NonNull
    public final android.widget.TextView title;


    /**
     * Parameters are in name order (prefix, subtitle, title), not screen order, so a subclass must
     * pass its views to match.
     */
    protected ItemShowtimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView prefix
        , android.widget.TextView subtitle
        , android.widget.TextView title
        ) {
        // The base class receives the component, root and local field count; only the views are
        // kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.prefix = prefix;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The bindingComponent parameter is typed Object and passed through untouched to
        // inflateInternal.
        return ViewDataBinding.<ItemShowtimeBinding>inflateInternal(inflater, R.layout.item_showtime, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the returned root has no LayoutParams from its layout_
        // attributes until it is added somewhere.
        return ViewDataBinding.<ItemShowtimeBinding>inflateInternal(inflater, R.layout.item_showtime, null, false, bindingComponent);
    }

    public static ItemShowtimeBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShowtimeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast only succeeds for a view inflated from item_showtime.
        return (ItemShowtimeBinding)bind(bindingComponent, view, R.layout.item_showtime);
    }
}

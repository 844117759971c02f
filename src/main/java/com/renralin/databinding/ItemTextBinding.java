/*
 * Gives typed access to five views of the item_text layout: an ImageView next and four TextViews
 * named prefix, subtitle, text and title. Static factories obtain an instance either by inflating
 * the layout or by wrapping a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_text, and every bind overload ends in the
 * library's bind with that id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the item_text layout. It exposes the four texts and the arrow that opens the link.
 */
public abstract class ItemTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView next;
    @NonNull
    public final android.widget.TextView prefix;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView title;


    /**
     * The four TextView parameters share one type, so their order (prefix, subtitle, text, title)
     * must match the subclass's call exactly or views would land in the wrong fields.
     */
    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView next
        , android.widget.TextView prefix
        , android.widget.TextView subtitle
        , android.widget.TextView text
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.prefix = prefix;
        this.subtitle = subtitle;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false leaves it detached, root only giving
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false the tree is created standalone.
        return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, null, false, bindingComponent);
    }

    public static ItemTextBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTextBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from item_text.
        return (ItemTextBinding)bind(bindingComponent, view, R.layout.item_text);
    }
}

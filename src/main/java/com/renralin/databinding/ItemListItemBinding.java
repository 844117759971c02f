/*
 * Stores the four views of item_list_item that a subclass passes in and offers static factories
 * keyed to that layout id. The short inflate and bind overloads forward DataBindingUtil's default
 * component to the deprecated ones. Those call inflateInternal or the base bind.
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
 * Base type for the item_list_item layout. It exposes the image, title, subtitle and the bottom line.
 */
public abstract class ItemListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View decor;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;


    /**
     * The argument order decor, image, subtitle, title must match what subclasses pass. Because
     * subtitle and title share the TextView type, swapping them would still compile.
     */
    protected ItemListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View decor
        , android.widget.ImageView image
        , android.widget.TextView subtitle
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decor = decor;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_list_item and returns the binding created for it.
        return ViewDataBinding.<ItemListItemBinding>inflateInternal(inflater, R.layout.item_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<ItemListItemBinding>inflateInternal(inflater, R.layout.item_list_item, null, false, bindingComponent);
    }

    public static ItemListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from item_list_item, and the generic result is cast to this
        // type.
        return (ItemListItemBinding)bind(bindingComponent, view, R.layout.item_list_item);
    }
}

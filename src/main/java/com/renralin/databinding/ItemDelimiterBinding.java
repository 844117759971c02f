/*
 * Gives typed access to the item_delimiter layout. The inflate overloads build a new view tree and
 * return its binding, and the bind overloads attach a binding to a tree that already exists. Each
 * short overload fetches DataBindingUtil's default component and hands it to a deprecated overload
 * that takes the component directly. Because of that, only two calls name R.layout.item_delimiter.
 * No view fields are kept, so callers reach the views only through getRoot().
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
 * Base type for the item_delimiter layout. It exposes no views; the layout is one line.
 */
public abstract class ItemDelimiterBinding extends ViewDataBinding {

    /**
     * ViewDataBinding sizes its table of observed fields from _localFieldCount, so this count must
     * match the number of observables the subclass watches.
     */
    protected ItemDelimiterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDelimiterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless the app has registered one with
        // DataBindingUtil.setDefaultComponent, so a null component here is normal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDelimiterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout parameters and the returned tree has no parent.
        return ViewDataBinding.<ItemDelimiterBinding>inflateInternal(inflater, R.layout.item_delimiter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDelimiterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDelimiterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is null and attachToRoot is false, so the tree comes back detached, with no
        // layout parameters taken from a parent.
        return ViewDataBinding.<ItemDelimiterBinding>inflateInternal(inflater, R.layout.item_delimiter, null, false, bindingComponent);
    }

    public static ItemDelimiterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDelimiterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The lookup returns a plain ViewDataBinding for a view already inflated from
        // item_delimiter, and the cast narrows it to this type.
        return (ItemDelimiterBinding)bind(bindingComponent, view, R.layout.item_delimiter);
    }
}

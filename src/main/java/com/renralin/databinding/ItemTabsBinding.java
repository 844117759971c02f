/*
 * Gives typed access to the ProgressBar progress and the TabLayout tabs in the item_tabs layout,
 * along with static ways to obtain an instance. The inflate overloads create the layout's views,
 * and the bind overloads wrap a view already inflated from it. Both routes resolve to
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.item_tabs. Each overload
 * missing a component argument uses DataBindingUtil.getDefaultComponent().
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
 * Base type for the item_tabs layout. It exposes the tab strip and its progress bar.
 */
public abstract class ItemTabsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;


    /**
     * Argument order, progress then tabs, must match what the concrete subclass passes, since both
     * are plain view references.
     */
    protected ItemTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progress
        , com.google.android.material.tabs.TabLayout tabs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.tabs = tabs;
    }

    @NonNull
    public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true attaches the tree to root; false keeps it detached, root only shaping
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTabsBinding>inflateInternal(inflater, R.layout.item_tabs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached tree.
        return ViewDataBinding.<ItemTabsBinding>inflateInternal(inflater, R.layout.item_tabs, null, false, bindingComponent);
    }

    public static ItemTabsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTabsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only when view came from item_tabs.
        return (ItemTabsBinding)bind(bindingComponent, view, R.layout.item_tabs);
    }
}

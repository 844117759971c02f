/*
 * Stores the five views a concrete subclass passes to the constructor and holds the
 * ShareTabsViewModel in the protected mViewModel. That field is filled by the subclass's
 * setViewModel and read by getViewModel. The inflate overloads build a new tree from
 * R.layout.fragment_share_tabs, and the bind overloads attach to an existing one. Both use
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Base type for the fragment_share_tabs layout: back and clear buttons, the search field, the users/contacts tabs and the container of the tab lists, and the viewModel variable.
 */
public abstract class FragmentShareTabsBinding extends ViewDataBinding {
    /**
     * back and close are both ImageButtons here, so only constructor position tells them apart.
     */
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final android.widget.ImageButton close;
    @NonNull
    public final android.widget.EditText search;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * Typed FrameLayout, so the tab lists must be added into it by code.
     */
    @NonNull
    public final android.widget.FrameLayout viewpager;
    @Bindable
    protected com.renralin.mvvm.main.ticket.share_tabs.ShareTabsViewModel mViewModel;
    /**
     * Arguments keep the field order back, close, search, tabLayout, viewpager. A swap of the two
     * ImageButtons still compiles.
     */
    protected FragmentShareTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton back, android.widget.ImageButton close, android.widget.EditText search, com.google.android.material.tabs.TabLayout tabLayout, android.widget.FrameLayout viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.close = close;
        this.search = search;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
    /**
     * Accepts null. Any effect beyond storing the model is defined by the implementing subclass.
     */
    public abstract void setViewModel(@Nullable com.renralin.mvvm.main.ticket.share_tabs.ShareTabsViewModel viewModel);
    @Nullable
    public com.renralin.mvvm.main.ticket.share_tabs.ShareTabsViewModel getViewModel() {
        // Returns the stored model, or null if none was stored.
        return mViewModel;
    }
    @NonNull
    public static FragmentShareTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument reaches inflateInternal unchanged.
        return ViewDataBinding.<FragmentShareTabsBinding>inflateInternal(inflater, R.layout.fragment_share_tabs, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree: the parent is null and attachToRoot is false.
        return ViewDataBinding.<FragmentShareTabsBinding>inflateInternal(inflater, R.layout.fragment_share_tabs, null, false, component);
    }
    public static FragmentShareTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_share_tabs.
        return (FragmentShareTabsBinding)bind(component, view, R.layout.fragment_share_tabs);
    }
}

/*
 * Declares one field for fragment_share_contacts, the RecyclerView, and no variable, so there is
 * no view-model getter or setter. A concrete subclass passes the list through the constructor. The
 * static inflate and bind overloads send R.layout.fragment_share_contacts through ViewDataBinding
 * and fill in DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Base type for the fragment_share_contacts layout: the contacts list.
 */
public abstract class FragmentShareContactsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * Only rv is passed besides the base arguments, so _localFieldCount is the one value the
     * subclass can vary here.
     */
    protected FragmentShareContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }
    @NonNull
    public static FragmentShareContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded unchanged with the layout id.
        return ViewDataBinding.<FragmentShareContactsBinding>inflateInternal(inflater, R.layout.fragment_share_contacts, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree: the parent is null and attachToRoot is false.
        return ViewDataBinding.<FragmentShareContactsBinding>inflateInternal(inflater, R.layout.fragment_share_contacts, null, false, component);
    }
    public static FragmentShareContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_share_contacts.
        return (FragmentShareContactsBinding)bind(component, view, R.layout.fragment_share_contacts);
    }
}

/*
 * Gives typed access to the fragment_share_users layout: one RecyclerView field and a bindable
 * slot for a ShareTicketUsersViewModel. Callers get an instance from an inflate overload, which
 * builds the view tree from R.layout.fragment_share_users, or from bind, which wraps a root that
 * is already inflated. Each overload without a component argument forwards to its twin, passing
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views, hands them to the
 * protected constructor and implements setViewModel.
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
 * Base type for the fragment_share_users layout: the users list and the viewModel variable.
 */
public abstract class FragmentShareUsersBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @Bindable
    protected com.renralin.mvvm.main.ticket.share_tabs.users.ShareTicketUsersViewModel mViewModel;
    /**
     * _localFieldCount, the number of observable fields the subclass watches, goes straight to
     * ViewDataBinding; rv is the RecyclerView the subclass has already found in the inflated tree.
     */
    protected FragmentShareUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }
    /**
     * Abstract here, so the subclass decides whether it writes mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.renralin.mvvm.main.ticket.share_tabs.users.ShareTicketUsersViewModel viewModel);
    @Nullable
    public com.renralin.mvvm.main.ticket.share_tabs.users.ShareTicketUsersViewModel getViewModel() {
        // Returns the field as it stands, which is null while nothing has been stored in it.
        return mViewModel;
    }
    @NonNull
    public static FragmentShareUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root; with false, root only supplies
        // layout parameters, as LayoutInflater does.
        return ViewDataBinding.<FragmentShareUsersBinding>inflateInternal(inflater, R.layout.fragment_share_users, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false: the returned root has no parent, so the caller must add it to a
        // container.
        return ViewDataBinding.<FragmentShareUsersBinding>inflateInternal(inflater, R.layout.fragment_share_users, null, false, component);
    }
    public static FragmentShareUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding registered for fragment_share_users on this view and casts it to this
        // type.
        return (FragmentShareUsersBinding)bind(component, view, R.layout.fragment_share_users);
    }
}

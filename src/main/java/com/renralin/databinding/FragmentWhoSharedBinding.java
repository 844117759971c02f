/*
 * Declares the binding type for the fragment_who_shared layout, whose static factories inflate
 * that layout or bind an existing view. The constructor stores four located views in public final
 * fields: an app bar ConstraintLayout, a back ImageButton, a RecyclerView and a title TextView. It
 * also holds one bindable variable, a WhoSharedViewModel. The setter is left abstract for a
 * subclass, while the getter here reads the field directly.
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

public abstract class FragmentWhoSharedBinding extends ViewDataBinding {
    @NonNull
    public static FragmentWhoSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhoSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWhoSharedBinding>inflateInternal(inflater, R.layout.fragment_who_shared, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWhoSharedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhoSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller places the returned root.
        return ViewDataBinding.<FragmentWhoSharedBinding>inflateInternal(inflater, R.layout.fragment_who_shared, null, false, component);
    }
    public static FragmentWhoSharedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhoSharedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding for fragment_who_shared, the layout id passed in.
        return (FragmentWhoSharedBinding)bind(component, view, R.layout.fragment_who_shared);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appBar;
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected com.renralin.mvvm.main.ticket.whoshared.WhoSharedViewModel mViewModel;
    /**
     * Argument order is appBar, back, rv, title, and a subclass call must follow it.
     */
    protected FragmentWhoSharedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout appBar, android.widget.ImageButton back, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.back = back;
        this.rv = rv;
        this.title = title;
    }
    /**
     * A subclass supplies the body; this class declares only the signature.
     */
    public abstract void setViewModel(@Nullable com.renralin.mvvm.main.ticket.whoshared.WhoSharedViewModel viewModel);
    @Nullable
    public com.renralin.mvvm.main.ticket.whoshared.WhoSharedViewModel getViewModel() {
        return mViewModel;
    }
}

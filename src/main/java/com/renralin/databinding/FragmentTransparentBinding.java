/*
 * Declares the binding type for the fragment_transparent layout, with static factories that either
 * inflate the layout or bind an existing view. The forms without a component use DataBindingUtil's
 * default one. It exposes no view fields and no variables, so the binding holds only its root.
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

public abstract class FragmentTransparentBinding extends ViewDataBinding {
    @NonNull
    public static FragmentTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTransparentBinding>inflateInternal(inflater, R.layout.fragment_transparent, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<FragmentTransparentBinding>inflateInternal(inflater, R.layout.fragment_transparent, null, false, component);
    }
    public static FragmentTransparentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTransparentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the result belongs to fragment_transparent, the layout id passed in.
        return (FragmentTransparentBinding)bind(component, view, R.layout.fragment_transparent);
    }
    protected FragmentTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the local field count straight to ViewDataBinding; the subclass chooses its
        // value.
        super(_bindingComponent, _root, _localFieldCount);
    }
}

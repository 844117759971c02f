/*
 * Gives typed access to the item_fake layout through one view, shim, a ShimmerFrameLayout. The
 * inflate overloads create the tree from R.layout.item_fake, optionally under a parent. The bind
 * overloads wrap a tree already inflated from that layout. Each short overload fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that receives it,
 * and only those overloads call ViewDataBinding.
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
 * Base type for the item_fake layout. It exposes the shimmer placeholder.
 */
public abstract class ItemFakeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shim;


    /**
     * Subclasses pass the ShimmerFrameLayout they resolved from the view tree. The local field
     * count goes on to ViewDataBinding, which sizes its observer table from it.
     */
    protected ItemFakeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.shimmer.ShimmerFrameLayout shim
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once and marked non-null, so callers can use shim directly after inflate or
        // bind.
        this.shim = shim;
    }

    @NonNull
    public static ItemFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the view is added to root. When it is false, root only
        // provides layout parameters.
        return ViewDataBinding.<ItemFakeBinding>inflateInternal(inflater, R.layout.item_fake, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the tree has no layout parameters from a container until
        // it is added to one.
        return ViewDataBinding.<ItemFakeBinding>inflateInternal(inflater, R.layout.item_fake, null, false, bindingComponent);
    }

    public static ItemFakeBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFakeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The lookup keyed by R.layout.item_fake returns a ViewDataBinding, which is cast to this
        // type.
        return (ItemFakeBinding)bind(bindingComponent, view, R.layout.item_fake);
    }
}

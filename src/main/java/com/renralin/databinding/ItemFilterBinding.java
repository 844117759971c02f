/*
 * Gives typed access to the item_filter layout through one TextView, textView. Callers get an
 * instance either by inflating R.layout.item_filter through the inflate overloads or by wrapping
 * an existing tree with bind. The short overloads take DataBindingUtil's default component and
 * hand it to the deprecated component-taking overloads, which alone talk to ViewDataBinding. The
 * protected constructor receives the view already found and stores it for callers.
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
 * Base type for the item_filter layout. It exposes the text that shows the filter and its reset link.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView textView;


    /**
     * The TextView comes in already resolved. _localFieldCount is passed on so the base class can
     * size its table of observed fields.
     */
    protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once and marked non-null, so it can be used without checks after inflate or bind.
        this.textView = textView;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new view becomes a child of root. With false, root
        // contributes only layout parameters.
        return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and attachToRoot false yield a tree with no parent and no parent-derived
        // layout parameters.
        return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, bindingComponent);
    }

    public static ItemFilterBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFilterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Asks ViewDataBinding for the binding of a view inflated from R.layout.item_filter and
        // narrows the result to this type.
        return (ItemFilterBinding)bind(bindingComponent, view, R.layout.item_filter);
    }
}

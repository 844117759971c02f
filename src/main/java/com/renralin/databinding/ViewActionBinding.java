/*
 * Gives typed access to an ImageView actionIcon, a TextView actionText and a ProgressBar progress
 * in the view_action layout. Static inflate overloads create the layout, and bind overloads wrap a
 * view already inflated from it. Every overload resolves to ViewDataBinding.inflateInternal or the
 * library's bind with R.layout.view_action. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the view_action layout. It exposes the action's icon, text and progress bar.
 */
public abstract class ViewActionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView actionIcon;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.ProgressBar progress;


    /**
     * A concrete subclass passes the three views it located; because the fields are final, the
     * same views serve for the binding's whole life.
     */
    protected ViewActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actionIcon
        , android.widget.TextView actionText
        , android.widget.ProgressBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.progress = progress;
    }

    @NonNull
    public static ViewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root immediately; false keeps it detached, with root
        // only deciding its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewActionBinding>inflateInternal(inflater, R.layout.view_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false yields a standalone tree with no parent layout
        // parameters.
        return ViewDataBinding.<ViewActionBinding>inflateInternal(inflater, R.layout.view_action, null, false, bindingComponent);
    }

    public static ViewActionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewActionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from view_action, since the lookup is keyed
        // by that layout id.
        return (ViewActionBinding)bind(bindingComponent, view, R.layout.view_action);
    }
}

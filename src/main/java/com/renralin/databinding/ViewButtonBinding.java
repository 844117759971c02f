/*
 * Gives typed access to a MaterialButton btn, its ConstraintLayout btnWrap and a ProgressBar
 * progress in the view_button layout. Static inflate overloads create the layout, and bind
 * overloads wrap a view already inflated from it. Every overload resolves to
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.view_button. Each overload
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
 * Base type for the view_button layout. It exposes the button, its wrapper and its progress bar.
 */
public abstract class ViewButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnWrap;
    @NonNull
    public final android.widget.ProgressBar progress;


    /**
     * The subclass must pass the button, its wrapper and the progress bar in this order; the final
     * fields then keep those references fixed.
     */
    protected ViewButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btn
        , androidx.constraintlayout.widget.ConstraintLayout btnWrap
        , android.widget.ProgressBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.btnWrap = btnWrap;
        this.progress = progress;
    }

    @NonNull
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false leaves it detached, root only
        // shaping its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewButtonBinding>inflateInternal(inflater, R.layout.view_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached tree with no parent layout parameters.
        return ViewDataBinding.<ViewButtonBinding>inflateInternal(inflater, R.layout.view_button, null, false, bindingComponent);
    }

    public static ViewButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewButtonBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from view_button, because the lookup uses that
        // layout id.
        return (ViewButtonBinding)bind(bindingComponent, view, R.layout.view_button);
    }
}

/*
 * Holds four final view references from the bottom_dialog layout, plus the static factories that
 * inflate it or bind to an existing root. No @Bindable field is declared, so the binding carries
 * only views, and callers reach the sheet's parts through the fields once a factory returns. The
 * short overloads fill in DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass R.layout.bottom_dialog to ViewDataBinding.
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
 * Base type for the bottom_dialog layout. It exposes the sheet's top wrappers, swipe line and the container the entries are added to.
 */
public abstract class BottomDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.view.View swipeline;
    @NonNull
    public final android.widget.FrameLayout top;
    @NonNull
    public final android.widget.FrameLayout topWrap;


    /**
     * The views arrive in the order container, swipeline, top, topWrap. A subclass must keep that
     * order, because top and topWrap are both FrameLayouts and swapping them would still compile.
     */
    protected BottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.view.View swipeline
        , android.widget.FrameLayout top
        , android.widget.FrameLayout topWrap
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.swipeline = swipeline;
        this.top = top;
        this.topWrap = topWrap;
    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, root only lends layout parameters and the
        // caller adds the view itself.
        return ViewDataBinding.<BottomDialogBinding>inflateInternal(inflater, R.layout.bottom_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is neither attached nor given container layout
        // parameters.
        return ViewDataBinding.<BottomDialogBinding>inflateInternal(inflater, R.layout.bottom_dialog, null, false, bindingComponent);
    }

    public static BottomDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Resolves the binding for view under the bottom_dialog layout id, and the cast assumes
        // view is the root of that layout.
        return (BottomDialogBinding)bind(bindingComponent, view, R.layout.bottom_dialog);
    }
}

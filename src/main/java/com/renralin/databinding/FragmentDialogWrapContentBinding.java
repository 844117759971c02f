/*
 * Declares the typed binding for the wrap-content dialog layout, exposing bg, container2, the
 * NestedScrollView scroll, swipeline, top and topWrap. Its shape matches the web-view binding,
 * except that scroll is a NestedScrollView. Every inflate and bind overload uses
 * R.layout.fragment_dialog_wrap_content, with the default component supplied by DataBindingUtil.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class FragmentDialogWrapContentBinding extends ViewDataBinding {
    public final View bg;
    public final FrameLayout container2;
    public final NestedScrollView scroll;
    public final View swipeline;
    public final View top;
    public final View topWrap;
    /**
     * The subclass supplies the views in the order bg, container2, scroll, swipeline, top,
     * topWrap, and each is stored in the field of the same position.
     */
    protected FragmentDialogWrapContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bg, FrameLayout container2, NestedScrollView scroll,
        View swipeline, View top, View topWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.container2 = container2;
        this.scroll = scroll;
        this.swipeline = swipeline;
        this.top = top;
        this.topWrap = topWrap;
    }
    public static FragmentDialogWrapContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, so plain callers need not pass one.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static FragmentDialogWrapContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates the layout through the base class and casts the binding it returns. The parent
        // supplies layout parameters, and the view is added to it only when attachToParent is
        // true.
        return ((FragmentDialogWrapContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_wrap_content, parent, attachToParent, component));
    }
    public static FragmentDialogWrapContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static FragmentDialogWrapContentBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates without a parent, so the caller is responsible for attaching the root.
        return ((FragmentDialogWrapContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_wrap_content, null, false, component));
    }
    public static FragmentDialogWrapContentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentDialogWrapContentBinding bind(View view,
            Object component) {
        // Binds a view that is already inflated; the layout id decides which binding class the
        // base class builds for it.
        return (FragmentDialogWrapContentBinding)bind(component, view, R.layout.fragment_dialog_wrap_content);
    }
}

/*
 * Declares the typed binding for the web-view dialog layout and exposes six views: bg, container2,
 * the RelativeLayout scroll, swipeline, top and topWrap. Every inflate and bind overload uses
 * R.layout.fragment_dialog_webview, and the short forms route through the deprecated long forms
 * with DataBindingUtil's default component.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class FragmentDialogWebviewBinding extends ViewDataBinding {
    public final View bg;
    public final FrameLayout container2;
    public final RelativeLayout scroll;
    public final View swipeline;
    public final View top;
    public final View topWrap;
    /**
     * Views arrive in parameter order bg, container2, scroll, swipeline, top, topWrap. The
     * subclass must pass them in that order, or the fields receive the wrong views.
     */
    protected FragmentDialogWebviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bg, FrameLayout container2, RelativeLayout scroll,
        View swipeline, View top, View topWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.container2 = container2;
        this.scroll = scroll;
        this.swipeline = swipeline;
        this.top = top;
        this.topWrap = topWrap;
    }
    public static FragmentDialogWebviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes the default component so callers can inflate without one.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static FragmentDialogWebviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        // Creates the view tree from the layout and returns its binding; the parent is only
        // attached when attachToParent is true.
        return ((FragmentDialogWebviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_webview, parent, attachToParent, component));
    }
    public static FragmentDialogWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static FragmentDialogWebviewBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null parent, the layout's root gets no parent-derived layout parameters.
        return ((FragmentDialogWebviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_webview, null, false, component));
    }
    public static FragmentDialogWebviewBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentDialogWebviewBinding bind(View view, Object component) {
        // Binds an existing view. The layout id selects which binding the base class creates, and
        // the result is cast to this type.
        return (FragmentDialogWebviewBinding)bind(component, view, R.layout.fragment_dialog_webview);
    }
}

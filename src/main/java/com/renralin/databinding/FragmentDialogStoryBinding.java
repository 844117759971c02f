/*
 * Declares the typed binding for the story dialog layout, exposing its bg view and container
 * FrameLayout. Every inflate and bind overload resolves to R.layout.fragment_dialog_story, and the
 * short forms pass DataBindingUtil's default component to the deprecated long forms.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class FragmentDialogStoryBinding extends ViewDataBinding {
    public final View bg;
    public final FrameLayout container;
    /**
     * Subclasses pass the already-located views in the order bg, container. _localFieldCount tells
     * the base class how many observable fields to track.
     */
    protected FragmentDialogStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bg, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.container = container;
    }
    public static FragmentDialogStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component, so callers need no component object.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static FragmentDialogStoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent, Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; with
        // attachToParent false, the parent only supplies layout parameters.
        return ((FragmentDialogStoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_story, parent, attachToParent, component));
    }
    public static FragmentDialogStoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static FragmentDialogStoryBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root view receives no layout parameters from a container.
        return ((FragmentDialogStoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_story, null, false, component));
    }
    public static FragmentDialogStoryBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentDialogStoryBinding bind(View view, Object component) {
        // Wraps a view that is already inflated; the layout id lets the base class pick the
        // matching binding class.
        return (FragmentDialogStoryBinding)bind(component, view, R.layout.fragment_dialog_story);
    }
}

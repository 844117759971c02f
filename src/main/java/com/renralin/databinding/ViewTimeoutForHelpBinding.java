/*
 * Declares the typed view fields and bound variables for the view_timeout_for_help layout, and the
 * static methods that build one. The image, title and retry text views are fixed at construction.
 * The four bindable fields (show, isGray, again, visit) are read through getters here and written
 * by the setters a subclass supplies. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.view_timeout_for_help, using DataBindingUtil's default
 * component when none is passed.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.base.TryAgain;
import com.renralin.mvvm.main.base.VisitHelp;

public abstract class ViewTimeoutForHelpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tryAgain;
    @Bindable
    protected boolean mShow;
    @Bindable
    protected boolean mIsGray;
    @Bindable
    protected TryAgain mAgain;
    @Bindable
    protected VisitHelp mVisit;
    /**
     * Protected, so instances come from inflate or bind rather than direct construction.
     */
    protected ViewTimeoutForHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, TextView title, TextView tryAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.title = title;
        this.tryAgain = tryAgain;
    }
    /**
     * Abstract, so each concrete binding decides whether a change marks views dirty and triggers a
     * rebind.
     */
    public abstract void setShow(boolean Show);
    public boolean getShow() {
        return mShow;
    }

    public abstract void setAgain(@Nullable TryAgain Again);
    @Nullable
    public TryAgain getAgain() {
        return mAgain;
    }

    public abstract void setVisit(@Nullable VisitHelp Visit);
    @Nullable
    public VisitHelp getVisit() {
        return mVisit;
    }

    public abstract void setIsGray(boolean IsGray);
    public boolean getIsGray() {
        return mIsGray;
    }
    @NonNull
    public static ViewTimeoutForHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with a null root and false
        // the result is detached, as in the single-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimeoutForHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTimeoutForHelpBinding>inflateInternal(inflater, R.layout.view_timeout_for_help, root, attachToRoot, component);
    }
    @NonNull
    public static ViewTimeoutForHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimeoutForHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTimeoutForHelpBinding>inflateInternal(inflater, R.layout.view_timeout_for_help, null, false, component);
    }
    /**
     * Expects view to be the root of an inflated view_timeout_for_help layout, because the result
     * is cast to this type.
     */
    public static ViewTimeoutForHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewTimeoutForHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTimeoutForHelpBinding)bind(component, view, R.layout.view_timeout_for_help);
    }
}

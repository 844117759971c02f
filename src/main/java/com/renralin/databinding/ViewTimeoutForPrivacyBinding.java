/*
 * Declares the typed view fields and bound variables for the view_timeout_for_privacy layout, and
 * the static methods that build one. Six views are fixed at construction: image, needHelp,
 * subtitle, title, retry text and a visit button. The bindable show, isGray, again and visit
 * fields are read through getters here and written by the setters a subclass supplies. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.view_timeout_for_privacy, using DataBindingUtil's default component when none is
 * passed.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.base.TryAgain;
import com.renralin.mvvm.main.base.VisitHelp;

/**
 * Unlike the help variant, this layout has a visit button and a help label, so visit is a live
 * variable here.
 */
public abstract class ViewTimeoutForPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView needHelp;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tryAgain;
    @NonNull
    public final AppCompatButton visit;
    @Bindable
    protected boolean mShow;
    @Bindable
    protected boolean mIsGray;
    @Bindable
    protected TryAgain mAgain;
    @Bindable
    protected VisitHelp mVisit;
    /**
     * Protected, so instances come from inflate or bind; the view arguments follow the order in
     * which the fields are declared.
     */
    protected ViewTimeoutForPrivacyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView img, TextView needHelp, TextView subtitle, TextView title,
        TextView tryAgain, AppCompatButton visit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.needHelp = needHelp;
        this.subtitle = subtitle;
        this.title = title;
        this.tryAgain = tryAgain;
        this.visit = visit;
    }
    public abstract void setShow(boolean Show);
    public boolean getShow() {
        return mShow;
    }

    public abstract void setAgain(@Nullable TryAgain Again);
    @Nullable
    public TryAgain getAgain() {
        return mAgain;
    }

    /**
     * Abstract, so the concrete binding decides whether setting visit marks anything dirty.
     */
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
    public static ViewTimeoutForPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with a null root and false it
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimeoutForPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTimeoutForPrivacyBinding>inflateInternal(inflater, R.layout.view_timeout_for_privacy, root, attachToRoot, component);
    }
    @NonNull
    public static ViewTimeoutForPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimeoutForPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the returned view has no parent and the caller must add
        // it.
        return ViewDataBinding.<ViewTimeoutForPrivacyBinding>inflateInternal(inflater, R.layout.view_timeout_for_privacy, null, false, component);
    }
    /**
     * Expects view to be the root of an inflated view_timeout_for_privacy layout, because the
     * result is cast to this type.
     */
    public static ViewTimeoutForPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewTimeoutForPrivacyBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewTimeoutForPrivacyBinding)bind(component, view, R.layout.view_timeout_for_privacy);
    }
}

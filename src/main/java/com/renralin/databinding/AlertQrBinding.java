/*
 * Holds one TextView reference and a ticket variable for the alert_qr layout, plus static
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin,
 * and that twin hands R.layout.alert_qr to ViewDataBinding's inflateInternal or bind. Subclasses
 * supply setTicket, while this base only stores the field and reads it back.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Base type for the alert_qr layout, the ticket QR dialog: the number row and the ticket variable.
 */
public abstract class AlertQrBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView number;
    /**
     * Null until a subclass assigns it, and getTicket returns it as is.
     */
    @Bindable
    protected com.renralin.model.YourTickets mTicket;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected AlertQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView number
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.number = number;
    }
    public abstract void setTicket(@Nullable com.renralin.model.YourTickets ticket);
    @Nullable
    public com.renralin.model.YourTickets getTicket() {
        return mTicket;
    }
    @NonNull
    public static AlertQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlertQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<AlertQrBinding>inflateInternal(inflater, R.layout.alert_qr, root, attachToRoot, component);
    }
    @NonNull
    public static AlertQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlertQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view gets no layout parameters from a container and is
        // not attached anywhere.
        return ViewDataBinding.<AlertQrBinding>inflateInternal(inflater, R.layout.alert_qr, null, false, component);
    }
    public static AlertQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertQrBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the alert_qr layout id, so view is expected to be that layout's
        // root.
        return (AlertQrBinding)bind(component, view, R.layout.alert_qr);
    }
}

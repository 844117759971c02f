/*
 * Gives typed access to the item_buttons layout through one stored view, wrap. The inflate
 * overloads inflate R.layout.item_buttons through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that was already inflated from that layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the ones that take it, so both forms reach the
 * same call.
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
 * Base type for the item_buttons layout. It exposes the row wrapper the buttons are added to.
 */
public abstract class ItemButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout wrap;


    /**
     * A concrete subclass supplies the resolved view. wrap is assigned once here and never
     * replaced. _localFieldCount tells the base class how many observed fields it must track.
     */
    protected ItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout wrap
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wrap = wrap;
    }

    @NonNull
    public static ItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root, and root must then be
        // non-null.
        return ViewDataBinding.<ItemButtonsBinding>inflateInternal(inflater, R.layout.item_buttons, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root stays detached and the
        // caller must add it to a container.
        return ViewDataBinding.<ItemButtonsBinding>inflateInternal(inflater, R.layout.item_buttons, null, false, bindingComponent);
    }

    public static ItemButtonsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemButtonsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding already attached to view if there is one, otherwise builds one for
        // item_buttons. The cast relies on view having come from that layout.
        return (ItemButtonsBinding)bind(bindingComponent, view, R.layout.item_buttons);
    }
}

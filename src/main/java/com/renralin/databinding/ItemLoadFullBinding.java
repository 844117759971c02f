/*
 * Provides typed access to the wrap ConstraintLayout of item_load_full, plus inflate and bind
 * factories that all target that layout id. Overloads without a component use DataBindingUtil's
 * default one, and the remaining two reach inflateInternal or the base bind directly.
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
 * Base type for the item_load_full layout. It exposes the wrapper that the holder sizes to the display.
 */
public abstract class ItemLoadFullBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wrap;


    /**
     * Only one view is passed, so wrap is the sole typed reference this binding offers.
     */
    protected ItemLoadFullBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout wrap
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wrap = wrap;
    }

    @NonNull
    public static ItemLoadFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLoadFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated root is added to root, and either way root supplies
        // its layout params.
        return ViewDataBinding.<ItemLoadFullBinding>inflateInternal(inflater, R.layout.item_load_full, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLoadFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLoadFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout attributes on the top view are not applied and the view stays
        // detached.
        return ViewDataBinding.<ItemLoadFullBinding>inflateInternal(inflater, R.layout.item_load_full, null, false, bindingComponent);
    }

    public static ItemLoadFullBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLoadFullBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_load_full.
        return (ItemLoadFullBinding)bind(bindingComponent, view, R.layout.item_load_full);
    }
}

/*
 * Defines the item_profile_header binding: seven views plus one TrendingItem variable, item. The
 * views are public final fields set once in the constructor. The item is kept in a @Bindable
 * field, read through getItem and written through setItem, which ItemProfileHeaderBindingImpl
 * implements to schedule a rebind. Instances come from inflate on item_profile_header or from bind
 * on an inflated view, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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
import com.renralin.model.TrendingItem;

public abstract class ItemProfileHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton action;
    @NonNull
    public final android.widget.LinearLayout addPhoto;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    /**
     * A ConstraintLayout Barrier; it is exposed like the other views, though it draws nothing
     * itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.widget.TextView enterYourName;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    protected TrendingItem mItem;


    /**
     * The views arrive in field order and are stored after the superclass constructor has run.
     */
    protected ItemProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton action
        , android.widget.LinearLayout addPhoto
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView enterYourName
        , android.widget.TextView subtitle
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.addPhoto = addPhoto;
        this.avatar = avatar;
        this.barrier = barrier;
        this.enterYourName = enterYourName;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Implementations must store the item and request a rebind; the shown implementation also
     * notifies property id 11.
     */
    public abstract void setItem(@Nullable com.renralin.model.TrendingItem Item);
    @Nullable
    public TrendingItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate overloads that take a component end here or below, always using
        // R.layout.item_profile_header.
        return ViewDataBinding.<ItemProfileHeaderBinding>inflateInternal(inflater, R.layout.item_profile_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent, so the inflated root is detached and has no layout parameters.
        return ViewDataBinding.<ItemProfileHeaderBinding>inflateInternal(inflater, R.layout.item_profile_header, null, false, bindingComponent);
    }

    public static ItemProfileHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProfileHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id is passed so the view is treated as an item_profile_header tree.
        return (ItemProfileHeaderBinding)bind(bindingComponent, view, R.layout.item_profile_header);
    }
}

/*
 * Gives typed access to twelve views of the item_ucard layout, grouped as the CardView card, the
 * ConstraintLayout wrapInner and the LinearLayouts actionWrap, btnWrap and strings. It also holds
 * the ImageViews image and playBtn, the FrameLayout playerWrap with ProgressBar playerProgress,
 * the RecyclerView rv, a plain View devider and a CornerLabelView labelView from a third-party
 * library. Static inflate overloads create the layout and bind overloads wrap a view already
 * inflated from it. All of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_ucard, using DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Base type for the item_ucard layout. It exposes the card, its image, texts, badge, action and button rows, player and inner list.
 */
public abstract class ItemUcardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout actionWrap;
    @NonNull
    public final android.widget.LinearLayout btnWrap;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.view.View devider;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.github.czy1121.view.CornerLabelView labelView;
    @NonNull
    public final android.widget.ImageView playBtn;
    @NonNull
    public final android.widget.ProgressBar playerProgress;
    @NonNull
    public final android.widget.FrameLayout playerWrap;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.LinearLayout strings;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wrapInner;


    /**
     * Parameters of the same type (three LinearLayouts, two ImageViews) must arrive in exactly
     * this order from the subclass, or references are silently swapped.
     */
    protected ItemUcardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionWrap
        , android.widget.LinearLayout btnWrap
        , androidx.cardview.widget.CardView card
        , android.view.View devider
        , android.widget.ImageView image
        , com.github.czy1121.view.CornerLabelView labelView
        , android.widget.ImageView playBtn
        , android.widget.ProgressBar playerProgress
        , android.widget.FrameLayout playerWrap
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.LinearLayout strings
        , androidx.constraintlayout.widget.ConstraintLayout wrapInner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionWrap = actionWrap;
        this.btnWrap = btnWrap;
        this.card = card;
        this.devider = devider;
        this.image = image;
        this.labelView = labelView;
        this.playBtn = playBtn;
        this.playerProgress = playerProgress;
        this.playerWrap = playerWrap;
        this.rv = rv;
        this.strings = strings;
        this.wrapInner = wrapInner;
    }

    @NonNull
    public static ItemUcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true attaches the new tree to root; false leaves it detached, root only
        // supplying layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemUcardBinding>inflateInternal(inflater, R.layout.item_ucard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false produces a detached tree.
        return ViewDataBinding.<ItemUcardBinding>inflateInternal(inflater, R.layout.item_ucard, null, false, bindingComponent);
    }

    public static ItemUcardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUcardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only when view was inflated from item_ucard.
        return (ItemUcardBinding)bind(bindingComponent, view, R.layout.item_ucard);
    }
}

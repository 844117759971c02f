/*
 * Gives typed access to fourteen views of the item_ticket layout, grouped as the CardView card,
 * the ImageViews avatar1 to avatar3, plus and poster, and the TextViews date, plusText, time and
 * title. It also holds the plain Views dote, foreground and leftSquare and a CornerLabelView
 * labelView from a third-party library. Static inflate overloads create the layout and bind
 * overloads wrap an existing view. All of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_ticket, defaulting the component to DataBindingUtil.getDefaultComponent().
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
 * Base type for the item_ticket layout. It exposes the ticket card, its poster, texts, status label and the avatars it is shared with.
 */
public abstract class ItemTicketBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView avatar1;
    @NonNull
    public final android.widget.ImageView avatar2;
    @NonNull
    public final android.widget.ImageView avatar3;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.TextView date;
    /**
     * dote, foreground and leftSquare are typed only as View, so any widget-specific call needs a
     * cast.
     */
    @NonNull
    public final android.view.View dote;
    @NonNull
    public final android.view.View foreground;
    @NonNull
    public final com.github.czy1121.view.CornerLabelView labelView;
    @NonNull
    public final android.view.View leftSquare;
    @NonNull
    public final android.widget.ImageView plus;
    @NonNull
    public final android.widget.TextView plusText;
    @NonNull
    public final android.widget.ImageView poster;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;


    /**
     * Many parameters share a type (five ImageViews, three Views, three TextViews), so the
     * subclass must pass them in exactly this order or views silently land in the wrong fields.
     */
    protected ItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar1
        , android.widget.ImageView avatar2
        , android.widget.ImageView avatar3
        , androidx.cardview.widget.CardView card
        , android.widget.TextView date
        , android.view.View dote
        , android.view.View foreground
        , com.github.czy1121.view.CornerLabelView labelView
        , android.view.View leftSquare
        , android.widget.ImageView plus
        , android.widget.TextView plusText
        , android.widget.ImageView poster
        , android.widget.TextView time
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.card = card;
        this.date = date;
        this.dote = dote;
        this.foreground = foreground;
        this.labelView = labelView;
        this.leftSquare = leftSquare;
        this.plus = plus;
        this.plusText = plusText;
        this.poster = poster;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false keeps it detached and uses root
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false yield a detached tree without parent layout parameters.
        return ViewDataBinding.<ItemTicketBinding>inflateInternal(inflater, R.layout.item_ticket, null, false, bindingComponent);
    }

    public static ItemTicketBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTicketBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_ticket.
        return (ItemTicketBinding)bind(bindingComponent, view, R.layout.item_ticket);
    }
}

/*
 * Gives typed access to four views of the item_ticket_share_user layout: a circular image view, a
 * ProgressBar load, and the TextViews phone and send. It also holds one bindable PrompterUser.
 * Callers set the user through the abstract setUser, which a concrete subclass implements, and
 * read it back with getUser. Static inflate overloads create the layout and bind overloads wrap an
 * existing view. All of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_ticket_share_user, defaulting the component to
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

/**
 * Base type for the item_ticket_share_user layout, one user row of the share lists: avatar, phone, share button and its progress, and the user variable.
 */
public abstract class ItemTicketShareUserBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView image;
    @NonNull
    public final android.widget.ProgressBar load;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.TextView send;
    @Bindable
    protected com.renralin.model.PrompterUser mUser;
    /**
     * The view order, image, load, phone, send, must match the subclass's call; the user is not
     * passed here and starts null.
     */
    protected ItemTicketShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView image, android.widget.ProgressBar load, android.widget.TextView phone, android.widget.TextView send
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.load = load;
        this.phone = phone;
        this.send = send;
    }
    /**
     * Each concrete subclass decides how a new user reaches the views; null is allowed.
     */
    public abstract void setUser(@Nullable com.renralin.model.PrompterUser user);
    @Nullable
    public com.renralin.model.PrompterUser getUser() {
        return mUser;
    }
    @NonNull
    public static ItemTicketShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTicketShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
        return ViewDataBinding.<ItemTicketShareUserBinding>inflateInternal(inflater, R.layout.item_ticket_share_user, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTicketShareUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTicketShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a standalone tree.
        return ViewDataBinding.<ItemTicketShareUserBinding>inflateInternal(inflater, R.layout.item_ticket_share_user, null, false, component);
    }
    public static ItemTicketShareUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTicketShareUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_ticket_share_user.
        return (ItemTicketShareUserBinding)bind(component, view, R.layout.item_ticket_share_user);
    }
}

/*
 * Gives typed access to the RecyclerView rv in the item_stories layout and offers static ways to
 * obtain an instance. The inflate overloads create the layout's views, while the bind overloads
 * wrap a view already inflated from it. Each path resolves to ViewDataBinding.inflateInternal or
 * the library's bind with R.layout.item_stories. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the item_stories layout. It exposes the horizontal list of stories.
 */
public abstract class ItemStoriesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;


    /**
     * Called by a concrete subclass with the RecyclerView it found; rv is final, so it stays the
     * same view for the binding's life.
     */
    protected ItemStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root at once; false leaves it detached, with root
        // only shaping its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemStoriesBinding>inflateInternal(inflater, R.layout.item_stories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached tree whose root takes no layout parameters from
        // a parent.
        return ViewDataBinding.<ItemStoriesBinding>inflateInternal(inflater, R.layout.item_stories, null, false, bindingComponent);
    }

    public static ItemStoriesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStoriesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on view having been inflated from item_stories, the layout id passed to
        // the lookup.
        return (ItemStoriesBinding)bind(bindingComponent, view, R.layout.item_stories);
    }
}

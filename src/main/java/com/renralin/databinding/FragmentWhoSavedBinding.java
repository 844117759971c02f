/*
 * Declares the binding type for the fragment_who_saved layout. Its static factories inflate that
 * layout or bind an existing view. The constructor stores four located views, a RecyclerView, two
 * TextViews and the NestedScrollView, in public final fields. There are no variables, so callers
 * fill these views directly rather than through binding expressions.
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

public abstract class FragmentWhoSavedBinding extends ViewDataBinding {
    @NonNull
    public static FragmentWhoSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhoSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_who_saved and returns its binding cast to this type.
        return ViewDataBinding.<FragmentWhoSavedBinding>inflateInternal(inflater, R.layout.fragment_who_saved, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWhoSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhoSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root itself.
        return ViewDataBinding.<FragmentWhoSavedBinding>inflateInternal(inflater, R.layout.fragment_who_saved, null, false, component);
    }
    public static FragmentWhoSavedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhoSavedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWhoSavedBinding)bind(component, view, R.layout.fragment_who_saved);
    }

    /**
     * The view fields are handed in by a subclass constructor and never reassigned afterwards.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView savedCount;
    @NonNull
    public final androidx.core.widget.NestedScrollView scroll;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Argument order is rv, savedCount, scroll, title, and a subclass must pass them in that
     * order. Swapping the two TextViews would still compile but would put each view in the wrong
     * field.
     */
    protected FragmentWhoSavedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView savedCount, androidx.core.widget.NestedScrollView scroll, android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.savedCount = savedCount;
        this.scroll = scroll;
        this.title = title;
    }
}

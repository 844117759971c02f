/*
 * Holds the item_media layout's four views: a close button, a blurred image, a progress wrapper
 * and a ViewPager. Each is a public final field assigned once in the constructor. Callers get an
 * instance from the static inflate overloads, which inflate item_media, or from bind, which wraps
 * a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, and ItemMediaBindingImpl
 * supplies the actual views and the update cycle.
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

public abstract class ItemMediaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton close;
    @NonNull
    public final android.widget.ImageView imageBlur;
    @NonNull
    public final android.widget.LinearLayout progressWrap;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;


    /**
     * The view arguments arrive in the parameter order below, and _localFieldCount goes straight
     * to ViewDataBinding; the shown subclass passes 0.
     */
    protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton close
        , android.widget.ImageView imageBlur
        , android.widget.LinearLayout progressWrap
        , androidx.viewpager.widget.ViewPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.imageBlur = imageBlur;
        this.progressWrap = progressWrap;
        this.vp = vp;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false inflates the view detached, with no parent layout
        // parameters.
        return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, bindingComponent);
    }

    public static ItemMediaBinding bind(@NonNull android.view.View view) {
        // Wraps a view that has already been inflated from item_media, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMediaBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemMediaBinding)bind(bindingComponent, view, R.layout.item_media);
    }
}

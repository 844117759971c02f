/*
 * Abstract binding for item_receipt_product. It exposes the name text view and holds a nullable
 * Product variable that subclasses set through setProduct. The static inflate and bind overloads
 * add DataBindingUtil's default component when none is given, then call the ViewDataBinding
 * helpers with this layout id.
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
 * Base type for the item_receipt_product layout, one receipt row: the name view and the product variable.
 */
public abstract class ItemReceiptProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView name;
    @Bindable
    protected com.renralin.model.Product mProduct;
    /**
     * Subclasses pass the name view found in the inflated layout. It is assigned once here.
     */
    protected ItemReceiptProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }
    /**
     * Null is allowed. The concrete subclass decides how the product is stored and shown.
     */
    public abstract void setProduct(@Nullable com.renralin.model.Product product);
    @Nullable
    public com.renralin.model.Product getProduct() {
        // Null until a subclass stores a product, because this class never assigns the field.
        return mProduct;
    }
    @NonNull
    public static ItemReceiptProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then defers to the overload that carries the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReceiptProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root. Otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ItemReceiptProductBinding>inflateInternal(inflater, R.layout.item_receipt_product, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReceiptProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReceiptProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the caller must attach the returned root.
        return ViewDataBinding.<ItemReceiptProductBinding>inflateInternal(inflater, R.layout.item_receipt_product, null, false, component);
    }
    public static ItemReceiptProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReceiptProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_receipt_product.
        return (ItemReceiptProductBinding)bind(component, view, R.layout.item_receipt_product);
    }
}

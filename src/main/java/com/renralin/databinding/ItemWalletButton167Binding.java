/*
 * Abstract holder for item_wallet_button_167 that exposes the block LinearLayout, the container
 * ConstraintLayout and the walletImage ImageView, and offers static inflate and bind helpers. Each
 * overload that lacks a component fetches DataBindingUtil's default one and forwards to its
 * partner. The partner calls inflateInternal or bind with the item_wallet_button_167 id and casts
 * the result. The protected constructor passes the component, root and local field count up, then
 * stores the three views once as final fields.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemWalletButton167Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView walletImage;

  protected ItemWalletButton167Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ConstraintLayout container, ImageView walletImage) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.block = block;
    this.container = container;
    this.walletImage = walletImage;
  }

  @NonNull
  public static ItemWalletButton167Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletButton167Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent becomes the view's root only when attachToRoot is true; otherwise it just
    // supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemWalletButton167Binding>inflateInternal(inflater, R.layout.item_wallet_button_167,
        root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletButton167Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletButton167Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemWalletButton167Binding>inflateInternal(inflater, R.layout.item_wallet_button_167,
        null, false, component);
  }

  public static ItemWalletButton167Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletButton167Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalletButton167Binding)bind(component, view, R.layout.item_wallet_button_167);
  }
}

/*
 * Gives typed, non-null references to the views of the item_media_142_with_shadow layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a root view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). Several field names match ItemMedia142Binding, but
 * the two classes share no type beyond ViewDataBinding, and here image is a
 * RoundRectCornerImageView and the root is container, so code that handles both layouts must treat
 * each class separately. ItemMedia142WithShadowBindingImpl fills the fields and applies the
 * progress tint.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralin.R;
import com.renralin.views.RoundRectCornerImageView;
import com.renralin.views.card.CardCustomView;
import com.renralin.views.card.ColumnConstraintLayout;

public abstract class ItemMedia142WithShadowBinding extends ViewDataBinding {
  @NonNull
  public final CardCustomView card;

  /**
   * Same type as playerWrap; the two are told apart only by their layout IDs, cardInner and
   * player_wrap.
   */
  @NonNull
  public final MaterialCardView cardInner;

  @NonNull
  public final View clickForeground;

  /**
   * Root view of the layout; the implementation assigns it from slot 0.
   */
  @NonNull
  public final ColumnConstraintLayout container;

  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final MaterialCardView playerWrap;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Arguments are stored in parameter order, which differs from slot order in the implementation;
   * for example container is slot 0 but comes fourth, after clickForeground, which is slot 8.
   */
  protected ItemMedia142WithShadowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardCustomView card, MaterialCardView cardInner, View clickForeground,
      ColumnConstraintLayout container, RoundRectCornerImageView image, ImageButton playBtn,
      ProgressBar playerProgress, MaterialCardView playerWrap, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardInner = cardInner;
    this.clickForeground = clickForeground;
    this.container = container;
    this.image = image;
    this.playBtn = playBtn;
    this.playerProgress = playerProgress;
    this.playerWrap = playerWrap;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemMedia142WithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; if root is null, LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedia142WithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMedia142WithShadowBinding)ViewDataBinding.<ItemMedia142WithShadowBinding>inflateInternal(inflater, R.layout.item_media_142_with_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedia142WithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedia142WithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and the caller must add it to
    // a hierarchy.
    return (ItemMedia142WithShadowBinding)ViewDataBinding.<ItemMedia142WithShadowBinding>inflateInternal(inflater, R.layout.item_media_142_with_shadow, null, false, component);
  }

  public static ItemMedia142WithShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedia142WithShadowBinding bind(@NonNull View view, @Nullable Object component)
  {
    // No inflation happens here; the view must already be the root of an inflated
    // item_media_142_with_shadow layout.
    return (ItemMedia142WithShadowBinding)bind(component, view, R.layout.item_media_142_with_shadow);
  }
}

/*
 * Gives typed access to the item_edittext_146 layout through six views: the root LinearLayout
 * block, a ColumnConstraintLayout container, an EditText, two ImageViews named iconClearText and
 * iconEditText, and a Spinner. inflate creates the tree from R.layout.item_edittext_146, and bind
 * wraps one already inflated. Every short overload reads DataBindingUtil's default component and
 * forwards to its deprecated counterpart that takes the component directly.
 * ItemEdittext146BindingImpl below fills the fields through the protected constructor, whose
 * argument order it must match.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.views.card.ColumnConstraintLayout;
import com.renralin.R;

public abstract class ItemEdittext146Binding extends ViewDataBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final LinearLayout block;

  /**
   * ColumnConstraintLayout comes from com.renralin.views.card.
   */
  @NonNull
  public final ColumnConstraintLayout container;

  /**
   * Found through the id R.id.edit_text.
   */
  @NonNull
  public final EditText editText;

  /**
   * iconClearText and iconEditText share the ImageView type, so the compiler cannot catch a swap
   * between them.
   */
  @NonNull
  public final ImageView iconClearText;

  @NonNull
  public final ImageView iconEditText;

  /**
   * Found through R.id.spinnerText.
   */
  @NonNull
  public final Spinner spinnerText;

  /**
   * The arguments follow field-name order, with iconClearText before iconEditText. Any subclass
   * must pass the views in exactly this sequence.
   */
  protected ItemEdittext146Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ColumnConstraintLayout container, EditText editText, ImageView iconClearText, ImageView iconEditText, Spinner spinnerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.editText = editText;
    this.iconClearText = iconClearText;
    this.iconEditText = iconEditText;
    this.spinnerText = spinnerText;
  }

  @NonNull
  public static ItemEdittext146Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEdittext146Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ItemEdittext146Binding>inflateInternal(inflater, R.layout.item_edittext_146, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEdittext146Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEdittext146Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the tree unattached.
    return ViewDataBinding.<ItemEdittext146Binding>inflateInternal(inflater, R.layout.item_edittext_146, null, false, component);
  }

  public static ItemEdittext146Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEdittext146Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup, keyed by R.layout.item_edittext_146, returns a ViewDataBinding that is cast to
    // this type.
    return (ItemEdittext146Binding)bind(component, view, R.layout.item_edittext_146);
  }
}

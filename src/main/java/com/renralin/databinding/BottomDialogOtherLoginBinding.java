/*
 * Carries eleven final view references for the bottom_dialog_other_login sheet, plus static
 * factories that build or attach the binding. A binding comes from an inflate overload, or from
 * bind on a view already inflated from that layout, and the caller then works with the views
 * directly. No layout variables are declared, so the binding pushes nothing into the views itself.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, which name R.layout.bottom_dialog_other_login.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renralin.R;

/**
 * Views of bottom_dialog_other_login (the sheet with the other login methods), in the shape the data-binding compiler generates; fields are the views LoginFragment and OtherLoginClickListener look up.
 */
public abstract class BottomDialogOtherLoginBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView pContinue;

  @NonNull
  public final ImageView pImage;

  @NonNull
  public final LinearLayout pLin;

  @NonNull
  public final TextView pText;

  @NonNull
  public final LinearLayout ptLin;

  @NonNull
  public final View swipeline;

  @NonNull
  public final FrameLayout top;

  /**
   * Unlike topWrap in BottomDialogBinding, this one is a LinearLayout, so code shared by the two
   * sheets cannot treat the fields as one type.
   */
  @NonNull
  public final LinearLayout topWrap;

  /**
   * Parameters follow the alphabetical field order. Several share a type: four LinearLayouts,
   * three TextViews and two ImageViews. A swapped argument of the same type still compiles and
   * wires the wrong view.
   */
  protected BottomDialogOtherLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView otherImage, TextView otherText, TextView pContinue, ImageView pImage, LinearLayout pLin, TextView pText, LinearLayout ptLin, View swipeline, FrameLayout top, LinearLayout topWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.otherImage = otherImage;
    this.otherText = otherText;
    this.pContinue = pContinue;
    this.pImage = pImage;
    this.pLin = pLin;
    this.pText = pText;
    this.ptLin = ptLin;
    this.swipeline = swipeline;
    this.top = top;
    this.topWrap = topWrap;
  }

  @NonNull
  public static BottomDialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding is returned whether or not the view is attached to root.
    return ViewDataBinding.<BottomDialogOtherLoginBinding>inflateInternal(inflater, R.layout.bottom_dialog_other_login, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the sheet is left for the caller to attach.
    return ViewDataBinding.<BottomDialogOtherLoginBinding>inflateInternal(inflater, R.layout.bottom_dialog_other_login, null, false, component);
  }

  public static BottomDialogOtherLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogOtherLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a bottom_dialog_other_login layout.
    return (BottomDialogOtherLoginBinding)bind(component, view, R.layout.bottom_dialog_other_login);
  }
}

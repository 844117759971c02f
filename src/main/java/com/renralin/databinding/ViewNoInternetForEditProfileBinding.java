/*
 * Declares the views and bindable variables of the edit-profile no-internet layout. The
 * constructor takes the views already mapped, subclasses supply setters that schedule rebinds, and
 * the getters return whatever those setters last stored. The static inflate and bind methods hand
 * the layout id and a binding component to ViewDataBinding, which builds the concrete binding.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.base.TryAgain;
import com.renralin.mvvm.main.base.VisitHelp;

public abstract class ViewNoInternetForEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final AppCompatButton visit;

  /**
   * Retry action stored by setAgain and read at click time, null until it is set.
   */
  @Bindable
  protected TryAgain mAgain;

  @Bindable
  protected VisitHelp mVisit;

  /**
   * Defaults to false until setShow is called.
   */
  @Bindable
  protected boolean mShow;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already cast from the mapped array.
   */
  protected ViewNoInternetForEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView needHelp, TextView title, TextView tryAgain,
      AppCompatButton visit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.needHelp = needHelp;
    this.title = title;
    this.tryAgain = tryAgain;
    this.visit = visit;
  }

  public abstract void setAgain(@Nullable TryAgain again);

  @Nullable
  public TryAgain getAgain() {
    return mAgain;
  }

  public abstract void setVisit(@Nullable VisitHelp visit);

  public abstract void setShow(boolean show);

  public boolean getShow() {
    return mShow;
  }

  @Nullable
  public VisitHelp getVisit() {
    return mVisit;
  }

  @NonNull
  public static ViewNoInternetForEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and root and attachToRoot follow LayoutInflater's
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoInternetForEditProfileBinding>inflateInternal(inflater, R.layout.view_no_internet_for_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoInternetForEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewNoInternetForEditProfileBinding>inflateInternal(inflater, R.layout.view_no_internet_for_edit_profile, null, false, component);
  }

  @NonNull
  public static ViewNoInternetForEditProfileBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForEditProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNoInternetForEditProfileBinding)bind(component, view, R.layout.view_no_internet_for_edit_profile);
  }
}

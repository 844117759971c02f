/*
 * Gives typed access to the views of the view_no_internet_for_privacy layout and declares its
 * three bindable inputs: a visibility flag, a retry action and a help-center action. Callers get
 * an instance from an inflate or bind factory, then push values through the abstract setters,
 * which a subclass implements so that each change schedules a rebind. The getters only read back
 * the protected fields those setters write. The view fields are assigned once in the constructor
 * and are final.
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

public abstract class ViewNoInternetForPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final AppCompatButton visit;

  /**
   * Visibility flag, written only by the subclass's setShow and read by getShow and the binding
   * pass.
   */
  @Bindable
  protected boolean mShow;

  /**
   * Retry action, which may be null; the implementation ignores a tryAgain click while it is null.
   */
  @Bindable
  protected TryAgain mAgain;

  @Bindable
  protected VisitHelp mVisit;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding watches, which is zero in the implementation shown.
   */
  protected ViewNoInternetForPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView needHelp, TextView subtitle, TextView title, TextView tryAgain,
      AppCompatButton visit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.needHelp = needHelp;
    this.subtitle = subtitle;
    this.title = title;
    this.tryAgain = tryAgain;
    this.visit = visit;
  }

  public abstract void setShow(boolean show);

  public boolean getShow() {
    return mShow;
  }

  public abstract void setAgain(TryAgain again);

  public TryAgain getAgain() {
    return mAgain;
  }

  public abstract void setVisit(VisitHelp visit);

  public VisitHelp getVisit() {
    return mVisit;
  }

  @NonNull
  public static ViewNoInternetForPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so it matches calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns its binding; the inflated view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ViewNoInternetForPrivacyBinding>inflateInternal(inflater, R.layout.view_no_internet_for_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoInternetForPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ViewNoInternetForPrivacyBinding>inflateInternal(inflater, R.layout.view_no_internet_for_privacy, null, false, component);
  }

  public static ViewNoInternetForPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoInternetForPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if the view came from this same
    // layout.
    return (ViewNoInternetForPrivacyBinding)bind(component, view, R.layout.view_no_internet_for_privacy);
  }
}

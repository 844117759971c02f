/*
 * Declares the typed view references and the EditProfileViewModel holder for the profile-edit
 * layout, plus static helpers that inflate that layout or bind an existing view. The constructor
 * receives every view already looked up by a subclass and stores it. It also registers the three
 * included layouts (error, noInternet, timeout) as contained bindings. Subclasses implement
 * setViewModel and fill mViewModel, which getViewModel reads back.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renralin.R;
import com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPhoto;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView changePhoto;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailWrap;

  /**
   * An included layout, exposed as its own binding object rather than a plain view; noInternet and
   * timeout work the same way.
   */
  @NonNull
  public final ViewErrorBinding error;

  @NonNull
  public final ViewNoInternetForEditProfileBinding noInternet;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneWrap;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ViewTimeoutBinding timeout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameWrap;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks; the view
   * arguments are stored as given, without checks.
   */
  protected FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addPhoto, ConstraintLayout appBar, CircleImageView avatar, ImageButton back,
      TextView changePhoto, ConstraintLayout contentContainer, TextInputEditText email,
      TextInputLayout emailWrap, ViewErrorBinding error,
      ViewNoInternetForEditProfileBinding noInternet, TextInputEditText phone,
      TextInputLayout phoneWrap, ImageButton save, ProgressBar saveProgress,
      NestedScrollView scroll, ViewTimeoutBinding timeout, TextView title,
      TextInputEditText username, TextInputLayout usernameWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.appBar = appBar;
    this.avatar = avatar;
    this.back = back;
    this.changePhoto = changePhoto;
    this.contentContainer = contentContainer;
    this.email = email;
    this.emailWrap = emailWrap;
    this.error = error;
    // setContainedBinding links the included binding to this one, so rebind requests from the
    // include are routed through this binding.
    setContainedBinding(this.error);
    this.noInternet = noInternet;
    setContainedBinding(this.noInternet);
    this.phone = phone;
    this.phoneWrap = phoneWrap;
    this.save = save;
    this.saveProgress = saveProgress;
    this.scroll = scroll;
    this.timeout = timeout;
    setContainedBinding(this.timeout);
    this.title = title;
    this.username = username;
    this.usernameWrap = usernameWrap;
  }

  /**
   * The subclass stores the model here and schedules the rebind that pushes its values into the
   * views.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToParent is true the inflated root
   * is added to parent.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent, so parent layout params are not applied and the caller must
   * attach the root view itself.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_profile_edit.
   */
  public static FragmentProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really comes from fragment_profile_edit, whose id is
    // passed here.
    return (FragmentProfileEditBinding)bind(component, view, R.layout.fragment_profile_edit);
  }
}

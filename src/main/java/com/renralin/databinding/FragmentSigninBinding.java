/*
 * Holds direct references to the views of the sign-in layout and the SigninViewModel that layout
 * binds to, so a fragment can reach views and set the model without looking views up by id.
 * Callers get an instance from inflate or bind. Both route through ViewDataBinding to
 * R.layout.fragment_signin and return the concrete subclass. FragmentSigninBindingImpl supplies
 * the constructor arguments and the setViewModel logic, and getViewModel reads the shared
 * mViewModel field that the subclass writes.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renralin.R;
import com.renralin.mvvm.main.auth.signin.SigninViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentSigninBinding extends ViewDataBinding {

    /**
     * Every view field below is final and marked non-null, and each is assigned once in the
     * constructor. A layout change that adds, removes or renames one of these ids must be matched
     * here and in the constructor's parameter list.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView btnIn;

    @NonNull
    public final TextView btnInText;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailWrap;

    @NonNull
    public final TextView fText;

    @NonNull
    public final ConstraintLayout facebook;

    @NonNull
    public final CardView facebookWrap;

    @NonNull
    public final ImageView flogo;

    @NonNull
    public final TextView forgot;

    @NonNull
    public final TextView gText;

    @NonNull
    public final ImageView glogo;

    @NonNull
    public final ConstraintLayout google;

    @NonNull
    public final CardView googleWrap;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final TextView or;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputLayout passwordWrap;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView signup;

    @NonNull
    public final TextView signupText;

    @NonNull
    public final ConstraintLayout signupWrap;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * FragmentSigninBindingImpl writes this in setViewModel and getViewModel reads it. It stays
     * null until a model is set, and while it is null the subclass's click handling does nothing.
     */
    @Bindable
    protected SigninViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track;
     * FragmentSigninBindingImpl passes 2. The view arguments are matched only by position, so
     * swapping two views of the same type in a call would compile yet put the wrong view in a
     * field.
     */
    protected FragmentSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, CardView btnIn, TextView btnInText, ConstraintLayout contentContainer,
        TextInputEditText email, TextInputLayout emailWrap, TextView fText,
        ConstraintLayout facebook, CardView facebookWrap, ImageView flogo, TextView forgot,
        TextView gText, ImageView glogo, ConstraintLayout google, CardView googleWrap,
        FrameLayout mainContainer, TextView or, TextInputEditText password,
        TextInputLayout passwordWrap, NestedScrollView scroll, TextView signup, TextView signupText,
        ConstraintLayout signupWrap, TextView title, ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnIn = btnIn;
        this.btnInText = btnInText;
        this.contentContainer = contentContainer;
        this.email = email;
        this.emailWrap = emailWrap;
        this.fText = fText;
        this.facebook = facebook;
        this.facebookWrap = facebookWrap;
        this.flogo = flogo;
        this.forgot = forgot;
        this.gText = gText;
        this.glogo = glogo;
        this.google = google;
        this.googleWrap = googleWrap;
        this.mainContainer = mainContainer;
        this.or = or;
        this.password = password;
        this.passwordWrap = passwordWrap;
        this.scroll = scroll;
        this.signup = signup;
        this.signupText = signupText;
        this.signupWrap = signupWrap;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which moves observation to the new model, stores it in
     * mViewModel and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable SigninViewModel viewModel);

    @Nullable
    public SigninViewModel getViewModel() {
        // Returns whatever model was set last, or null if none has been set yet.
        return mViewModel;
    }

    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so the deprecated overload below is reached without
        // a caller-supplied component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_signin, attaching it to root only when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentSigninBinding>inflateInternal(inflater, R.layout.fragment_signin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attach set to false leaves the inflated tree detached, so no parent's
        // layout parameters are applied while it is inflated.
        return ViewDataBinding.<FragmentSigninBinding>inflateInternal(inflater, R.layout.fragment_signin, null, false, component);
    }

    public static FragmentSigninBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSigninBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_signin layout for the returned binding to be of
        // this type.
        return (FragmentSigninBinding)bind(component, view, R.layout.fragment_signin);
    }
}

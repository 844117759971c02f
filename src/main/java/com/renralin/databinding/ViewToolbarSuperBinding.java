/*
 * Wraps the view_toolbar_super layout: seven views from the inflated layout (back, refresh and
 * prompter buttons, a calendar image, and date, subtitle and title texts) plus fifteen bindable
 * values. Those values cover left and right controls and their tints, a text colour, an enable
 * flag, the current date and several click handlers. Every setter is abstract, so storing a value
 * and pushing it into the views is left to a subclass. Callers get an instance from inflate or
 * bind, then call setters, and each getter just returns the stored value.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.model.Date;
import com.renralin.mvvm.main.base.Back;
import com.renralin.mvvm.main.base.DateClick;
import com.renralin.mvvm.main.base.RightClick;

public abstract class ViewToolbarSuperBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton prompter;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final TextView subtitle;

  /**
   * The title view and the mTitle string are separate members: getTitle returns the string last
   * passed to setTitle, not the TextView's text.
   */
  @NonNull
  public final TextView title;

  /**
   * Before any setter runs, the int fields read 0, the booleans false and the object fields null,
   * so the getters return those defaults.
   */
  @Bindable
  protected int mLeftControl;

  @Bindable
  protected int mLeftControlTint;

  @Bindable
  protected Back mLeftControlClick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected int mTextColor;

  @Bindable
  protected boolean mEnable;

  /**
   * The date view and mCurrentDate are also separate members; mCurrentDate is the Date type from
   * the com.renralin.model package, not java.util.Date.
   */
  @Bindable
  protected Date mCurrentDate;

  @Bindable
  protected DateClick mCurrentDateClick;

  @Bindable
  protected int mRightControl;

  @Bindable
  protected boolean mRightControlSelected;

  @Bindable
  protected int mRightControlTint;

  /**
   * The right control and the prompter both take a RightClick handler, held in two independent
   * fields, so one implementation can serve either button.
   */
  @Bindable
  protected RightClick mRightControlClick;

  @Bindable
  protected boolean mShowPrompter;

  @Bindable
  protected RightClick mPrompterControlClick;

  /**
   * The views after _localFieldCount arrive in alphabetical order of their names, so a subclass
   * must pass them in exactly this sequence.
   */
  protected ViewToolbarSuperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, ImageView calendar, TextView date, ImageButton prompter,
      ImageButton refresh, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.calendar = calendar;
    this.date = date;
    this.prompter = prompter;
    this.refresh = refresh;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setLeftControl(int leftControl);

  public int getLeftControl() {
    return mLeftControl;
  }

  public abstract void setLeftControlTint(int leftControlTint);

  public int getLeftControlTint() {
    return mLeftControlTint;
  }

  public abstract void setLeftControlClick(@Nullable Back leftControlClick);

  @Nullable
  public Back getLeftControlClick() {
    return mLeftControlClick;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTextColor(int textColor);

  public int getTextColor() {
    return mTextColor;
  }

  public abstract void setEnable(boolean enable);

  public boolean getEnable() {
    return mEnable;
  }

  public abstract void setCurrentDate(@Nullable Date currentDate);

  @Nullable
  public Date getCurrentDate() {
    return mCurrentDate;
  }

  public abstract void setCurrentDateClick(@Nullable DateClick currentDateClick);

  @Nullable
  public DateClick getCurrentDateClick() {
    return mCurrentDateClick;
  }

  public abstract void setRightControl(int rightControl);

  public int getRightControl() {
    return mRightControl;
  }

  public abstract void setRightControlSelected(boolean rightControlSelected);

  public boolean getRightControlSelected() {
    return mRightControlSelected;
  }

  public abstract void setRightControlTint(int rightControlTint);

  public int getRightControlTint() {
    return mRightControlTint;
  }

  public abstract void setRightControlClick(@Nullable RightClick rightControlClick);

  @Nullable
  public RightClick getRightControlClick() {
    return mRightControlClick;
  }

  public abstract void setShowPrompter(boolean showPrompter);

  public boolean getShowPrompter() {
    return mShowPrompter;
  }

  public abstract void setPrompterControlClick(@Nullable RightClick prompterControlClick);

  @Nullable
  public RightClick getPrompterControlClick() {
    return mPrompterControlClick;
  }

  @NonNull
  public static ViewToolbarSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three- and four-argument forms both end here with R.layout.view_toolbar_super. With
    // attachToRoot true the inflated view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewToolbarSuperBinding>inflateInternal(inflater, R.layout.view_toolbar_super, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container supplies layout parameters and the view is left detached.
    return ViewDataBinding.<ViewToolbarSuperBinding>inflateInternal(inflater, R.layout.view_toolbar_super, null, false, component);
  }

  @NonNull
  public static ViewToolbarSuperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarSuperBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by the view_toolbar_super layout id; the cast relies on the
    // view having come from that layout.
    return (ViewToolbarSuperBinding)bind(component, view, R.layout.view_toolbar_super);
  }
}

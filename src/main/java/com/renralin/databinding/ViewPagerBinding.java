/*
 * Abstract holder for the view_pager layout that exposes its ViewPager2 as storyViewPager and
 * offers static inflate and bind helpers. Overloads that lack a component fetch DataBindingUtil's
 * default and forward to the overloads that call inflateInternal or bind with the view_pager
 * layout id, casting the result to this type. The subclass sets the single final field through the
 * protected constructor.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralin.R;

public abstract class ViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 storyViewPager;

  protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 storyViewPager) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.storyViewPager = storyViewPager;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root right away, while false returns it
    // unattached with root's layout parameters applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPagerBinding>inflateInternal(inflater, R.layout.view_pager,
        root, attachToRoot, component);
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached and without layout parameters from a parent.
    return ViewDataBinding.<ViewPagerBinding>inflateInternal(inflater, R.layout.view_pager,
        null, false, component);
  }

  public static ViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPagerBinding)bind(component, view, R.layout.view_pager);
  }
}

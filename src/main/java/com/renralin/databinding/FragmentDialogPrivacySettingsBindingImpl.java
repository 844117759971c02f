/*
 * Concrete binding for the privacy-settings layout that applies only static styling: accent
 * backgrounds on the two try-again views and an accent color on the progress bar. It observes no
 * fields. The only bit ever set in mDirtyFlags is 0x2, from invalidateAll, so executeBindings does
 * work only on the first pass and after a full invalidation. setViewModel stores the model without
 * marking anything dirty.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renralin.R;

public class FragmentDialogPrivacySettingsBindingImpl extends FragmentDialogPrivacySettingsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slots 4 to 17 come from these layout ids; slots 0 to 3 are filled from binding tags.
    sViewsWithIds.put(R.id.bg, 4);
    sViewsWithIds.put(R.id.scroll, 5);
    sViewsWithIds.put(R.id.top_wrap, 6);
    sViewsWithIds.put(R.id.top, 7);
    sViewsWithIds.put(R.id.swipeline, 8);
    sViewsWithIds.put(R.id.webWrap, 9);
    sViewsWithIds.put(R.id.web, 10);
    sViewsWithIds.put(R.id.noInternet, 11);
    sViewsWithIds.put(R.id.timeoutImg, 12);
    sViewsWithIds.put(R.id.NITitle, 13);
    sViewsWithIds.put(R.id.NISubtitle, 14);
    sViewsWithIds.put(R.id.timeout, 15);
    sViewsWithIds.put(R.id.img, 16);
    sViewsWithIds.put(R.id.timeoutTitle, 17);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  /**
   * Starts with every bit set, then the constructor's invalidateAll overwrites it with 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentDialogPrivacySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots, indices 0 to 17, cover the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentDialogPrivacySettingsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[6]
        , (com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.NITryAgain.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progress.setTag(null);
    this.timeoutTryAgain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the static-styling bit checked in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 35; other ids return false without any change.
    if (35 == variableId) {
      setViewModel((com.renralin.mvvm.main.ticket.refund.RefundViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renralin.mvvm.main.ticket.refund.RefundViewModel ViewModel) {
    // No observer is registered and no rebind is requested, because executeBindings never reads
    // mViewModel.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Every case returns false, so no field change triggers a rebind.
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot-and-clear under the lock, as in the other bindings, so a new invalidate during the
    // pass is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the accent from the root view's context each time it runs, so it follows the current
    // context's resources.
    if ((dirtyFlags & 0x2L) != 0) {

      ViewBindingAdapter.setBackground(this.NITryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
      com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
      ViewBindingAdapter.setBackground(this.timeoutTryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
    }
  }
}

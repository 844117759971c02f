/*
 * Fills the fields of ItemNoInternetBinding from an inflated item_no_internet view and holds the
 * root RelativeLayout privately. The constructor maps a 6-slot array, clears the tags of the root
 * and the button, and calls invalidateAll, which sets bit 0 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock and, if bit 0 was set, gives the
 * button the background that getButtonAccentByContext returns for the root view's context.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemNoInternetBindingImpl extends ItemNoInternetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5; slot 0 (the root) and slot 1 (button) are not located by ID.
    sViewsWithIds.put(R.id.wrap, 2);
    sViewsWithIds.put(R.id.img, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
  }

  private long mDirtyFlags = -1L;

  /**
   * Root view from slot 0; no public field exposes it, and only its tag is touched here.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemNoInternetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemNoInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // title is slot 4 and subtitle slot 5, yet subtitle is passed first, because the arguments
    // follow the parameter order of the base constructor, not slot order.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      );
    this.button.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The context is read when this branch runs, so the background reflects what
    // getButtonAccentByContext returns for the root's context at that moment; example: after
    // construction the flag is 1, the background is set once, and the flag drops to 0.
    if ((dirtyFlags & 0x1L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
    }
  }
}

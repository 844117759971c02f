/*
 * Fills the fields of ItemPhoneCode165Binding from an inflated view and applies one binding:
 * setLineColor(pin, true). The constructor maps a 3-slot array, clears the tags of block and pin,
 * and calls invalidateAll, which sets bit 0 and schedules a rebind. executeBindings takes and
 * clears the flags under the lock, so the call runs once per invalidateAll.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemPhoneCode165BindingImpl extends ItemPhoneCode165Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slot 2 is found by ID; slot 0 (block, the root) and slot 1 (pin) are not located by ID.
    sViewsWithIds.put(R.id.container, 2);
  }

  /**
   * All bits set at first, so hasPendingBindings is true before the constructor runs
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemPhoneCode165BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemPhoneCode165BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (com.renralin.views.card.ColumnConstraintLayout) bindings[2]
      , (com.chaos.view.PinView) bindings[1]
      );
    // Clears the tags of the two views missing from sViewsWithIds, once they are mapped.
    this.block.setTag(null);
    this.pin.setTag(null);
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
    // No variable is stored and nothing is marked dirty; every id is reported as set.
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
    // Example: the first pass reads 1, so the line color is set; a later pass reads 0 and skips
    // the call.
    if ((dirtyFlags & 0x1L) != 0) {
      com.renralin.mvvm.main.base.BindingAdaptersKt.setLineColor(this.pin, true);
    }
  }
}

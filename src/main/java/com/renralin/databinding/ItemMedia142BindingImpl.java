/*
 * Fills the fields of ItemMedia142Binding from an inflated item_media_142 view and keeps one piece
 * of binding state: the tint of playerProgress. The constructor maps views into an 8-slot array,
 * assigns the fields, then calls invalidateAll, which sets the single dirty bit and schedules a
 * rebind. executeBindings reads and clears the flags under the object lock and applies the tint
 * only when bit 0 was set. Nothing else sets the bit, so later passes do nothing until
 * invalidateAll runs again.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemMedia142BindingImpl extends ItemMedia142Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view IDs to slots in the bindings array; slots 0 (block) and 1 (playerProgress) are not
    // listed because they are not located by ID here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardViewWrapContainer, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.player_wrap, 4);
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(R.id.playBtn, 6);
    sViewsWithIds.put(R.id.clickForeground, 7);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  public ItemMedia142BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemMedia142BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (com.renralin.views.ShadowView) bindings[2]
      , (android.view.View) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageButton) bindings[6]
      , (android.widget.ProgressBar) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[4]
      );
    // These are the two views missing from sViewsWithIds; their tags are cleared once they are
    // mapped.
    this.block.setTag(null);
    this.playerProgress.setTag(null);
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
    // No variable is stored and nothing is marked dirty; every id is accepted and reported as set.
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
    // Example: after the constructor mDirtyFlags is 1, so 1 & 0x1 is nonzero and the tint is
    // applied; the field is now 0, so a second call skips this branch.
    if ((dirtyFlags & 0x1L) != 0) {
      com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarColor(this.playerProgress, getColorFromResource(playerProgress, R.color.progress));
    }
  }
}

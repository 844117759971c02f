/*
 * Fills the fields of ItemMedia142WithShadowBinding from an inflated view and tints playerProgress
 * with R.color.progress. The constructor maps the tree into a 9-slot array, casts each slot to its
 * field type, clears the tags of the two views found without IDs, and calls invalidateAll. That
 * call sets bit 0 of mDirtyFlags and schedules a rebind. executeBindings takes and clears the
 * flags under the lock, then applies the tint only if bit 0 was set, so each invalidateAll yields
 * at most one tint.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class ItemMedia142WithShadowBindingImpl extends ItemMedia142WithShadowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 8 come from this map; slot 0 (container, the root) and slot 1 (playerProgress)
    // are not located by ID.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.cardInner, 3);
    sViewsWithIds.put(R.id.wrap, 4);
    sViewsWithIds.put(R.id.player_wrap, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.playBtn, 7);
    sViewsWithIds.put(R.id.clickForeground, 8);
  }

  /**
   * All bits set at first, so hasPendingBindings is true before the constructor runs
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemMedia142WithShadowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemMedia142WithShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.renralin.views.card.CardCustomView) bindings[2]
      , (com.google.android.material.card.MaterialCardView) bindings[3]
      , (android.view.View) bindings[8]
      , (com.renralin.views.card.ColumnConstraintLayout) bindings[0]
      , (com.renralin.views.RoundRectCornerImageView) bindings[6]
      , (android.widget.ImageButton) bindings[7]
      , (android.widget.ProgressBar) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      );
    // Clears the tags of the two views that sViewsWithIds does not list, once they are mapped.
    this.container.setTag(null);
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
    // Example: the first pass reads 1, 1 & 0x1 is nonzero, and the tint is applied; mDirtyFlags is
    // now 0, so the next pass does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarColor(this.playerProgress, getColorFromResource(playerProgress, R.color.progress));
    }
  }
}

/*
 * Connects the view_error_for_help layout, with an image, a title and a try-again button, to the
 * same four bindable values as the error view, though only isGray, show and the TryAgain handler
 * affect it. Setters record a bit in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits and updates the image tint, the root visibility and, on a full refresh, the
 * button background and click listener. The single click listener calls the TryAgain handler when
 * one is set.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

public class ViewErrorForHelpBindingImpl extends ViewErrorForHelpBinding implements com.renralin.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // title is found by id into slot 3; img and tryAgain come from binding tags into slots 1 and
    // 2, and the root fills slot 0 of the four.
    sViewsWithIds.put(R.id.title, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback37;

  public ViewErrorForHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewErrorForHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared on the views that were found by tag, now that mapping is done.
    this.img.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tryAgain.setTag(null);
    setRootTag(root);
    // listeners
    mCallback37 = new com.renralin.generated.callback.OnClickListener(this, 1);
    // Replaces the initial -1 with the full-refresh bit so the first pass applies every block
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone selects all blocks in executeBindings, so earlier variable bits need not be
        // kept.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Same ids as the notifyPropertyChanged calls in the setters; visit is accepted and stored
    // even though this layout never reads it.
    if (8 == variableId) {
      setIsGray((boolean) variable);
    }
    else if (1 == variableId) {
      setAgain((com.renralin.mvvm.main.base.TryAgain) variable);
    }
    else if (36 == variableId) {
      setVisit((com.renralin.mvvm.main.base.VisitHelp) variable);
    }
    else if (27 == variableId) {
      setShow((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsGray(boolean IsGray) {
    this.mIsGray = IsGray;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setAgain(@Nullable com.renralin.mvvm.main.base.TryAgain Again) {
    this.mAgain = Again;
    synchronized(this) {
      // No block in executeBindings tests bit 0x2; the click listener reads mAgain directly when
      // clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setVisit(@Nullable com.renralin.mvvm.main.base.VisitHelp Visit) {
    // Only stores the value: no view or listener here reads mVisit, so nothing is marked dirty,
    // notified or rebound.
    this.mVisit = Visit;
  }
  @Override
  public void setShow(boolean Show) {
    this.mShow = Show;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so bits set during this pass carry over to the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isGray = mIsGray;
    int colorValue = 0;
    com.renralin.mvvm.main.base.TryAgain again = mAgain;
    boolean show = mShow;
    // Example: setIsGray(false) sets 0x1, so this block runs and the tint becomes the white color
    // resolved through img.
    if ((dirtyFlags & 0x11L) != 0) {
      if((dirtyFlags & 0x11L) != 0) {
        if(isGray) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
      // read isGray ? @color/bg_gray : @color/white
      colorValue = isGray ? getColorFromResource(img, R.color.bg_gray) : getColorFromResource(img, R.color.white);
    }
    // Image tint lists need API 21, so older devices keep the untinted image.
    if (((dirtyFlags & 0x11L) != 0) && (getBuildSdkInt() >= 21)) {
      // api target 21

      this.img.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorValue));
    }
    if ((dirtyFlags & 0x18L) != 0) {

      com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView0, show);
    }
    // Only invalidateAll sets 0x10, so the background and listener are set up once per full
    // refresh.
    if ((dirtyFlags & 0x10L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
      this.tryAgain.setOnClickListener(mCallback37);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // again != null
    boolean againJavaLangObjectNull = false;
    // again
    com.renralin.mvvm.main.base.TryAgain again = mAgain;


    // sourceId is ignored because only one listener exists; the handler is read once into a local
    // so the check and the call use the same object, and a null handler makes the click do
    // nothing.
    againJavaLangObjectNull = (again) != (null);
    if (againJavaLangObjectNull) {


      again.run();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so there is nothing to react to.
    return false;
  }

  /**
   * flag mapping
   *   flag 0 (0x1L): isGray
   *   flag 1 (0x2L): again
   *   flag 2 (0x4L): visit
   *   flag 3 (0x8L): show
   *   flag 4 (0x10L): null
   *   flag 5 (0x20L): isGray ? @color/bg_gray : @color/white
   *   flag 6 (0x40L): isGray ? @color/bg_gray : @color/white
  flag mapping end*/
}

/*
 * Connects the view_error layout to four bindable values and two click handlers. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later reads
 * and clears those bits and updates only the views that depend on them. A full refresh (bit 0x10,
 * set from the constructor through invalidateAll) applies one-time setup such as the button
 * background, the underlined help text and both click listeners, together with the image tint and
 * root visibility. Clicks arrive in _internalCallbackOnClick, which picks the TryAgain or
 * VisitHelp handler by source id. Setters and executeBindings touch mDirtyFlags only under the
 * instance lock.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

public class ViewErrorBindingImpl extends ViewErrorBinding implements com.renralin.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only title is located by its resource id, into slot 5 of the six-slot array; the other views
    // are found through their binding tags and fill slots 0 to 4.
    sViewsWithIds.put(R.id.title, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback10;
  private final android.view.View.OnClickListener mCallback11;

  public ViewErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the layout once and returns the views in the slots given by sViewsWithIds
    // and the tags; 6 is the array length.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields are registered, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
    // The tags used to find these views are cleared once mapping is done; title is not touched
    // because it was found by id.
    this.button.setTag(null);
    this.img.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.needHelp.setTag(null);
    this.visit.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new com.renralin.generated.callback.OnClickListener(this, 1);
    mCallback11 = new com.renralin.generated.callback.OnClickListener(this, 2);
    // Replaces the -1 initial value with the full-refresh bit, so the first pass runs the one-time
    // setup plus the tint and visibility blocks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops any pending variable bits, which is enough because 0x10
        // alone selects every block in executeBindings.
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
    // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id returns
    // false and changes nothing. The boolean casts unbox, so passing null for isGray or show
    // throws.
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
      // Bit 0x1 marks the image tint for recomputation; the views themselves are only updated
      // later, in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setAgain(@Nullable com.renralin.mvvm.main.base.TryAgain Again) {
    this.mAgain = Again;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setVisit(@Nullable com.renralin.mvvm.main.base.VisitHelp Visit) {
    this.mVisit = Visit;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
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
    // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit again
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isGray = mIsGray;
    int colorValue = 0;
    com.renralin.mvvm.main.base.TryAgain again = mAgain;
    com.renralin.mvvm.main.base.VisitHelp visit = mVisit;
    boolean show = mShow;
    // Example: setIsGray(true) sets 0x1, 0x1 & 0x11 is nonzero, and colorValue becomes the bg_gray
    // color resolved through img's context; a full refresh also enters here through 0x10.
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
    // Runs only after invalidateAll, since no setter sets 0x10. The listeners read mAgain and
    // mVisit when clicked, so replacing a handler needs no rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
      this.button.setOnClickListener(mCallback10);
      com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.needHelp, true);
      com.renralin.mvvm.main.base.BindingAdaptersKt.setUnderlineText(this.visit, this.visit.getResources().getString(R.string.Visit_Help_Center));
      com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.visit, true);
      this.visit.setOnClickListener(mCallback11);
    }
    // setImageTintList exists from API 21, so on older devices the computed color is not applied.
    if (((dirtyFlags & 0x11L) != 0) && (getBuildSdkInt() >= 21)) {
      // api target 21

      this.img.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorValue));
    }
    // The root's visibility follows show when show changed (0x8) or on a full refresh (0x10).
    if ((dirtyFlags & 0x18L) != 0) {

      com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView0, show);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source id 1 comes from the button's listener and 2 from the visit button's, as given when
    // the listeners were created.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // again != null
        boolean againJavaLangObjectNull = false;
        // again
        com.renralin.mvvm.main.base.TryAgain again = mAgain;



        // The handler is read into a local once, so the check and the call use the same object;
        // with no handler set, the click does nothing.
        againJavaLangObjectNull = (again) != (null);
        if (againJavaLangObjectNull) {



          again.run();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // visit != null
        boolean visitJavaLangObjectNull = false;
        // visit
        com.renralin.mvvm.main.base.VisitHelp visit = mVisit;



        // A null VisitHelp likewise makes the click on the help button do nothing.
        visitJavaLangObjectNull = (visit) != (null);
        if (visitJavaLangObjectNull) {



          visit.visitToHelpCenter();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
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

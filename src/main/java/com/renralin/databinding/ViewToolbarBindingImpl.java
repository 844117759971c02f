/*
 * Keeps a bit set of changed values and applies only the changed ones to the toolbar views when a
 * rebind runs. Each setter stores its value, sets one dirty bit, notifies observers under its
 * property id and requests a rebind. executeBindings then copies and clears the bits under the
 * lock and updates visibility, text, image, click listeners and background for the bits it finds.
 * Taps on back and refresh come back through _internalCallbackOnClick, which forwards them to the
 * current Back or RightClick handler if one is set.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.generated.callback.OnClickListener;

public class ViewToolbarBindingImpl extends ViewToolbarBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no extra views mapped
     * by id, so mapBindings locates all four views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback45;
    /**
     * These listeners are created once in the constructor and reused. The ids 1 and 2 they carry
     * are the sourceId values that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback44;

    public ViewToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: index 0 is the root ConstraintLayout, 1 is back, 2
        // is the title TextView and 3 is refresh, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 2);
        mCallback44 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x40, so the first
        // executeBindings applies every value plus the one-time listeners and background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x40 alone makes every block in
                // executeBindings run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit 0x40, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged, for
        // example 32 for title. An unlisted id returns false, which tells the caller that this
        // layout has no such variable.
        if (10 == variableId) {
            setIsRightControl((boolean) variable);
        }
        else if (9 == variableId) {
            setIsLeftControl((boolean) variable);
        }
        else if (2 == variableId) {
            setBack((com.renralin.mvvm.main.base.Back) variable);
        }
        else if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setIconRight((android.graphics.drawable.Drawable) variable);
        }
        else if (20 == variableId) {
            setRightClick((com.renralin.mvvm.main.base.RightClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRightControl(boolean IsRightControl) {
        this.mIsRightControl = IsRightControl;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it; the
            // field value itself is written before the lock is taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters called in a row fold into one pass over the OR-ed bits.
        super.requestRebind();
    }
    @Override
    public void setIsLeftControl(boolean IsLeftControl) {
        this.mIsLeftControl = IsLeftControl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBack(@Nullable com.renralin.mvvm.main.base.Back Back) {
        this.mBack = Back;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIconRight(@Nullable android.graphics.drawable.Drawable IconRight) {
        this.mIconRight = IconRight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRightClick(@Nullable com.renralin.mvvm.main.base.RightClick RightClick) {
        this.mRightClick = RightClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a single pass works from a consistent snapshot
        // even if a setter changes a field meanwhile.
        boolean isRightControl = mIsRightControl;
        boolean isLeftControl = mIsLeftControl;
        com.renralin.mvvm.main.base.Back back = mBack;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable iconRight = mIconRight;
        com.renralin.mvvm.main.base.RightClick rightClick = mRightClick;
        // 0x41 combines isRightControl's bit with the full-refresh bit. For example, after
        // setIsRightControl(false) the flags hold 0x1, 0x1 & 0x41 is nonzero, and refresh is set
        // to GONE.
        if ((dirtyFlags & 0x41L) != 0) {

            if ((dirtyFlags & 0x41L) != 0) {
                if(isRightControl) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            refresh.setVisibility(((isRightControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x42L) != 0) {

            if ((dirtyFlags & 0x42L) != 0) {
                if(isLeftControl) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            this.back.setVisibility(((isLeftControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Only the full-refresh bit reaches this block, so the click listeners and the accent
        // background are applied at construction and after invalidateAll, not on ordinary setter
        // calls.
        if ((dirtyFlags & 0x40L) != 0) {

            this.back.setOnClickListener(mCallback44);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setBgAccent(this.mboundView0, true);
            this.refresh.setOnClickListener(mCallback45);
        }
        // 0x48 is title's bit 0x8 plus 0x40; a null title is passed to the adapter unchanged.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // 0x50 pairs iconRight's bit 0x10 with 0x40, so the refresh image follows iconRight,
        // including null.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.refresh, iconRight);
        }
    }

    /**
     * sourceId 1 comes from mCallback44 on back, and 2 comes from mCallback45 on refresh. Handlers
     * are read at tap time rather than during a rebind, which is why the back and rightClick bits
     * 0x4 and 0x20 drive no view update.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.renralin.mvvm.main.base.RightClick rightClick = mRightClick;
                // rightClick != null
                boolean rightClickJavaLangObjectNull = (rightClick) != (null);
                // With no RightClick set, a tap on refresh does nothing.
                if (rightClickJavaLangObjectNull) {



                    rightClick.onRightClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.renralin.mvvm.main.base.Back back = mBack;
                // back != null
                boolean backJavaLangObjectNull = (back) != (null);
                // With no Back set, a tap on back does nothing.
                if (backJavaLangObjectNull) {



                    back.back();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so no
        // field change ever needs handling.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRightControl
        flag 1 (0x2L): isLeftControl
        flag 2 (0x4L): back
        flag 3 (0x8L): title
        flag 4 (0x10L): iconRight
        flag 5 (0x20L): rightClick
        flag 6 (0x40L): null
        flag 7 (0x80L): isLeftControl ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isLeftControl ? View.VISIBLE : View.GONE
        flag 9 (0x200L): isRightControl ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isRightControl ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds a toolbar layout's views (buttons, images, text views, the root layout and a plain view)
 * to a set of typed variables and routes their clicks to handler objects. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock, notifies observers and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * matches. The bit 0x8000, set by invalidateAll, is part of every mask, so a full invalidate
 * refreshes everything and also runs the one-time listener, tint and background setup. Four
 * callback objects with ids 1 to 4 call back into _internalCallbackOnClick, which calls the
 * matching handler only if one is set.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener interface lets the four OnClickListener objects created in
 * the constructor pass each click, with its id, back to this object.
 */
public class ViewToolbarSuperBindingImpl extends ViewToolbarSuperBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views that are
     * reached only by id; mapBindings receives them as they are.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout at index 0 and the plain view at index 6 are held here because
     * executeBindings sets their visibility and, for the view, its background.
     */
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    public ViewToolbarSuperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array that mapBindings fills; indices 0 to 8 are all
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewToolbarSuperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are cast out of the bindings array in the order the superclass constructor
        // takes them; the casts fail with ClassCastException if the layout puts a different view
        // type at an index.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, leaving them free for other
        // use.
        this.back.setTag(null);
        this.calendar.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.prompter.setTag(null);
        this.refresh.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Links the binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback33 = new com.renralin.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.renralin.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.renralin.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flag value with 0x8000 and schedules the first full pass,
        // so every view is set before first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x8000 is included in every
                // test mask in executeBindings and so already covers each variable's bit.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since there are no included layouts whose
            // bindings could also be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the value unused and return false, so the caller can tell the variable
        // does not belong to this layout. A null passed for an int or boolean variable throws
        // NullPointerException when it is unboxed.
        boolean variableSet = true;
        // numeric binding variable ids
        if (24 == variableId) {
            setRightControlTint((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setLeftControl((java.lang.Integer) variable);
        }
        else if (28 == variableId) {
            setShowPrompter((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setEnable((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setRightControlSelected((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setLeftControlTint((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setRightControl((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setCurrentDate((com.renralin.model.Date) variable);
        }
        else if (4 == variableId) {
            setCurrentDateClick((com.renralin.mvvm.main.base.DateClick) variable);
        }
        else if (22 == variableId) {
            setRightControlClick((com.renralin.mvvm.main.base.RightClick) variable);
        }
        else if (13 == variableId) {
            setLeftControlClick((com.renralin.mvvm.main.base.Back) variable);
        }
        else if (19 == variableId) {
            setPrompterControlClick((com.renralin.mvvm.main.base.RightClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightControlTint(int RightControlTint) {
        this.mRightControlTint = RightControlTint;
    }
    @Override
    public void setLeftControl(int LeftControl) {
        this.mLeftControl = LeftControl;
        // Setting the bit under the same lock that executeBindings uses to read and clear the
        // flags means a change made during a pass is kept for the next pass instead of being lost.
        // The bit is set before requestRebind so the scheduled pass sees it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setShowPrompter(boolean ShowPrompter) {
        this.mShowPrompter = ShowPrompter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEnable(boolean Enable) {
        this.mEnable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setRightControlSelected(boolean RightControlSelected) {
        this.mRightControlSelected = RightControlSelected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setLeftControlTint(int LeftControlTint) {
        this.mLeftControlTint = LeftControlTint;
    }
    @Override
    public void setRightControl(int RightControl) {
        this.mRightControl = RightControl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setCurrentDate(@Nullable com.renralin.model.Date CurrentDate) {
        this.mCurrentDate = CurrentDate;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCurrentDateClick(@Nullable com.renralin.mvvm.main.base.DateClick CurrentDateClick) {
        this.mCurrentDateClick = CurrentDateClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRightControlClick(@Nullable com.renralin.mvvm.main.base.RightClick RightControlClick) {
        this.mRightControlClick = RightControlClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLeftControlClick(@Nullable com.renralin.mvvm.main.base.Back LeftControlClick) {
        this.mLeftControlClick = LeftControlClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPrompterControlClick(@Nullable com.renralin.mvvm.main.base.RightClick PrompterControlClick) {
        this.mPrompterControlClick = PrompterControlClick;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step; any setter that runs
        // afterwards sets fresh bits and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every field into a local so that all views in this pass use one consistent set of
        // values, even if a setter runs meanwhile.
        int leftControl = mLeftControl;
        boolean showPrompter = mShowPrompter;
        int textColor = mTextColor;
        boolean enable = mEnable;
        boolean rightControlSelected = mRightControlSelected;
        java.lang.String subtitle = mSubtitle;
        int rightControl = mRightControl;
        java.lang.String title = mTitle;
        com.renralin.model.Date currentDate = mCurrentDate;
        com.renralin.mvvm.main.base.DateClick currentDateClick = mCurrentDateClick;
        com.renralin.mvvm.main.base.RightClick rightControlClick = mRightControlClick;
        com.renralin.mvvm.main.base.Back leftControlClick = mLeftControlClick;
        com.renralin.mvvm.main.base.RightClick prompterControlClick = mPrompterControlClick;
        boolean leftControl1 = false;
        boolean subtitleNotEmpty = false;
        boolean titleNotEmpty = false;
        boolean currentDateNotNull = false;
        java.lang.String currentDateNotNullCurrentDateName = null;

        // Each mask pairs a variable's bit with 0x8000; for example, setLeftControl sets 0x2, and
        // 0x2 & 0x8002 is non-zero, so the back button is recomputed.
        if ((dirtyFlags & 0x8002L) != 0) {
                // read leftControl != 0
                leftControl1 = (leftControl) != (0);
        }
        // A null subtitle counts as not empty: for null the ternary yields false and its negation
        // is true, so the view is shown. For "" equals gives true, the negation is false, and the
        // subtitle is hidden.
        if ((dirtyFlags & 0x8040L) != 0) {
                // read !(subtitle != null ? subtitle.equals("") : false)
                subtitleNotEmpty = !((subtitle) != (null) ? subtitle.equals("") : false);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
                // read !(title != null ? title.equals("") : false)
                titleNotEmpty = !((title) != (null) ? title.equals("") : false);
        }
        // With no current date both flags stay false and the name stays null, so the calendar and
        // date views are hidden and the date text is cleared.
        if ((dirtyFlags & 0x8400L) != 0) {

                // read currentDate != null
                currentDateNotNull = (currentDate) != (null);
                // read currentDate != null ? currentDate.getName() : null
                currentDateNotNullCurrentDateName = ((currentDate) != (null) ? (currentDate.getName()) : (null));
        }
        if ((dirtyFlags & 0x8002L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setImageResource(this.back, leftControl);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.back, leftControl1);
        }
        // Runs only when 0x8000 is set, since no variable's bit reaches this block. It applies the
        // accent tints, the click listeners and the oval background once, rather than on every
        // variable change.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.back, true);
            this.back.setOnClickListener(mCallback32);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.calendar, true);
            this.date.setOnClickListener(mCallback31);
            // The background drawable comes from ContextKt.getOval, called with the root view's
            // context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, com.renralin.extentions.ContextKt.getOval(getRoot().getContext()));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.prompter, true);
            this.prompter.setOnClickListener(mCallback34);
            this.refresh.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x8400L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.calendar, currentDateNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, currentDateNotNullCurrentDateName);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.date, currentDateNotNull);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            // The enable flag shows or hides the whole root layout, not just single controls.
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView0, enable);
        }
        if ((dirtyFlags & 0x8020L) != 0) {

            // rightControlSelected only toggles the visibility of the plain view at index 6, which
            // was given the oval background during the full pass.
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView6, rightControlSelected);
        }
        if ((dirtyFlags & 0x8004L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.prompter, showPrompter);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            // Only the image follows rightControl; the refresh button's visibility is not bound
            // here.
            com.renralin.mvvm.main.base.BindingAdaptersKt.setImageResource(this.refresh, rightControl);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.subtitle, subtitleNotEmpty);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            // textColor is applied to the subtitle only; the title's color is not set by this
            // binding.
            this.subtitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.title, titleNotEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dateClick_mCurrentDateClick != null
        boolean dateClickMCurrentDateClickJavaLangObjectNull = false;
        // dateClick_mCurrentDateClick
        com.renralin.mvvm.main.base.DateClick dateClickMCurrentDateClick = null;
        // rightClick_mRightControlClick
        com.renralin.mvvm.main.base.RightClick rightClickMRightControlClick = null;
        // rightClick_mRightControlClick != null
        boolean rightClickMRightControlClickJavaLangObjectNull = false;
        // back_mLeftControlClick
        com.renralin.mvvm.main.base.Back backMLeftControlClick = null;
        // mPrompterControlClick
        com.renralin.mvvm.main.base.RightClick mPrompterControlClick = this.mPrompterControlClick;
        // back_mLeftControlClick != null
        boolean backMLeftControlClickJavaLangObjectNull = false;
        // mPrompterControlClick != null
        boolean mPrompterControlClickJavaLangObjectNull = false;



        // Reads the handler field at click time rather than a value captured during binding, so a
        // handler set after the last pass still receives the click. A sourceId outside 1 to 4
        // matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // dateClick_mCurrentDateClick != null
                dateClickMCurrentDateClickJavaLangObjectNull = (mCurrentDateClick) != (null);
                // dateClick_mCurrentDateClick
                dateClickMCurrentDateClick = mCurrentDateClick;




                // When no date handler is set, a click on the date view does nothing.
                if ((dateClickMCurrentDateClickJavaLangObjectNull)) {


                    dateClickMCurrentDateClick.onDateClick();
                }
                break;
            }
            case 3: {
                // rightClick_mRightControlClick
                rightClickMRightControlClick = mRightControlClick;
                // rightClick_mRightControlClick != null
                rightClickMRightControlClickJavaLangObjectNull = (mRightControlClick) != (null);




                if (rightClickMRightControlClickJavaLangObjectNull) {


                    rightClickMRightControlClick.onRightClick();
                }
                break;
            }
            case 2: {
                // back_mLeftControlClick
                backMLeftControlClick = mLeftControlClick;
                // back_mLeftControlClick != null
                backMLeftControlClickJavaLangObjectNull = (mLeftControlClick) != (null);




                if (backMLeftControlClickJavaLangObjectNull) {


                    backMLeftControlClick.back();
                }
                break;
            }
            // Here mPrompterControlClick is the local copy taken at method entry, which shadows
            // the field of the same name, so the null check and the call use the same reference.
            case 4: {
                // mPrompterControlClick != null
                mPrompterControlClickJavaLangObjectNull = (mPrompterControlClick) != (null);




                if (mPrompterControlClickJavaLangObjectNull) {


                    mPrompterControlClick.onPrompterClick();
                }
                break;
            }
        }
    }

    /**
     * Returning false means no observable field change ever marks this binding dirty; only the
     * setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): leftControl
        flag 2 (0x4L): showPrompter
        flag 3 (0x8L): textColor
        flag 4 (0x10L): enable
        flag 5 (0x20L): rightControlSelected
        flag 6 (0x40L): subtitle
        flag 8 (0x100L): rightControl
        flag 9 (0x200L): title
        flag 10 (0x400L): currentDate
        flag 11 (0x800L): currentDateClick
        flag 12 (0x1000L): rightControlClick
        flag 13 (0x2000L): leftControlClick
        flag 14 (0x4000L): prompterControlClick
        flag 15 (0x8000L): null
    flag mapping end*/
}

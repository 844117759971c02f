/*
 * Binds the privacy variant of the timeout layout: the gray flag tints the image, the show flag
 * sets the root's visibility, the retry text runs a TryAgain action and the visit button runs a
 * VisitHelp action. Each setter stores its value, sets a dirty bit under the lock, notifies
 * observers and requests a rebind. executeBindings takes and clears the bits, then reapplies only
 * the matching views. Bit 0x10, set by invalidateAll, also applies the accent colours, the
 * underlined help text and both click listeners. Clicks read the current action fields when they
 * fire.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

public class ViewTimeoutForPrivacyBindingImpl extends ViewTimeoutForPrivacyBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        // Title and subtitle have ids but no expressions, so they take slots 5 and 6 after the
        // five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.subtitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public ViewTimeoutForPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6. For example, slot 6 is cast to subtitle and slot 4 to the
        // visit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTimeoutForPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needHelp.setTag(null);
        this.tryAgain.setTag(null);
        this.visit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 match the cases in _internalCallbackOnClick: 1 runs the retry action, 2
        // opens the help centre.
        mCallback19 = new com.renralin.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is needed: masks 0x11 and 0x18 both include it, so the first pass
                // does tint, visibility and all the one-time setup.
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
        // Sends each variable id to its typed setter, using the same id that setter notifies. A
        // wrong type throws ClassCastException, a null for the boolean ids throws
        // NullPointerException on unboxing, and an unknown id returns false.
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

    /**
     * Bit 0x1 is matched by mask 0x11; for example, setIsGray(false) gives a white tint on the
     * next pass.
     */
    public void setIsGray(boolean IsGray) {
        this.mIsGray = IsGray;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no view step; the click handler reads mAgain when the click happens.
     */
    public void setAgain(@Nullable com.renralin.mvvm.main.base.TryAgain Again) {
        this.mAgain = Again;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 also matches no view step; visit matters only when the visit button is clicked.
     */
    public void setVisit(@Nullable com.renralin.mvvm.main.base.VisitHelp Visit) {
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is matched only by mask 0x18, so this reruns just the visibility step.
     */
    public void setShow(boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps any bit set by a setter
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isGray = mIsGray;
        boolean show = mShow;
        int imgTintColor = 0;

        // After invalidateAll the flags are 0x10, and 0x10 & 0x11 is nonzero, so the tint colour
        // is resolved on the first pass whatever isGray holds.
        if ((dirtyFlags & 0x11L) != 0) {
            dirtyFlags |= isGray ? 0x40L : 0x20L;
            // gray or white tint depending on isGray
            if (isGray) {
                imgTintColor = getColorFromResource(this.img, R.color.bg_gray);
            } else {
                imgTintColor = getColorFromResource(this.img, R.color.white);
            }
        }
        // setImageTintList needs API 21, so older devices keep the untinted image.
        if ((dirtyFlags & 0x11L) != 0 && getBuildSdkInt() >= 21) {
            this.img.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(imgTintColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView0, show);
        }
        // Runs only under the reset bit: accent text, the retry background, the underlined help
        // text and both click listeners are set here once, and no setter touches them again.
        if ((dirtyFlags & 0x10L) != 0) {
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.needHelp, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            this.tryAgain.setOnClickListener(mCallback18);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setUnderlineText(this.visit, this.visit.getResources().getString(R.string.Visit_Help_Center));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.visit, true);
            this.visit.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visit != null
        boolean visitJavaLangObjectNull = false;
        // visit
        com.renralin.mvvm.main.base.VisitHelp visit = mVisit;
        // again != null
        boolean againJavaLangObjectNull = false;
        // again
        com.renralin.mvvm.main.base.TryAgain again = mAgain;

        // Each case checks its action for null first, so a click with no action set does nothing.
        switch(sourceId) {
            case 1: {
                // again != null
                againJavaLangObjectNull = (again) != (null);
                if (againJavaLangObjectNull) {
                    again.run();
                }
                break;
            }
            case 2: {
                // visit != null
                visitJavaLangObjectNull = (visit) != (null);
                if (visitJavaLangObjectNull) {
                    visit.visitToHelpCenter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isGray
        flag 1 (0x2L): again
        flag 2 (0x4L): visit
        flag 3 (0x8L): show
        flag 4 (0x10L): null
    flag mapping end*/
}

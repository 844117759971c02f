/*
 * Binds the six alert values to the alert_from_server views. Each setter stores its value, sets
 * one bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later takes
 * and clears the flags and updates only the views whose inputs changed. The two load flags
 * interlock the buttons: while one side loads, the other side's button is disabled and given false
 * for setAccentTextColorOrGrey. Bit 0x40 stands for a full refresh, and only that bit applies the
 * progress bar accent colour.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renralin.BR;
import com.renralin.mvvm.main.base.BindingAdaptersKt;

public class AlertFromServerBindingImpl extends AlertFromServerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With sViewsWithIds null, mapBindings finds the views only by their binding tags: slot 0
        // is the root, and slots 1 to 6 are title, subtitle, leftBtn, leftProgress, rightBtn and
        // rightProgress.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public AlertFromServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertFromServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Removes the binding tag from each view once the view has been found.
        this.leftBtn.setTag(null);
        this.leftProgress.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightBtn.setTag(null);
        this.rightProgress.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view, including the progress
        // bar colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Ids are compared with BR constants. An id this binding does not use returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.leftText == variableId) {
            setLeftText((String) variable);
        }
        else if (BR.rightLoad == variableId) {
            setRightLoad((Boolean) variable);
        }
        else if (BR.rightText == variableId) {
            setRightText((String) variable);
        }
        else if (BR.leftLoad == variableId) {
            setLeftLoad((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter takes the same steps: store the value, set its bit under the lock, notify, then
     * request a rebind. The bits are leftText 0x1, rightLoad 0x2, rightText 0x4, leftLoad 0x8,
     * title 0x10 and subtitle 0x20.
     */
    public void setLeftText(@Nullable String LeftText) {
        this.mLeftText = LeftText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leftText);
        super.requestRebind();
    }
    public void setRightLoad(@Nullable Boolean RightLoad) {
        this.mRightLoad = RightLoad;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightLoad);
        super.requestRebind();
    }
    public void setRightText(@Nullable String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }
    public void setLeftLoad(@Nullable Boolean LeftLoad) {
        this.mLeftLoad = LeftLoad;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.leftLoad);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets its bit again and its change is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String leftText = mLeftText;
        Boolean rightLoad = mRightLoad;
        String rightText = mRightText;
        Boolean leftLoad = mLeftLoad;
        String title = mTitle;
        String subtitle = mSubtitle;

        boolean showLeftText = false;
        boolean rightLoading = false;
        boolean notRightLoading = false;
        boolean showRightText = false;
        boolean leftLoading = false;
        boolean notLeftLoading = false;
        boolean showTitle = false;
        boolean showSubtitle = false;

        // texts are compared by value with the empty literal
        if ((dirtyFlags & 0x41L) != 0) {
            // A null text is not equal to the empty literal, so null counts as shown; only an
            // exactly empty text sets the flag to false.
            showLeftText = !("").equals(leftText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset load flag means not loading.
            rightLoading = ViewDataBinding.safeUnbox(rightLoad);
            notRightLoading = !rightLoading;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            showRightText = !("").equals(rightText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            leftLoading = ViewDataBinding.safeUnbox(leftLoad);
            notLeftLoading = !leftLoading;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            showTitle = !("").equals(title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            showSubtitle = !("").equals(subtitle);
        }

        // Each block's mask is its input's own bit plus 0x40. For example, setTitle alone leaves
        // flags at 0x10, which matches 0x50 but not 0x41, so only the title is rewritten.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.leftBtn, leftText);
            BindingAdaptersKt.show(this.leftBtn, showLeftText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // While the right side loads, notRightLoading is false, so the left button is disabled
            // and gets false for its accent colour. The same flag goes to setInvisible for the
            // right button, and rightLoading goes to show for the right progress bar.
            BindingAdaptersKt.setAccentTextColorOrGrey(this.leftBtn, notRightLoading);
            this.leftBtn.setEnabled(notRightLoading);
            BindingAdaptersKt.setInvisible(this.rightBtn, notRightLoading);
            BindingAdaptersKt.show(this.rightProgress, rightLoading);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Mirrors the right-side block: leftLoad drives the left button and progress bar and
            // the enabled state and colour of the right button.
            BindingAdaptersKt.setInvisible(this.leftBtn, notLeftLoading);
            BindingAdaptersKt.show(this.leftProgress, leftLoading);
            BindingAdaptersKt.setAccentTextColorOrGrey(this.rightBtn, notLeftLoading);
            this.rightBtn.setEnabled(notLeftLoading);
        }
        // Runs only after invalidateAll, since no setter sets 0x40; both bars get accent colour
        // true.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdaptersKt.setProgressBarAccentColor(this.leftProgress, true);
            BindingAdaptersKt.setProgressBarAccentColor(this.rightProgress, true);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.rightBtn, rightText);
            BindingAdaptersKt.show(this.rightBtn, showRightText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
            BindingAdaptersKt.show(this.subtitle, showSubtitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
            BindingAdaptersKt.show(this.title, showTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x40;
     * hasPendingBindings reports true for any nonzero value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives the no-internet view with four variables: a gray flag, a retry action, a help action and
 * a show flag. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind, and
 * executeBindings later reads and clears those bits so it updates only the affected views. The
 * gray flag picks the image tint and the show flag goes to the root layout. A full invalidation
 * also styles the button and the help texts and attaches two click listeners, whose clicks come
 * back through _internalCallbackOnClick to run the action held at click time.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.generated.callback.OnClickListener;

public class ViewNoInternetBindingImpl extends ViewNoInternetBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id are found by it, and the value is their slot in the array filled
        // by mapBindings, so title lands in slot 5 and subtitle in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-change bits, read and written only under this object's lock: 0x1 gray flag, 0x2
     * retry action, 0x4 help action, 0x8 show flag, 0x10 full rebind. The field starts with every
     * bit set, and the constructor's invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewNoInternetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 4 are the image, the two texts and the
        // button, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewNoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Clears the tags that marked these views for mapping.
        this.button.setTag(null);
        this.img.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.needHelp.setTag(null);
        this.visit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so any pending bits collapse into the single
                // full-rebind bit, which every block in executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter,
            // since each setter ORs in a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false so the caller knows this layout lacks that variable, and a null
        // for a boolean variable throws NullPointerException on unboxing.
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

    public void setIsGray(boolean IsGray) {
        this.mIsGray = IsGray;
        // The field is written before the bit is set, so the pass this bit triggers, which clears
        // the bits before reading the fields, sees the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAgain(@Nullable com.renralin.mvvm.main.base.TryAgain Again) {
        this.mAgain = Again;
        synchronized(this) {
            // No block in executeBindings tests this bit, or the help action's 0x4, because the
            // actions are read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVisit(@Nullable com.renralin.mvvm.main.base.VisitHelp Visit) {
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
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
        // Takes and zeroes the pending bits in one locked step, so a setter called during binding
        // leaves a fresh bit that leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isGray = mIsGray;
        com.renralin.mvvm.main.base.TryAgain again = mAgain;
        com.renralin.mvvm.main.base.VisitHelp visit = mVisit;
        boolean show = mShow;
        int androidxDatabindingViewDataBindingSafeUnboxIsGray = 0;
        // Example: setIsGray(true) leaves 0x1, so 0x1 & 0x11 is nonzero and the tint becomes
        // bg_gray, while 0x1 & 0x18 is zero and the show adapter is skipped.
        if ((dirtyFlags & 0x11L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxIsGray = isGray ? getColorFromResource(this.img, R.color.bg_gray) : getColorFromResource(this.img, R.color.white);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Styling and listener wiring depend on no variable, so they run only on a full
            // rebind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            this.button.setOnClickListener(mCallback1);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.needHelp, true);
            com.renralin.mvvm.main.base.
                    BindingAdaptersKt.setUnderlineText(this.visit, this.visit.getResources().getString(R.string.Visit_Help_Center));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.visit, true);
            this.visit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // setImageTintList exists only from API 21, so older devices leave the image untinted.
            if(getBuildSdkInt() >= 21) {

                this.img.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsGray));
            }
        }
        // Runs when the show flag changed or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.rootLayout, show);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renralin.mvvm.main.base.VisitHelp visit = mVisit;
        com.renralin.mvvm.main.base.TryAgain again = mAgain;
        // visit != null
        boolean visitJavaLangObjectNull = false;
        // again != null
        boolean againJavaLangObjectNull = false;



        // sourceId 1 is the button listener and 2 the help text listener, and a null action makes
        // the click do nothing. The fields were copied to locals first, so a concurrent setter
        // cannot null them between the check and the call.
        switch(sourceId) {
            case 2: {
                visitJavaLangObjectNull = (visit) != (null);
                if (visitJavaLangObjectNull) {



                    visit.visitToHelpCenter();
                }
                break;
            }
            case 1: {
                againJavaLangObjectNull = (again) != (null);
                if (againJavaLangObjectNull) {



                    again.run();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields to super, so no field change ever requests
        // a rebind here.
        return false;
    }
}

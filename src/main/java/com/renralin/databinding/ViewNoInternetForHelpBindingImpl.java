/*
 * Binds the help-screen no-internet view. Setters store the gray flag, the retry action and the
 * show flag, set a bit in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits to tint the image and pass the show flag to the root layout, and on a full invalidation it
 * styles the retry view and attaches its one click listener, which runs the retry action held at
 * click time.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.generated.callback.OnClickListener;

public class ViewNoInternetForHelpBindingImpl extends ViewNoInternetForHelpBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and subtitle are found by id and placed in slots 3 and 4 of the mapped array.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 gray flag, 0x2 retry action, 0x8
     * show flag, 0x10 full rebind. The constructor's invalidateAll replaces the initial all-ones
     * value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewNoInternetForHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 image, 2 retry view, 3 title, 4 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNoInternetForHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.img.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tryAgain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x10, which every block in executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those the setters pass to notifyPropertyChanged, and an unknown id returns
        // false. A null for a boolean variable fails on unboxing.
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAgain(@Nullable com.renralin.mvvm.main.base.TryAgain Again) {
        this.mAgain = Again;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVisit(@Nullable com.renralin.mvvm.main.base.VisitHelp Visit) {
        this.mVisit = Visit;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isGray = mIsGray;
        com.renralin.mvvm.main.base.TryAgain again = mAgain;
        boolean show = mShow;
        int androidxDatabindingViewDataBindingSafeUnboxIsGray = 0;
        // Example right after construction: the bits are 0x10, so 0x10 & 0x11 is nonzero and, with
        // mIsGray still false, the tint is white. 0x10 & 0x18 is also nonzero, so show receives
        // false.
        if ((dirtyFlags & 0x11L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxIsGray = isGray ? getColorFromResource(this.img, R.color.bg_gray) : getColorFromResource(this.img, R.color.white);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // setImageTintList exists only from API 21, so older devices skip the tint.
            if(getBuildSdkInt() >= 21) {

                this.img.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsGray));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.rootLayout, show);
        }
        // The background and listener depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            this.tryAgain.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renralin.mvvm.main.base.TryAgain again = mAgain;
        // again != null
        boolean AgainJavaLangObjectNull = false;



        // sourceId is ignored because only one listener exists. The local copy keeps a concurrent
        // setAgain(null) from nulling the field between the check and the call.
        AgainJavaLangObjectNull = (again) != (null);
        if (AgainJavaLangObjectNull) {


            again.run();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}

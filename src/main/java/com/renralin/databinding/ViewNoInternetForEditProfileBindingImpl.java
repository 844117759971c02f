/*
 * Binds the edit-profile no-internet view. Setters for the retry action, the help action and the
 * show flag store the value, set a bit in mDirtyFlags and request a rebind, and executeBindings
 * consumes those bits. Only the show flag changes a view from variable data. A full invalidation
 * also styles the retry and help controls and attaches their click listeners, and clicks return
 * through _internalCallbackOnClick, which runs the action held at click time.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.generated.callback.OnClickListener;

public class ViewNoInternetForEditProfileBindingImpl extends ViewNoInternetForEditProfileBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and title are found by id and placed in slots 4 and 5 of the mapped array.
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.title, 5);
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
     * Pending-change bits, guarded by this object's lock: 0x1 retry action, 0x2 help action, 0x4
     * show flag, 0x8 full rebind. The constructor's invalidateAll replaces the initial all-ones
     * value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewNoInternetForEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 retry text, 2 help prompt, 3 help button, 4 image, 5 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewNoInternetForEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.needHelp.setTag(null);
        this.tryAgain.setTag(null);
        this.visit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x8, which both blocks of executeBindings test.
                mDirtyFlags = 0x8L;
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
        // Ids match those the setters pass to notifyPropertyChanged, and an unrecognised id
        // returns false. A null for the show flag fails on unboxing.
        if (1 == variableId) {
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

    public void setAgain(@Nullable com.renralin.mvvm.main.base.TryAgain Again) {
        this.mAgain = Again;
        synchronized(this) {
            // No block in executeBindings tests bits 0x1 and 0x2, because the actions are read
            // only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVisit(@Nullable com.renralin.mvvm.main.base.VisitHelp Visit) {
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setShow(boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter called during binding leaves a
        // fresh bit and causes a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renralin.mvvm.main.base.TryAgain again = mAgain;
        com.renralin.mvvm.main.base.VisitHelp visit = mVisit;
        boolean show = mShow;
        // 0xc is the show bit plus the full-rebind bit. Example: setShow(true) leaves 0x4, and 0x4
        // & 0xc is nonzero, so the adapter receives true, while 0x4 & 0x8 is zero, so the styling
        // is not repeated.
        if ((dirtyFlags & 0xcL) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.rootLayout, show);
        }
        // Everything here is fixed styling and listener wiring, needed only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.needHelp, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            this.tryAgain.setOnClickListener(mCallback1);
            com.renralin.mvvm.main.base.
                    BindingAdaptersKt.setUnderlineText(this.visit, this.visit.getResources().getString(R.string.Visit_Help_Center));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.visit, true);
            this.visit.setOnClickListener(mCallback2);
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



        // sourceId 1 comes from the retry text and 2 from the help button, and a null action makes
        // the click a no-op. The local copies keep a concurrent setter from nulling a field
        // between the check and the call.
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
        // No observable fields were registered, so this always reports no change.
        return false;
    }
}

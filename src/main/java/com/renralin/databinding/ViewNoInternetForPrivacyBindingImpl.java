/*
 * Implements the no-internet binding by finding the views once and then applying the three
 * bindable values in batched passes driven by a bit mask of dirty flags. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings later takes and clears the mask under
 * the lock and updates only the parts whose bits are set. Setup that depends on no variable
 * (accent colors, background, underlined text, click listeners) runs only when the initial-bind
 * bit is set. Both clickable views route through numbered listeners to one callback, which reads
 * the current retry or help action at click time.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renralin.R;
import com.renralin.extentions.ContextKt;
import com.renralin.generated.callback.OnClickListener;
import com.renralin.mvvm.main.base.BindingAdaptersKt;
import com.renralin.mvvm.main.base.TryAgain;
import com.renralin.mvvm.main.base.VisitHelp;

public class ViewNoInternetForPrivacyBindingImpl extends ViewNoInternetForPrivacyBinding implements OnClickListener.Listener {

    /**
     * No included layouts. sViewsWithIds maps views that have ids but no expressions to their
     * slots in the bindings array: img 4, title 5, subtitle 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback35;
    // dirty flags: 0x1 again, 0x2 visit, 0x4 show, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public ViewNoInternetForPrivacyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 7 slots. Slots 0 to 3 hold the root and the views
        // with expressions, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewNoInternetForPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots in the order the base constructor declares (img, needHelp, subtitle, title,
        // tryAgain, visit), which differs from slot order; for example, tryAgain is slot 1 and
        // needHelp is slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (AppCompatButton) bindings[3]
            );
        this.mboundView0 =  (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needHelp.setTag(null);
        this.tryAgain.setTag(null);
        this.visit.setTag(null);
        // Ties the root view to this binding, which lets a later bind(view) return this instance.
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        mCallback35 = new OnClickListener(this, 1);
        // Starts the first pass so the initial-bind setup is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending value bits are dropped. show is still
                // reapplied because the 0xc test includes 0x8, and again and visit are read
                // directly at click time.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match those each setter passes to notifyPropertyChanged: 1 for again, 36 for
        // visit and 27 for show. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (1 == variableId) {
            setAgain((TryAgain) variable);
        }
        else if (36 == variableId) {
            setVisit((VisitHelp) variable);
        }
        else if (27 == variableId) {
            // Unboxes the Boolean, so passing null for id 27 throws NullPointerException here.
            setShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgain(@Nullable TryAgain Again) {
        // The new action takes effect on the next tryAgain click even before a rebind runs,
        // because the click callback reads mAgain directly.
        this.mAgain = Again;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setVisit(@Nullable VisitHelp Visit) {
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setShow(boolean Show) {
        // This is the only setter whose value the pass draws: bit 0x4 makes executeBindings call
        // show on the root layout.
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TryAgain again = mAgain;
        VisitHelp visit = mVisit;
        boolean show = mShow;

        // 0xc is show (0x4) or initial bind (0x8). For example, after setShow(false) alone the
        // mask is 0x4, so only visibility is updated and the setup block below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.show(this.mboundView0, show);
        }
        // Runs on the first pass and after invalidateAll; none of these values depend on a
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setAccentTextColor(this.needHelp, true);
            // The background is resolved from the root's context at bind time.
            ViewBindingAdapter.setBackground(this.tryAgain, ContextKt.getButtonAccentByContext(getRoot().getContext()));
            this.tryAgain.setOnClickListener(mCallback35);
            BindingAdaptersKt.setUnderlineText(this.visit, this.visit.getResources().getString(R.string.Visit_Help_Center));
            BindingAdaptersKt.setAccentTextColor(this.visit, true);
            this.visit.setOnClickListener(mCallback36);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // again != null
        boolean androidxDatabindingViewDataBindingSafeUnboxAgain = false;
        // again
        TryAgain again = mAgain;
        // visit
        VisitHelp visit = mVisit;
        // visit != null
        boolean androidxDatabindingViewDataBindingSafeUnboxVisit = false;

        switch(sourceId) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxAgain = (again) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxAgain) {
                    again.run();
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxVisit = (visit) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxVisit) {
                    visit.visitToHelpCenter();
                }
                break;
            }
        }
        return;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

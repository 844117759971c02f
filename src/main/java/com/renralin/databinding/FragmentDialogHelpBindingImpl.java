/*
 * Concrete binding for the help dialog layout that finds twenty-two views and applies fixed accent
 * styling to four of them. Views in slots 5 to 21 are located through the id table. The root
 * CoordinatorLayout and slots 1 to 4 (NITryAgain, timeoutTryAgain, progress, contact) have no id
 * entry; they are the views whose tags the constructor clears. The styling runs in executeBindings
 * only while dirty bit 0x1 is set. invalidateAll sets that bit, and with no variables or
 * observables it has no other source.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renralin.R;
import com.renralin.extentions.ContextKt;
import com.renralin.mvvm.main.base.BindingAdaptersKt;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;

public class FragmentDialogHelpBindingImpl extends FragmentDialogHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.web → 11 → bindings[11], which is cast to
        // AdvancedWebViewWithErrorsAndCallbacks and passed as web.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.top_wrap, 7);
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.swipeline, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.web, 11);
        sViewsWithIds.put(R.id.noInternet, 12);
        sViewsWithIds.put(R.id.timeoutImg, 13);
        sViewsWithIds.put(R.id.NITitle, 14);
        sViewsWithIds.put(R.id.NISubtitle, 15);
        sViewsWithIds.put(R.id.timeout, 16);
        sViewsWithIds.put(R.id.img, 17);
        sViewsWithIds.put(R.id.timeoutTitle, 18);
        sViewsWithIds.put(R.id.shadow_up, 19);
        sViewsWithIds.put(R.id.shadow, 20);
        sViewsWithIds.put(R.id.confirm_wrap, 21);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentDialogHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDialogHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the third argument, NITryAgain, comes from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[21]
            , (Button) bindings[4]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[12]
            , (ProgressBar) bindings[3]
            , (RelativeLayout) bindings[6]
            , (View) bindings[20]
            , (View) bindings[19]
            , (View) bindings[9]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (View) bindings[8]
            , (View) bindings[7]
            , (AdvancedWebViewWithErrorsAndCallbacks) bindings[11]
            );
        this.NITryAgain.setTag(null);
        this.contact.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.timeoutTryAgain.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind so the accent styling is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll during this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after each invalidateAll. With flags 0x1 the views are
        // styled; a later pass with flags 0 skips the block, so styling changed elsewhere is not
        // overwritten until the next invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // The accent drawable is recomputed from the root view's Context for each of the two
            // try-again views.
            ViewBindingAdapter.setBackground(this.NITryAgain, ContextKt.getButtonAccentByContext(getRoot().getContext()));
            BindingAdaptersKt.setAccentBackgroundList(this.contact, true);
            BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
            ViewBindingAdapter.setBackground(this.timeoutTryAgain, ContextKt.getButtonAccentByContext(getRoot().getContext()));
        }
    }
    /**
     * Replaced with 0x1 by the constructor's invalidateAll, since field initializers run after
     * super returns and before the rest of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

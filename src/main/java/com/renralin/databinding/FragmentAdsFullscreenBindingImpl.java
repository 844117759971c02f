/*
 * Concrete binding for the fullscreen ads layout that locates each view by id and passes it to the
 * parent's fields. It holds no view expressions. setViewModel only stores the reference, and
 * executeBindings does no more than clear the dirty flags that invalidateAll sets, so no view is
 * written from the view model here.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.fullscreenAds.FullscreenAdsViewModel;

public class FragmentAdsFullscreenBindingImpl extends FragmentAdsFullscreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, for example R.id.ads_close → 9 →
        // bindings[9] → adsClose. Slot 0 has no entry because it is the root, wrapInner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrap, 1);
        sViewsWithIds.put(R.id.holder_wrap, 2);
        sViewsWithIds.put(R.id.holder, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.fake, 5);
        sViewsWithIds.put(R.id.ads_container, 6);
        sViewsWithIds.put(R.id.countdown, 7);
        sViewsWithIds.put(R.id.image_close, 8);
        sViewsWithIds.put(R.id.ads_close, 9);
    }

    public FragmentAdsFullscreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAdsFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (View) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ImageButton) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.wrapInner.setTag(null);
        // Stores this binding on root so the static bind lookups can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which is enough to keep hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 35 is the binding id of viewModel
        if (35 == variableId) {
            setViewModel((FullscreenAdsViewModel) variable);
        }
        else {
            // Any id other than 35 is rejected and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FullscreenAdsViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so calling this alone schedules no
        // executeBindings pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x2 in the constructor's invalidateAll, since field initializers run after super
     * returns and before the rest of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

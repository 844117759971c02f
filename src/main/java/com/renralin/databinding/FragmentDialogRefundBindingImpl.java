/*
 * Binds the refund dialog layout to a RefundViewModel and keeps its views in step with the model's
 * voucher LiveData. The constructor maps the inflated view tree into a 34-slot array, hands the
 * views to the superclass fields and schedules a first rebind. setViewModel, invalidateAll and
 * voucher changes each set a bit in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits under the lock, applies accent styling and click listeners on a full
 * invalidation, and copies the voucher's title and text into the success views. Clicks on the
 * visit and ok views come back through _internalCallbackOnClick.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renralin.R;
import com.renralin.generated.callback.OnClickListener;

public class FragmentDialogRefundBindingImpl extends FragmentDialogRefundBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 12 to 33 of the
     * bindings array, so mapBindings can place them. Slots 0 to 11 hold the views whose tags are
     * cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 12);
        sViewsWithIds.put(R.id.scroll, 13);
        sViewsWithIds.put(R.id.top_wrap, 14);
        sViewsWithIds.put(R.id.top, 15);
        sViewsWithIds.put(R.id.swipeline, 16);
        sViewsWithIds.put(R.id.appBar, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.subtitle, 19);
        sViewsWithIds.put(R.id.web, 20);
        sViewsWithIds.put(R.id.noInternet, 21);
        sViewsWithIds.put(R.id.timeoutImg, 22);
        sViewsWithIds.put(R.id.NITitle, 23);
        sViewsWithIds.put(R.id.NISubtitle, 24);
        sViewsWithIds.put(R.id.timeout, 25);
        sViewsWithIds.put(R.id.img, 26);
        sViewsWithIds.put(R.id.timeoutTitle, 27);
        sViewsWithIds.put(R.id.shadow_up, 28);
        sViewsWithIds.put(R.id.shadow, 29);
        sViewsWithIds.put(R.id.confirm_wrap, 30);
        sViewsWithIds.put(R.id.success_wrap, 31);
        sViewsWithIds.put(R.id.done, 32);
        sViewsWithIds.put(R.id.ok_wrap, 33);
    }
    /**
     * Root and the accent-background container are kept privately, because the superclass exposes
     * no fields for them.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * Both listeners forward to _internalCallbackOnClick with a fixed source id: 2 for this one,
     * which goes on ok, and 1 for mCallback42, which goes on visit.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;

    public FragmentDialogRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 34 must be larger than the highest index used, 33, or mapBindings would
        // have no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the voucher LiveData, at local field
        // id 0. The casts must follow the superclass constructor's parameter order exactly, or a
        // view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks) bindings[20]
            );
        // Clears the tags that mapBindings used to find the views that carry binding expressions.
        this.NITryAgain.setTag(null);
        this.confirm.setTag(null);
        this.confirmProgress.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.needHelp.setTag(null);
        this.ok.setTag(null);
        this.progress.setTag(null);
        this.refundSuccessText1.setTag(null);
        this.refundSuccessTitle.setTag(null);
        this.timeoutTryAgain.setTag(null);
        this.visit.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same view return
        // it.
        setRootTag(root);
        mCallback43 = new com.renralin.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first executeBindings sees every field and callback already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone covers everything, because both masks in
                // executeBindings include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 voucher, 0x2 view model or 0x4 full invalidation, means a rebind is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the view-model variable id, the same one sent to notifyPropertyChanged. Any other
        // id returns false, so the caller can tell the variable was not accepted.
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.ticket.refund.RefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renralin.mvvm.main.ticket.refund.RefundViewModel ViewModel) {
        // The field is assigned before bit 0x2 is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the voucher LiveData registered in executeBindings, is observed.
        // Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoucher((androidx.lifecycle.MediatorLiveData<com.renralin.model.Voucher>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoucher(androidx.lifecycle.MediatorLiveData<com.renralin.model.Voucher> ViewModelVoucher, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Bit 0x1 then re-runs only the
        // voucher text part of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a flag set while binding runs
        // starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVoucherText = null;
        com.renralin.mvvm.main.ticket.refund.RefundViewModel viewModel = mViewModel;
        java.lang.String viewModelVoucherTitle = null;
        androidx.lifecycle.MediatorLiveData<com.renralin.model.Voucher> viewModelVoucher = null;

        // 0x7 matches any of voucher change, view model set or full invalidation, since each can
        // change the title and text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.voucher
                    viewModelVoucher = viewModel.getVoucher();
                }
                // Runs even when the LiveData is null, so that observation of a previous model's
                // voucher is dropped when the model is removed.
                updateLiveDataRegistration(0, viewModelVoucher);

                if (viewModelVoucher != null) {
                    // read viewModel.voucher.getValue()
                    com.renralin.model.Voucher viewModelVoucherValue = viewModelVoucher.getValue();

                    // When there is no voucher value, title and text stay null and both TextViews
                    // are cleared.
                    if (viewModelVoucherValue != null) {
                        // read viewModel.voucher.getValue().text
                        viewModelVoucherText = viewModelVoucherValue.getText();
                        // read viewModel.voucher.getValue().title
                        viewModelVoucherTitle = viewModelVoucherValue.getTitle();
                    }
                }
        }
        // Only a full invalidation restyles. Example: a setViewModel after the first pass leaves
        // flags at 0x2; 0x2 & 0x7 is nonzero, so the text refreshes, but 0x2 & 0x4 is 0, so
        // styling and listeners are skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            // The accent drawable comes from the root view's context, so it follows that context's
            // theme.
            ViewBindingAdapter.setBackground(this.NITryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentBackgroundList(this.confirm, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.confirmProgress, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setBgAccent(this.mboundView10, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColorOrGrey(this.needHelp, true);
            // The listeners are fixed objects created in the constructor, so setting them once per
            // full invalidation is enough.
            this.ok.setOnClickListener(mCallback43);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
            ViewBindingAdapter.setBackground(this.timeoutTryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setUnderlineText(this.visit, this.visit.getResources().getString(R.string.Visit_Help_Center));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColorOrGrey(this.visit, true);
            this.visit.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundSuccessText1, viewModelVoucherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundSuccessTitle, viewModelVoucherTitle);
        }
    }

    // sourceId 1: "visit" link, sourceId 2: "ok" button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 (visit) calls goToHelp and case 2 (ok) calls back. When no view model is set, the
        // click is ignored.
        switch(sourceId) {
            case 1: {
                com.renralin.mvvm.main.ticket.refund.RefundViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.goToHelp();
                }
                break;
            }
            case 2: {
                com.renralin.mvvm.main.ticket.refund.RefundViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

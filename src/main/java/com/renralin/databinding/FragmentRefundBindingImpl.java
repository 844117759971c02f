/*
 * Binds the refund screen's views to a RefundViewModel. It maps the inflated view tree into
 * fields, observes seven LiveData values of the view model plus two nested panel bindings, and
 * writes their values into views. Each observed change ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, rereads only the
 * LiveData whose bits are set, and updates only the views that depend on them. Bit 0x400 from
 * invalidateAll also runs one-time styling and click wiring, and bit 0x200 from setViewModel
 * forces every view-model read.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

/**
 * Serves as the click target of three OnClickListener stubs; each stub carries a source id that
 * _internalCallbackOnClick switches on.
 */
public class FragmentRefundBindingImpl extends FragmentRefundBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 23 slots; under the root in slot 0, the no-internet panel goes to
        // slot 16 and the timeout panel to slot 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"view_no_internet_for_privacy", "view_timeout"},
            new int[] {16, 17},
            new int[] {com.renralin.R.layout.view_no_internet_for_privacy,
                com.renralin.R.layout.view_timeout});
        // Views referenced only by id, with no binding expression, get slots 18 to 22; views with
        // expressions fill slots 0 to 15, so together with the two includes all 23 slots are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renralin.R.id.appBar, 18);
        sViewsWithIds.put(com.renralin.R.id.shadow, 19);
        sViewsWithIds.put(com.renralin.R.id.confirm_wrap, 20);
        sViewsWithIds.put(com.renralin.R.id.done, 21);
        sViewsWithIds.put(com.renralin.R.id.ok_wrap, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views have no public field: slot 0 is the root, slots 1 and 14 are containers
     * given accent backgrounds, and slot 6 is the page progress bar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Created in the constructor but attached to views only in the 0x400 block of executeBindings,
     * so clicks do nothing before the first pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * Builds the bindings array from the root before delegating, because the private constructor
     * needs every slot filled to hand the views to the superclass.
     */
    public FragmentRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed on is the number of observed slots, matching cases 0 to 8 of onFieldChange;
     * each cast assumes the layout puts that view type in that slot, and a mismatch fails here
     * with ClassCastException.
     */
    private FragmentRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (com.renralin.databinding.ViewNoInternetForPrivacyBinding) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.renralin.databinding.ViewTimeoutBinding) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks) bindings[5]
            );
        // Clears the lookup tags on views that carry binding expressions, now that mapBindings has
        // already found them.
        this.back.setTag(null);
        this.confirm.setTag(null);
        this.confirmProgress.setTag(null);
        // Slot 0 is the root layout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.needHelp.setTag(null);
        this.ok.setTag(null);
        this.refundSuccessText1.setTag(null);
        this.refundSuccessTitle.setTag(null);
        this.subtitle.setTag(null);
        this.successWrap.setTag(null);
        this.title.setTag(null);
        this.visit.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 3 are the cases of _internalCallbackOnClick: 1 for back, 2 for visit, 3
        // for ok.
        mCallback16 = new com.renralin.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.renralin.generated.callback.OnClickListener(this, 3);
        // Called last, after all fields and callbacks are assigned, so the first pass runs the
        // full setup and every read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending bits. Nothing is lost because 0x400 is
                // part of every mask tested in executeBindings. From the constructor it also
                // replaces the all-ones starting value of mDirtyFlags with this single bit.
                mDirtyFlags = 0x400L;
        }
        // The nested panels are invalidated too, so they redraw all their own bindings in the same
        // pass.
        noInternet.invalidateAll();
        timeout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either nested panel has work waiting; the lock guards only this
     * object's flags, and the nested checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternet.hasPendingBindings()) {
            return true;
        }
        if (timeout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id that setViewModel reports to notifyPropertyChanged, so this is the generic
        // route into setViewModel. Any other id returns false and changes nothing, and a value of
        // another type throws ClassCastException.
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.ticket.refund.RefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 makes the next pass reread every LiveData from the new view model and re-register
     * slots 0 to 6 against it. With null, every read yields null, so booleans unbox to false and
     * texts become null.
     */
    public void setViewModel(@Nullable com.renralin.mvvm.main.ticket.refund.RefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the viewModel property changed, then schedules the
        // pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData in slots 0 to 6 are observed against this owner; the nested panels get the same
        // owner so their own LiveData follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
        timeout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change on observed slot localFieldId to its dirty bit. Slots 0 to 6 are the
        // LiveData registered in executeBindings under the same numbers, and 7 and 8 are the
        // nested panels. Returning true makes the base request a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeout((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingPage((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVoucher((androidx.lifecycle.MediatorLiveData<com.renralin.model.Voucher>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSuccess((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingConfirm((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNoInternet((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowWeb((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeNoInternet((com.renralin.databinding.ViewNoInternetForPrivacyBinding) object, fieldId);
            case 8 :
                return onChangeTimeout((com.renralin.databinding.ViewTimeoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeout(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelTimeout, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; any other fieldId is
        // ignored. Each handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingPage(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoadingPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoucher(androidx.lifecycle.MediatorLiveData<com.renralin.model.Voucher> ViewModelVoucher, int fieldId) {
        // A new voucher value marks 0x4, which later refreshes both success texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSuccess(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingConfirm(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoadingConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoInternet(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWeb(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowWeb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternet(com.renralin.databinding.ViewNoInternetForPrivacyBinding NoInternet, int fieldId) {
        // Changes reported by the nested panels set 0x80 and 0x100. No block of executeBindings
        // tests those bits, so they only cause a pass, in which executeBindingsOn refreshes the
        // panels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeout(com.renralin.databinding.ViewTimeoutBinding Timeout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass: take the flags, read the view model's values for the set bits, then write those
     * values into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a change that arrives during
        // this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingConfirmGetValue = null;
        java.lang.Boolean viewModelShowWebGetValue = null;
        java.lang.Boolean viewModelTimeoutGetValue = null;
        java.lang.Boolean viewModelShowSuccessGetValue = null;
        // Reading the view model once into a local makes the whole pass use one instance, even if
        // setViewModel runs meanwhile.
        com.renralin.mvvm.main.ticket.refund.RefundViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelNoInternetGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelTimeout = null;
        com.renralin.model.TimeInfo ticketTimeInfo = null;
        com.renralin.model.Voucher viewModelVoucherGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelLoadingPage = null;
        androidx.lifecycle.MediatorLiveData<com.renralin.model.Voucher> viewModelVoucher = null;
        boolean viewModelShowWebGetValueBoolean = false;
        java.lang.String viewModelVoucherGetTitle = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelNoInternet = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowSuccess = null;
        java.lang.Boolean viewModelLoadingPageGetValue = null;
        boolean viewModelLoadingPageGetValueBoolean = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelLoadingConfirm = null;
        boolean viewModelLoadingConfirmGetValueBoolean = false;
        boolean androidbindingxBindingAdapterbooleanType1ViewModelLoadingConfirmGetValueBoolean = false;
        java.lang.String stringFormatSayDateSubtitleTitleViewModelTicketTimeInfoTitle = null;
        java.lang.String viewModelTicketTimeInfoTitle = null;
        com.renralin.model.YourTickets ticket = null;
        java.lang.String ticketTimeInfoTitle = null;
        java.lang.String viewModelVoucherGetText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowWeb = null;
        boolean viewModelTimeoutGetValueBoolean = false;
        boolean viewModelShowSuccessGetValueBoolean = false;
        java.lang.String ticketTimeInfoSubtitle = null;
        boolean viewModelNoInternetGetValueBoolean = false;

        // 0x67f covers bits 0 to 6 plus 0x200 and 0x400, and each inner mask is one LiveData bit
        // plus 0x200 and 0x400. Example: if only loadingPage changed (0x2), then 0x2 & 0x601 is 0
        // but 0x2 & 0x602 is not, so only loadingPage is reread.
        if ((dirtyFlags & 0x67fL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeout
                        viewModelTimeout = viewModel.getTimeout();
                    }
                    // Registering slot 0 with the current LiveData replaces the earlier
                    // registration, so a new view model's LiveData is observed instead of the old
                    // one; with null the slot observes nothing.
                    updateLiveDataRegistration(0, viewModelTimeout);


                    // A LiveData with no value yet yields null, which safeUnbox turns into false,
                    // so the timeout panel is hidden until a true value arrives.
                    if (viewModelTimeout != null) {
                        // read viewModel.timeout.getValue()
                        viewModelTimeoutGetValue = viewModelTimeout.getValue();
                    }


                    // read safeUnbox(viewModel.timeout.getValue())
                    viewModelTimeoutGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeoutGetValue);
            }
            // This value drives only the page progress bar in slot 6.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingPage
                        viewModelLoadingPage = viewModel.getLoadingPage();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingPage);


                    if (viewModelLoadingPage != null) {
                        // read viewModel.loadingPage.getValue()
                        viewModelLoadingPageGetValue = viewModelLoadingPage.getValue();
                    }


                    // read safeUnbox(viewModel.loadingPage.getValue())
                    viewModelLoadingPageGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingPageGetValue);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voucher
                        viewModelVoucher = viewModel.getVoucher();
                    }
                    updateLiveDataRegistration(2, viewModelVoucher);


                    if (viewModelVoucher != null) {
                        // read viewModel.voucher.getValue()
                        viewModelVoucherGetValue = viewModelVoucher.getValue();
                    }


                    // Without a voucher value, both texts stay null, which empties the success
                    // title and text.
                    if (viewModelVoucherGetValue != null) {
                        // read viewModel.voucher.getValue().getText()
                        viewModelVoucherGetText = viewModelVoucherGetValue.getText();
                        // read viewModel.voucher.getValue().getTitle()
                        viewModelVoucherGetTitle = viewModelVoucherGetValue.getTitle();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSuccess
                        viewModelShowSuccess = viewModel.getShowSuccess();
                    }
                    updateLiveDataRegistration(3, viewModelShowSuccess);


                    if (viewModelShowSuccess != null) {
                        // read viewModel.showSuccess.getValue()
                        viewModelShowSuccessGetValue = viewModelShowSuccess.getValue();
                    }


                    // read safeUnbox(viewModel.showSuccess.getValue())
                    viewModelShowSuccessGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSuccessGetValue);
            }
            // The ticket comes from a plain getter, not LiveData, so it has no slot or bit of its
            // own. It is reread only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ticket
                        ticket = viewModel.getTicket();
                    }


                    // ticketTimeInfoTitle is filled from getMovieTitle and goes to the title view;
                    // the time info only feeds the subtitle.
                    if (ticket != null) {
                        // read viewModel.ticket.timeInfo
                        ticketTimeInfo = ticket.getTimeInfo();
                        // read viewModel.ticket.movieTitle
                        ticketTimeInfoTitle = ticket.getMovieTitle();
                    }


                    if (ticketTimeInfo != null) {
                        // read viewModel.ticket.timeInfo.subtitle
                        ticketTimeInfoSubtitle = ticketTimeInfo.getSubtitle();
                        // read viewModel.ticket.timeInfo.title
                        viewModelTicketTimeInfoTitle = ticketTimeInfo.getTitle();
                    }


                    // read viewModel.ticket.timeInfo.subtitle +" "+viewModel.ticket.timeInfo.title
                    stringFormatSayDateSubtitleTitleViewModelTicketTimeInfoTitle = ticketTimeInfoSubtitle +" "+viewModelTicketTimeInfoTitle;
            }
            // Computes both the flag and its negation. With loadingConfirm true, the confirm
            // spinner shows and the back button is disabled; with false or no value, the reverse.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingConfirm
                        viewModelLoadingConfirm = viewModel.getLoadingConfirm();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingConfirm);


                    if (viewModelLoadingConfirm != null) {
                        // read viewModel.loadingConfirm.getValue()
                        viewModelLoadingConfirmGetValue = viewModelLoadingConfirm.getValue();
                    }


                    // read safeUnbox(viewModel.loadingConfirm.getValue())
                    viewModelLoadingConfirmGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingConfirmGetValue);
                    // read !safeUnbox(viewModel.loadingConfirm.getValue())
                    androidbindingxBindingAdapterbooleanType1ViewModelLoadingConfirmGetValueBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingConfirmGetValueBoolean);
            }
            // Read only to set the nested no-internet panel's show variable.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noInternet
                        viewModelNoInternet = viewModel.getNoInternet();
                    }
                    updateLiveDataRegistration(5, viewModelNoInternet);


                    if (viewModelNoInternet != null) {
                        // read viewModel.noInternet.getValue()
                        viewModelNoInternetGetValue = viewModelNoInternet.getValue();
                    }


                    // read safeUnbox(viewModel.noInternet.getValue())
                    viewModelNoInternetGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoInternetGetValue);
            }
            // showWeb is the only MutableLiveData observed here, and it toggles the web view.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWeb
                        viewModelShowWeb = viewModel.getShowWeb();
                    }
                    updateLiveDataRegistration(6, viewModelShowWeb);


                    if (viewModelShowWeb != null) {
                        // read viewModel.showWeb.getValue()
                        viewModelShowWebGetValue = viewModelShowWeb.getValue();
                    }


                    // read safeUnbox(viewModel.showWeb.getValue())
                    viewModelShowWebGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWebGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.back.setOnClickListener(mCallback15);
            // Bit 0x400 is set only by invalidateAll, so this styling and the listener wiring run
            // on the first pass and after full invalidations, never on ordinary value changes.
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentBackgroundList(this.confirm, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarColor(this.confirmProgress, getColorFromResource(this.confirmProgress, R.color.white));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setBgAccent(this.mboundView1, true);
            // The background drawable is resolved from the root's context at bind time.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.mboundView6, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.needHelp, true);
            this.ok.setOnClickListener(mCallback17);
            // Sets the underlined help-center label from a string resource before tinting it with
            // the accent color.
            com.renralin.mvvm.main.base.BindingAdaptersKt.setUnderlineText(this.visit,this.visit.getResources().getString(R.string.Visit_Help_Center));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.visit, true);
            this.visit.setOnClickListener(mCallback16);
        }
        // Each write block uses the same mask as its read block, so a view is written only in a
        // pass that also read its value; otherwise the locals would still hold their defaults.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            this.back.setEnabled(androidbindingxBindingAdapterbooleanType1ViewModelLoadingConfirmGetValueBoolean);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.confirmProgress, viewModelLoadingConfirmGetValueBoolean);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView6, viewModelLoadingPageGetValueBoolean);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            this.noInternet.setShow(viewModelNoInternetGetValueBoolean);
        }
        // Runs only for 0x200 or 0x400: both nested panels receive the view model as their again
        // and visit variables, and the ticket texts are written.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            this.noInternet.setAgain(viewModel);
            this.noInternet.setVisit(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stringFormatSayDateSubtitleTitleViewModelTicketTimeInfoTitle);
            this.timeout.setAgain(viewModel);
            this.timeout.setVisit(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ticketTimeInfoTitle);
        }
        // Voucher text and title go to the success section's two text views.
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundSuccessText1, viewModelVoucherGetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundSuccessTitle, viewModelVoucherGetTitle);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.successWrap, viewModelShowSuccessGetValueBoolean);
        }
        // The timeout panel's visibility follows slot 0.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            this.timeout.setShow(viewModelTimeoutGetValueBoolean);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.webView, viewModelShowWebGetValueBoolean);
        }
        // The nested panels run their pending bindings at the end of every pass, whatever bits
        // were set, so values given to them above show up in this same pass.
        executeBindingsOn(noInternet);
        executeBindingsOn(timeout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 (back button) and 3 (ok button) both call back(), and 2 (visit link) calls
        // goToHelp(). With no view model set the click does nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.renralin.mvvm.main.ticket.refund.RefundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.back();
                }
            break;
            }
            case 2: {
                // localize variables for thread safety
                com.renralin.mvvm.main.ticket.refund.RefundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToHelp();
                }
            break;
            }
            case 3: {
                // localize variables for thread safety
                com.renralin.mvvm.main.ticket.refund.RefundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.back();
                }
            break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeout
        flag 1 (0x2L): viewModel.loadingPage
        flag 2 (0x4L): viewModel.voucher
        flag 3 (0x8L): viewModel.showSuccess
        flag 4 (0x10L): viewModel.loadingConfirm
        flag 5 (0x20L): viewModel.noInternet
        flag 6 (0x40L): viewModel.showWeb
        flag 7 (0x80L): noInternet
        flag 8 (0x100L): timeout
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}

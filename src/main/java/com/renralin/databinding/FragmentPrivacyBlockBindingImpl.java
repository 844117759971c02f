/*
 * Binds the privacy-block screen layout to a PrivacyBlockViewModel, keeping a loading bar, a
 * special-offers checkbox and two included overlay layouts in step with the model's LiveData
 * values. Model changes arrive through onFieldChange, which only sets bits in mDirtyFlags.
 * executeBindings later takes a snapshot of those bits and re-reads just the values whose own bit,
 * or the view-model or full-refresh bit, is set. Bit 0x80 stands for a full refresh and also gates
 * one-time view setup such as listeners and accent colours. User input flows the other way: a
 * click on btnInText calls goToSignUp, and toggling checkSpecial writes into
 * isCheckedSpecialOffers.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Implements the callback listener interface; the OnClickListener built in the constructor is
 * given this instance together with source id 1.
 */
public class FragmentPrivacyBlockBindingImpl extends FragmentPrivacyBlockBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 16 slots: 0 is the root, 1 to 5 are views with binding
        // expressions, 6 and 7 are the two included layouts, and 8 to 15 are views found only by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Declares that the root (slot 0) contains the two included layouts, placing the
        // no-internet binding at slot 6 and the timeout binding at slot 7; the three arrays are
        // matched by position.
        sIncludes.setIncludes(0, new String[] {"view_no_internet_for_privacy", "view_timeout"}, new int[] {6, 7}, new int[] {R.layout.view_no_internet_for_privacy, R.layout.view_timeout});
        // Maps resource ids of views that have no binding expressions to their slots, 8 to 15;
        // none of them is touched in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.web, 10);
        sViewsWithIds.put(R.id.shadow_up, 11);
        sViewsWithIds.put(R.id.shadow, 12);
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.terms, 14);
        sViewsWithIds.put(R.id.btn_accept, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Single click listener for btnInText, created with source id 1, the only source this class
     * handles; it is attached in the 0x80 setup block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated view tree once and fills the 16-slot array using sIncludes
     * and sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentPrivacyBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the number of observed local fields, matching ids 0 to 6 in onFieldChange,
        // followed by the views cast from their slots.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.renralin.databinding.ViewNoInternetForPrivacyBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.renralin.databinding.ViewTimeoutBinding) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views.
        this.btnInText.setTag(null);
        this.btnProgress.setTag(null);
        this.check.setTag(null);
        this.checkSpecial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, but invalidateAll narrows it to 0x80. Every mask
        // in executeBindings includes 0x80, so the first pass still reads all values and runs the
        // one-time setup.
        invalidateAll();
    }

    /**
     * Marks only the full-refresh bit and invalidates both included bindings so they redraw too,
     * then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        noInternet.invalidateAll();
        timeout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has
     * pending work; its own flags are read under the same lock the writers use.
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

    /**
     * Only id 35 is handled, and it is routed to setViewModel; any other id leaves state unchanged
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-points observation before storing the model: updateRegistration with local id 5 drops the
     * listener on the previous model and watches the new one, so its notifications land in
     * onChangeViewModel. Bit 0x20 is in every value mask, so all four LiveData fields are re-read.
     * A null model is accepted; the next pass then unregisters each LiveData and applies false to
     * every value.
     */
    public void setViewModel(@Nullable com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Hands the owner to both included bindings as well, so their LiveData observation follows the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
        timeout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. The local field id is the one given to
     * updateRegistration or updateLiveDataRegistration, and each handler sets that object's dirty
     * bit. Returning true makes the base class schedule a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoInternet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNoInternet((com.renralin.databinding.ViewNoInternetForPrivacyBinding) object, fieldId);
            case 3 :
                return onChangeTimeout((com.renralin.databinding.ViewTimeoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelIsCheckedSpecialOffers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, counts and sets bit 0x1 under the lock; any
     * other field id marks nothing and returns false. The handlers below follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeViewModelTimeout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTimeout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoInternet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4 and 0x8 come from the two included bindings and keep hasPendingBindings true until
     * the next pass clears mDirtyFlags. The included views themselves are refreshed by
     * executeBindingsOn at the end of every executeBindings.
     */
    private boolean onChangeNoInternet(com.renralin.databinding.ViewNoInternetForPrivacyBinding NoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeout(com.renralin.databinding.ViewTimeoutBinding Timeout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckedSpecialOffers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckedSpecialOffers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is re-read when its own bit, 0x20 (new model) or 0x80 (full refresh) is set. For
     * example, a lone isLoading update leaves dirtyFlags at 0x10. That passes the 0xf3 and 0xb0
     * tests but fails 0xa1 (0x10 & 0xa1 = 0), 0xa2 and 0xe0, so only the progress bar is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a change that arrives while the
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a LiveData is null: every flag falls back to false and
        // is applied to the views as false.
        boolean viewModelTimeoutGetValue = false;
        boolean viewModelNoInternetGetValue = false;
        boolean viewModelIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTimeout = null;
        com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel viewModel = mViewModel;
        boolean viewModelIsCheckedSpecialOffersGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoInternet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;

        // 0xf3 is the union of the four value masks below (bits 0, 1, 4, 5, 6 and 7); when none of
        // them is set, the whole reading step is skipped.
        if ((dirtyFlags & 0xf3L) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeout
                        viewModelTimeout = viewModel.isTimeout();
                    }
                    // Re-registers the observer for local id 0 on whatever LiveData the model now
                    // returns. Passing null removes the old observer, so a replaced or absent
                    // model stops feeding this slot.
                    updateLiveDataRegistration(0, viewModelTimeout);


                    // safeUnbox turns a null Boolean into false instead of throwing.
                    if (viewModelTimeout != null) {
                        // read viewModel.timeout.getValue()
                        viewModelTimeoutGetValue = ViewDataBinding.safeUnbox(viewModelTimeout.getValue());
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noInternet
                        viewModelNoInternet = viewModel.isNoInternet();
                    }
                    updateLiveDataRegistration(1, viewModelNoInternet);


                    if (viewModelNoInternet != null) {
                        // read viewModel.noInternet.getValue()
                        viewModelNoInternetGetValue = ViewDataBinding.safeUnbox(viewModelNoInternet.getValue());
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
                    }
            }
            // Bit 0x40 is set both by model updates and by the checkbox's own inverse listener
            // writing back into the same LiveData.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckedSpecialOffers
                        viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();
                    }
                    updateLiveDataRegistration(6, viewModelIsCheckedSpecialOffers);


                    if (viewModelIsCheckedSpecialOffers != null) {
                        // read viewModel.isCheckedSpecialOffers.getValue()
                        viewModelIsCheckedSpecialOffersGetValue = ViewDataBinding.safeUnbox(viewModelIsCheckedSpecialOffers.getValue());
                    }
            }
        }
        // Setup that does not depend on the model: background, click listener, accent colours and
        // checkbox listeners. Tying it to 0x80 keeps ordinary value updates from repeating it.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnInText, com.renralin.extentions.ContextKt.getAccentButtonStateListBy(getRoot().getContext()));
            this.btnInText.setOnClickListener(mCallback41);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.btnProgress, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.check, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.checkSpecial, true);
            // Registers only the inverse-binding listener, with no plain change listener, so user
            // toggles are pushed into isCheckedSpecialOffers through
            // checkSpecialandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkSpecial, (CompoundButton.OnCheckedChangeListener)null, checkSpecialandroidCheckedAttrChanged);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSpecial, viewModelIsCheckedSpecialOffersGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.noInternet.setShow(viewModelNoInternetGetValue);
        }
        // The model reference is handed to both included layouts only when it is replaced or on a
        // full refresh, because it cannot change otherwise.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.noInternet.setAgain(viewModel);
            this.noInternet.setVisit(viewModel);
            this.timeout.setAgain(viewModel);
            this.timeout.setVisit(viewModel);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.progress, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.timeout.setShow(viewModelTimeoutGetValue);
        }
        // Runs the included bindings after their variables were set above, so setShow, setAgain
        // and setVisit reach their views in this same pass.
        executeBindingsOn(noInternet);
        executeBindingsOn(timeout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handles the btnInText click; sourceId is not checked because only one callback, id 1, is
        // created. Without a model the click is ignored.
        com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goToSignUp();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkSpecialandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into the model's isCheckedSpecialOffers LiveData. setValue
        // must run on the main thread. The write triggers onChangeViewModelIsCheckedSpecialOffers,
        // which sets bit 0x40, and the following pass sets that same state back on the checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheckedSpecialOffers
            boolean isCheckedSpecialOffers = checkSpecial.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCheckedSpecialOffers != null
            boolean viewModelIsCheckedSpecialOffersJavaLangObjectNull = false;
            // viewModel.isCheckedSpecialOffers
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;
            // viewModel
            com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel viewModel = mViewModel;



            // If the model or its LiveData is null, the user's choice is dropped and stored
            // nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();

                viewModelIsCheckedSpecialOffersJavaLangObjectNull = (viewModelIsCheckedSpecialOffers) != (null);
                if (viewModelIsCheckedSpecialOffersJavaLangObjectNull) {




                    viewModelIsCheckedSpecialOffers.setValue(((java.lang.Boolean) (isCheckedSpecialOffers)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeout
        flag 1 (0x2L): viewModel.noInternet
        flag 2 (0x4L): noInternet
        flag 3 (0x8L): timeout
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.isCheckedSpecialOffers
        flag 7 (0x80L): null
    flag mapping end*/
}

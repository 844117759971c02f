/*
 * Ties the privacy screen's views to PrivacyViewModel: it watches four Boolean LiveData values,
 * turns them into the special-offers checkbox state and the show flags of the three included
 * overlays, and sends clicks back to the view model. Each source of change owns one bit in
 * mDirtyFlags. Setters and LiveData callbacks set their bit and request a rebind, then
 * executeBindings takes and clears the mask and updates only the views whose bits are set. The
 * special-offers checkbox is two-way, because user toggles are written back into the LiveData
 * through an inverse listener. Included bindings receive the lifecycle owner, invalidation and
 * execution in step with this one.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 17 matches the bindings array that mapBindings fills. The includes sit under
        // view 0, the root, and go into slots 7, 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0
            , new String[] {"view_no_internet_for_privacy", "view_timeout_for_privacy", "view_error"}
            , new int[] {7, 8, 9}
            , new int[] {com.renralin.R.layout.view_no_internet_for_privacy,
                com.renralin.R.layout.view_timeout_for_privacy, com.renralin.R.layout.view_error});
        // Views that have ids but no expressions are put in slots 10 to 16 so the constructor can
        // still hand them to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renralin.R.id.title, 10);
        sViewsWithIds.put(com.renralin.R.id.webWrap, 11);
        sViewsWithIds.put(com.renralin.R.id.shadow_up, 12);
        sViewsWithIds.put(com.renralin.R.id.shadow, 13);
        sViewsWithIds.put(com.renralin.R.id.footer, 14);
        sViewsWithIds.put(com.renralin.R.id.terms, 15);
        sViewsWithIds.put(com.renralin.R.id.btn_accept, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // listeners
    private androidx.databinding.InverseBindingListener checkSpecialandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {

        // Reads the new checked state and writes it into viewModel.isCheckedSpecialOffers. If the
        // view model or its LiveData is null, the toggle is dropped and not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheckedSpecialOffers
            boolean isCheckedSpecialOffersViewModelIsCheckedSpecialOffersGetValue = checkSpecial.isChecked();
            // viewModel
            com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;
            // viewModel.isCheckedSpecialOffers != null
            boolean viewModelIsCheckedSpecialOffersJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCheckedSpecialOffers
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();

                viewModelIsCheckedSpecialOffersJavaLangObjectNull = (viewModelIsCheckedSpecialOffers) != (null);
                if (viewModelIsCheckedSpecialOffersJavaLangObjectNull) {




                    viewModelIsCheckedSpecialOffers.setValue(((boolean) (isCheckedSpecialOffersViewModelIsCheckedSpecialOffersGetValue)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    public FragmentPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 17-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 reserves observable slots 0 to 6, the same ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (com.renralin.databinding.ViewErrorBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.renralin.databinding.ViewNoInternetForPrivacyBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.renralin.databinding.ViewTimeoutForPrivacyBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the tags the layout used to mark these views for lookup, leaving their tags free.
        this.back.setTag(null);
        this.btnInText.setTag(null);
        this.check.setTag(null);
        this.checkSpecial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.renralin.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.renralin.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // Sets the initial full dirty state so the first rebind applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x100 is in every mask that executeBindings tests,
                // so no pending update is lost. For example, any mask ANDed with 0x100 is
                // non-zero.
                mDirtyFlags = 0x100L;
        }
        noInternet.invalidateAll();
        timeout.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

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
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the same id that setViewModel reports. Any other id returns false so the caller
        // can see the variable doesn't belong to this layout.
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is included in every view-model-driven mask (0x181, 0x182, 0x184, 0x1c0 and
            // 0x180), so a new view model makes every LiveData be read again and registered again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, because their LiveData observation only runs
        // once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
        timeout.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match those passed to updateLiveDataRegistration: 0 for isNoInternet, 1 for
        // isTimeout, 2 for isError and 6 for isCheckedSpecialOffers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoInternet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTimeout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNoInternet((com.renralin.databinding.ViewNoInternetForPrivacyBinding) object, fieldId);
            case 4 :
                return onChangeTimeout((com.renralin.databinding.ViewTimeoutForPrivacyBinding) object, fieldId);
            case 5 :
                return onChangeError((com.renralin.databinding.ViewErrorBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsCheckedSpecialOffers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoInternet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoInternet, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit dirty. Returning true tells the base
        // class to request a rebind.
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimeout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTimeout, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternet(com.renralin.databinding.ViewNoInternetForPrivacyBinding NoInternet, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeout(com.renralin.databinding.ViewTimeoutForPrivacyBinding Timeout, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(com.renralin.databinding.ViewErrorBinding Error, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckedSpecialOffers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckedSpecialOffers, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoInternet = null;
        boolean ViewModelIsNoInternetGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTimeout = null;
        boolean ViewModelIsTimeoutGetValue = false;
        com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError = null;
        boolean ViewModelIsErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;
        boolean ViewModelIsCheckedSpecialOffersGetValue = false;

        // For example, a change to isTimeout alone gives dirtyFlags 0x2: 0x2 & 0x1c7 is non-zero,
        // so this block runs. Then only the 0x182 branch re-reads its value, and only
        // timeout.setShow is called further down.
        if ((dirtyFlags & 0x1c7L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoInternet
                        viewModelIsNoInternet = viewModel.isNoInternet();
                    }
                    // Runs even when the LiveData is null, and replacing the slot drops the
                    // observer on any old LiveData. safeUnbox below turns a null value into false.
                    updateLiveDataRegistration(0, viewModelIsNoInternet);


                    if (viewModelIsNoInternet != null) {
                        // read viewModel.isNoInternet.getValue()
                        ViewModelIsNoInternetGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoInternet.getValue());
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimeout
                        viewModelIsTimeout = viewModel.isTimeout();
                    }
                    updateLiveDataRegistration(1, viewModelIsTimeout);


                    if (viewModelIsTimeout != null) {
                        // read viewModel.isTimeout.getValue()
                        ViewModelIsTimeoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTimeout.getValue());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isError
                        viewModelIsError = viewModel.isError();
                    }
                    updateLiveDataRegistration(2, viewModelIsError);


                    if (viewModelIsError != null) {
                        // read viewModel.isError.getValue()
                        ViewModelIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsError.getValue());
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckedSpecialOffers
                        viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();
                    }
                    updateLiveDataRegistration(6, viewModelIsCheckedSpecialOffers);


                    if (viewModelIsCheckedSpecialOffers != null) {
                        // read viewModel.isCheckedSpecialOffers.getValue()
                        ViewModelIsCheckedSpecialOffersGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckedSpecialOffers.getValue());
                    }
            }
        }
        // Set only by invalidateAll, so tints, click listeners and the inverse checkbox listener
        // are applied once and not on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.back, true);
            this.back.setOnClickListener(mCallback39);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnInText, com.renralin.extentions.ContextKt.getAccentButtonStateListBy(getRoot().getContext()));
            this.btnInText.setOnClickListener(mCallback40);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.check, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.checkSpecial, true);
            // Attaches the inverse listener that writes user toggles back into the view model's
            // LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkSpecial, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkSpecialandroidCheckedAttrChanged);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
            this.toolbar.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Echoing a user toggle back here does not loop, because the library's setChecked
            // adapter leaves the view alone when the state already matches.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSpecial, ViewModelIsCheckedSpecialOffersGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.error.setShow(ViewModelIsErrorGetValue);
        }
        // Sends the view model into each included layout as its again and visit variables whenever
        // the view model changes.
        if ((dirtyFlags & 0x180L) != 0) {

            this.error.setAgain(viewModel);
            this.error.setVisit(viewModel);
            this.noInternet.setAgain(viewModel);
            this.noInternet.setVisit(viewModel);
            this.timeout.setAgain(viewModel);
            this.timeout.setVisit(viewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.noInternet.setShow(ViewModelIsNoInternetGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.timeout.setShow(ViewModelIsTimeoutGetValue);
        }
        // Runs the included bindings last so the variables just given to them are applied in this
        // same pass.
        executeBindingsOn(noInternet);
        executeBindingsOn(timeout);
        executeBindingsOn(error);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToSignUp();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
        }
    }
}

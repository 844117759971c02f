/*
 * Binds the privacy-block dialog layout to a PrivacyBlockViewModel. The constructor maps 27 views
 * and calls invalidateAll. The view model setter and the LiveData observer set bits in
 * mDirtyFlags, and executeBindings later takes and clears those bits under the same lock to decide
 * which views to update. The special-offers checkbox is two-way: executeBindings copies the
 * LiveData value into the checkbox, and checkSpecialAttrChanged writes the user's choice back to
 * that LiveData. A click on btnInText goes through clickCallback to _internalCallbackOnClick,
 * which calls goToSignUp on whatever view model is current at click time.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renralin.R;

/**
 * Implements the generated click listener interface so that clickCallback, created with source id
 * 1, routes clicks back into _internalCallbackOnClick on this instance.
 */
public class FragmentDialogPrivacyBlockBindingImpl extends FragmentDialogPrivacyBlockBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to bindings slots 8 to 26; slots 0 to 7 are filled by mapBindings from the
     * views' binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.top_wrap, 10);
        sViewsWithIds.put(R.id.top, 11);
        sViewsWithIds.put(R.id.swipeline, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.web, 14);
        sViewsWithIds.put(R.id.noInternet, 15);
        sViewsWithIds.put(R.id.timeoutImg, 16);
        sViewsWithIds.put(R.id.NITitle, 17);
        sViewsWithIds.put(R.id.NISubtitle, 18);
        sViewsWithIds.put(R.id.timeout, 19);
        sViewsWithIds.put(R.id.img, 20);
        sViewsWithIds.put(R.id.timeoutTitle, 21);
        sViewsWithIds.put(R.id.shadow_up, 22);
        sViewsWithIds.put(R.id.shadow, 23);
        sViewsWithIds.put(R.id.footer, 24);
        sViewsWithIds.put(R.id.terms, 25);
        sViewsWithIds.put(R.id.btn_accept, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Held only here, in slot 7, because the base class constructor has no parameter for it.
     */
    @NonNull
    private final android.widget.ProgressBar loadingBar;
    /**
     * One listener instance, attached to btnInText only when the static bit 0x4 is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkSpecialAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheckedSpecialOffers()
            //         is viewModel.isCheckedSpecialOffers().setValue(inputIsCheckedSpecialOffers)
            boolean isCheckedSpecialOffers = checkSpecial.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCheckedSpecialOffers()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;
            // viewModel
            com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel viewModel = mViewModel;
            // viewModel.isCheckedSpecialOffers()!= null
            boolean viewModelIsCheckedSpecialOffersJavaLangObjectNull = false;



            // If the view model or its LiveData is null, the user's change is dropped and nothing
            // is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();
                viewModelIsCheckedSpecialOffersJavaLangObjectNull = (viewModelIsCheckedSpecialOffers) != (null);
                if (viewModelIsCheckedSpecialOffersJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread. The observer then sets
                    // bit 0x2, and the following rebind writes the same value back to the
                    // checkbox.
                    viewModelIsCheckedSpecialOffers.setValue(((boolean) (isCheckedSpecialOffers)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;

    public FragmentDialogPrivacyBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, slots 0 to 26, covering the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentDialogPrivacyBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the view model and 1 for its
        // LiveData, matching the cases in onFieldChange. The arguments follow the base
        // constructor's parameter order, not array order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.NITryAgain.setTag(null);
        this.btnInText.setTag(null);
        this.check.setTag(null);
        this.checkSpecial.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[7];
        this.loadingBar.setTag(null);
        this.progress.setTag(null);
        this.timeoutTryAgain.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.renralin.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. Because executeBindings tests 0x7, a
                // value of 0x4 still runs the view-model block as well as the static block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, static or data, is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel ViewModel) {
        // Observes the new view model as local field 0 and drops the observer on the previous one;
        // a null argument just removes the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so that bits already pending, such as 0x4 from invalidateAll, are kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 35 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to rebind. Local field 1 is the LiveData registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheckedSpecialOffers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckedSpecialOffers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckedSpecialOffers, int fieldId) {
        // A LiveData change arrives with field id 0 and sets bit 0x2, so the checkbox is refreshed
        // on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsCheckedSpecialOffers = false;
        boolean viewModelJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;
        java.lang.Boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsCheckedSpecialOffers1 = null;

        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during the pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel viewModel = mViewModel;
        // Any of the three bits means the checkbox value must be recomputed, because a new view
        // model, a new LiveData value, or a full invalidate can each change it.
        if ((dirtyFlags & 0x7L) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                    viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();
            }
            // Runs even when the LiveData is null, so a LiveData from an earlier view model stops
            // being observed.
            updateLiveDataRegistration(1, viewModelIsCheckedSpecialOffers);


            if (viewModelIsCheckedSpecialOffers != null) {
                // read viewModel.isCheckedSpecialOffers().getValue()
                androidXDatabindingViewDataBindingSafeUnboxViewModelIsCheckedSpecialOffers1 = viewModelIsCheckedSpecialOffers.getValue();
            }


            // safeUnbox turns a null Boolean into false. For example, with no view model the chain
            // gives a null LiveData, then a null Boolean, then false, so the box is shown
            // unchecked.
            androidXDatabindingViewDataBindingSafeUnboxViewModelIsCheckedSpecialOffers = androidx.databinding.ViewDataBinding.safeUnbox(androidXDatabindingViewDataBindingSafeUnboxViewModelIsCheckedSpecialOffers1);
        }
        // Bit 0x4 is set only by invalidateAll, so accent styling and listeners are applied on the
        // first pass and after later full invalidations, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapter.setBackground(this.NITryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            this.btnInText.setOnClickListener(clickCallback);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.check, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.checkSpecial, true);
            // Passes no plain change listener; only the inverse listener is attached, so checkbox
            // changes flow back to the LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkSpecial, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkSpecialAttrChanged);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.loadingBar, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
            ViewBindingAdapter.setBackground(this.timeoutTryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // CompoundButtonBindingAdapter.setChecked updates the box only when its state differs,
            // which stops the two-way binding from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSpecial, androidXDatabindingViewDataBindingSafeUnboxViewModelIsCheckedSpecialOffers);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel viewModel = mViewModel;



        // sourceId is not checked, since only the listener with id 1 exists. If no view model is
        // set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goToSignUp();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isCheckedSpecialOffers()
        flag 2 (0x4L): static bindings, set by invalidateAll()
    flag mapping end*/
}

/*
 * Connects the privacy dialog's views to a PrivacyViewModel: it resolves the views from the
 * layout, applies accent styling once, sends btnInText clicks to goToSignUp, and keeps
 * checkSpecial in step both ways with the view model's isCheckedSpecialOffers LiveData. Each
 * change sets a bit in mDirtyFlags (0x1 LiveData changed, 0x2 view model replaced, 0x4 full
 * invalidation). A requested rebind later reaches executeBindings, which copies and clears the
 * bits under the object lock and redoes only the affected work. The click callback and the inverse
 * listener both copy mViewModel into a local and do nothing when it is null.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

/**
 * Implements the Listener interface so that mCallback9 can pass clicks back to
 * _internalCallbackOnClick together with the source id it was created with.
 */
public class FragmentDialogPrivacyBindingImpl extends FragmentDialogPrivacyBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout's views are mapped with no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views found by id to their slot in the bindings array. Slots 0 to 7
     * belong to the views the constructor clears tags on, so this table runs from 8 to 29, and
     * mapBindings gets 30 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.error, 22);
        sViewsWithIds.put(R.id.errorImg, 23);
        sViewsWithIds.put(R.id.errorTitle, 24);
        sViewsWithIds.put(R.id.shadow_up, 25);
        sViewsWithIds.put(R.id.shadow, 26);
        sViewsWithIds.put(R.id.footer, 27);
        sViewsWithIds.put(R.id.terms, 28);
        sViewsWithIds.put(R.id.btn_accept, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The single click listener, created in the constructor with source id 1 and attached to
     * btnInText during the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks root and fills a 30-slot array, using sViewsWithIds for views found by id;
     * the private constructor then casts each slot.
     */
    public FragmentDialogPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentDialogPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the one LiveData registered, at slot 0, in
        // executeBindings. Each cast assumes the view in that slot has that type, so a layout
        // change that alters a view's type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks) bindings[14]
            );
        // These views were located by their tags during mapBindings; clearing the tags leaves each
        // of them with a null tag once binding is set up.
        this.NITryAgain.setTag(null);
        this.btnInText.setTag(null);
        this.check.setTag(null);
        this.checkSpecial.setTag(null);
        this.errorTryAgain.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.timeoutTryAgain.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings runs both the one-time styling block and the
        // checkbox block.
        invalidateAll();
    }

    /**
     * Assigning 0x4 instead of OR-ing it drops any pending bits, which is harmless: 0x4 alone
     * passes both the 0x4 test and the 0x7 test, so every part of executeBindings still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; the bits are cleared only at the start of
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 35 is handled, the same id that setViewModel announces. Any other id
     * returns false and changes nothing, and a value of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x2 is set, so the rebind that follows reads the new model
     * and moves the slot 0 registration to its isCheckedSpecialOffers. Passing null makes the
     * rebind drop that registration and uncheck checkSpecial.
     */
    public void setViewModel(@Nullable com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only field ever registered, so every other localFieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCheckedSpecialOffers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true only when fieldId is BR._all; any other fieldId is ignored
     * and reported as no change.
     */
    private boolean onChangeViewModelIsCheckedSpecialOffers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckedSpecialOffers, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsCheckedSpecialOffersGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;
        // Read once, so the whole pass works on one instance even if setViewModel runs at the same
        // time.
        com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;

        // 0x7 covers all three bits. After only a LiveData change the flags are 0x1, so this block
        // runs and reads the new value while the 0x4 styling block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isCheckedSpecialOffers
                    viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();
                }
                // Called even when the LiveData is null, so slot 0 stops observing any LiveData
                // left over from a previous view model.
                updateLiveDataRegistration(0, viewModelIsCheckedSpecialOffers);


                // safeUnbox turns a null Boolean into false, so a LiveData that holds no value
                // shows the box as unchecked.
                if (viewModelIsCheckedSpecialOffers != null) {
                    // read viewModel.isCheckedSpecialOffers.getValue()
                    viewModelIsCheckedSpecialOffersGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckedSpecialOffers.getValue());
                }
        }
        // Runs only after full invalidation, from the constructor or invalidateAll. It applies the
        // accent backgrounds from the root's context, the click listener and the inverse listener;
        // setViewModel alone does not redo any of these.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.NITryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnInText, com.renralin.extentions.ContextKt.getAccentButtonStateListBy(getRoot().getContext()));
            this.btnInText.setOnClickListener(mCallback9);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.check, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isColorAccent(this.checkSpecial, true);
            // With no plain listener and the inverse listener attached, a tap by the user flows
            // back into the LiveData through checkSpecialandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkSpecial, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkSpecialandroidCheckedAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorTryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.progress, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeoutTryAgain, com.renralin.extentions.ContextKt.getButtonAccentByContext(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the box already has this
            // state, so writing back the value the inverse listener just set does not start a
            // loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSpecial, viewModelIsCheckedSpecialOffersGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;


        // sourceId is not checked, because mCallback9 is the only callback created with this
        // listener. A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goToSignUp();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkSpecialandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when checkSpecial's checked state changes and writes that state into
        // isCheckedSpecialOffers with setValue, which LiveData requires on the main thread. The
        // write sets bit 0x1, and the rebind it causes finds the box already in that state.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheckedSpecialOffers.getValue()
            //         is viewModel.isCheckedSpecialOffers.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = checkSpecial.isChecked();
            // localize variables for thread safety
            // viewModel.isCheckedSpecialOffers
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCheckedSpecialOffers = null;
            // viewModel.isCheckedSpecialOffers != null
            boolean viewModelIsCheckedSpecialOffersJavaLangObjectNull = false;
            // viewModel
            com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsCheckedSpecialOffers = viewModel.isCheckedSpecialOffers();

                viewModelIsCheckedSpecialOffersJavaLangObjectNull = (viewModelIsCheckedSpecialOffers) != (null);
                if (viewModelIsCheckedSpecialOffersJavaLangObjectNull) {

                    // Skipped when the view model returns no LiveData, so the tap changes only the
                    // view.
                    viewModelIsCheckedSpecialOffers.setValue(callbackArg_0);
                }
            }
        }
    };

}

/*
 * Wires an inflated fragment_help tree to a HelpViewModel. Four LiveData Boolean flags from the
 * model drive the progress bar, the web container, the contact button and the two included panels,
 * and a click on back calls the model's back method. Dirty bits record what changed: setViewModel
 * sets 0x40, invalidateAll sets 0x80, and each observer callback in onFieldChange sets the bit for
 * its slot. requestRebind then leads to executeBindings, which takes the bits, re-reads only the
 * affected LiveData, re-registers observers and pushes the values into views. The lifecycle owner,
 * invalidation, pending-binding checks and execution are all forwarded to the two included
 * bindings.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class FragmentHelpBindingImpl extends FragmentHelpBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the root at index 0 includes view_no_internet_for_help and
        // view_timeout_for_help, whose bindings land at indices 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_no_internet_for_help", "view_timeout_for_help"},
            new int[] {5, 6},
            new int[] {com.renralin.R.layout.view_no_internet_for_help,
                com.renralin.R.layout.view_timeout_for_help});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take indices 7 to 10, after the root, the tagged views 1 to 4 and the
        // two includes.
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.shadow, 9);
        sViewsWithIds.put(R.id.confirm_wrap, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback30;

    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eleven-slot array from the inflated tree, using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observer slot handled in onFieldChange: ids 0 to 5.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.renralin.databinding.ViewNoInternetForHelpBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (com.renralin.databinding.ViewTimeoutForHelpBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.back.setTag(null);
        this.contact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.webWrap.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.renralin.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback is created, so the first pass, driven by bit 0x80, has a
        // listener to attach to back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 instead of OR-ing, replacing the all-ones initial value; 0x80 falls
                // inside every mask in executeBindings, so the next pass recomputes everything.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so their own views are refreshed on the same
        // rebind.
        noInternet.invalidateAll();
        timeout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings here runs
        // them.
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
        // Only variable id 35 maps to the model; other ids leave everything unchanged and return
        // false.
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renralin.mvvm.main.help.HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every LiveData mask, so a new model re-reads all four LiveData fields
            // and re-registers their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered through updateLiveDataRegistration is observed with this owner, and
        // the included bindings receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
        timeout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot passed to updateLiveDataRegistration in executeBindings (0
        // timeout, 1 noInternet, 2 showWeb, 5 loadingPage), and cases 3 and 4 receive the included
        // bindings. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeout((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoInternet((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowWeb((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNoInternet((com.renralin.databinding.ViewNoInternetForHelpBinding) object, fieldId);
            case 4 :
                return onChangeTimeout((com.renralin.databinding.ViewTimeoutForHelpBinding) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingPage((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeout(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelTimeout, int fieldId) {
        // Only a whole-object change, reported as BR._all, marks the bit; any other field id
        // returns false and triggers nothing. The handlers below follow the same pattern with
        // their own bits.
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoInternet(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelNoInternet, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWeb(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowWeb, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternet(com.renralin.databinding.ViewNoInternetForHelpBinding NoInternet, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeout(com.renralin.databinding.ViewTimeoutForHelpBinding Timeout, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingPage(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoadingPage, int fieldId) {
        if (fieldId == com.renralin.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change flagged while views are updated
        // stays set for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value below is computed under the same mask that later applies it, so an apply
        // block never uses a default left by a skipped read.
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelTimeout = null;
        java.lang.Boolean viewModelTimeoutGetValueJavaLangObjectNull = null;
        boolean viewModelTimeoutGetValueJavaLangObjectNullBoolean = false;
        com.renralin.mvvm.main.help.HelpViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelNoInternet = null;
        java.lang.Boolean viewModelNoInternetGetValueJavaLangObjectNull = null;
        boolean viewModelNoInternetGetValueJavaLangObjectNullBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowWeb = null;
        java.lang.Boolean viewModelShowWebGetValueJavaLangObjectNull = null;
        boolean viewModelShowWebGetValueJavaLangObjectNullBoolean = false;
        android.graphics.drawable.Drawable oAccentButtonOrGreyViewModelShowWebGetValueJavaLangObjectNull = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelLoadingPage = null;
        java.lang.Boolean viewModelLoadingPageGetValueJavaLangObjectNull = null;
        boolean viewModelLoadingPageGetValueJavaLangObjectNullBoolean = false;

        // 0xe7 covers the four LiveData bits, the model bit and the full-invalidation bit, and
        // leaves out the included-binding bits 0x8 and 0x10. For example, when noInternet posts a
        // value it sets 0x2, so only the 0xc2 read below runs and only noInternet.setShow is
        // updated.
        if ((dirtyFlags & 0xe7L) != 0) {
                if((dirtyFlags & 0xc1L) != 0) {
                    // With no model the LiveData stays null.
                    if (viewModel != null) {
                        // read viewModel.timeout
                        viewModelTimeout = viewModel.getTimeout();
                    }
                    // Registering null drops any observer held in slot 0, so switching models
                    // stops updates from the old LiveData.
                    updateLiveDataRegistration(0, viewModelTimeout);

                    if (viewModelTimeout != null) {
                        // read viewModel.timeout.getValue()
                        viewModelTimeoutGetValueJavaLangObjectNull = viewModelTimeout.getValue();
                    }

                    // safeUnbox turns a missing or null value into false.
                    viewModelTimeoutGetValueJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeoutGetValueJavaLangObjectNull);
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noInternet
                        viewModelNoInternet = viewModel.getNoInternet();
                    }
                    updateLiveDataRegistration(1, viewModelNoInternet);

                    if (viewModelNoInternet != null) {
                        // read viewModel.noInternet.getValue()
                        viewModelNoInternetGetValueJavaLangObjectNull = viewModelNoInternet.getValue();
                    }

                    viewModelNoInternetGetValueJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoInternetGetValueJavaLangObjectNull);
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showWeb
                        viewModelShowWeb = viewModel.getShowWeb();
                    }
                    updateLiveDataRegistration(2, viewModelShowWeb);

                    if (viewModelShowWeb != null) {
                        // read viewModel.showWeb.getValue()
                        viewModelShowWebGetValueJavaLangObjectNull = viewModelShowWeb.getValue();
                    }

                        // A null showWeb unboxes to false, so the same false reaches
                        // getAccentButtonOrGrey, contact.setEnabled and the show adapter for
                        // webWrap.
                        viewModelShowWebGetValueJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWebGetValueJavaLangObjectNull);

                        // read ContextKt.getAccentButtonOrGrey(getRoot().getContext(), viewModel.showWeb.getValue())
                        oAccentButtonOrGreyViewModelShowWebGetValueJavaLangObjectNull = com.renralin.extentions.ContextKt.getAccentButtonOrGrey(getRoot().getContext(), viewModelShowWebGetValueJavaLangObjectNullBoolean);
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingPage
                        viewModelLoadingPage = viewModel.getLoadingPage();
                    }
                    updateLiveDataRegistration(5, viewModelLoadingPage);

                    if (viewModelLoadingPage != null) {
                        // read viewModel.loadingPage.getValue()
                        viewModelLoadingPageGetValueJavaLangObjectNull = viewModelLoadingPage.getValue();
                    }

                    viewModelLoadingPageGetValueJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingPageGetValueJavaLangObjectNull);
                }
        }
        // These three calls use no model value, so only full invalidation (0x80) repeats them, not
        // a model change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.back, true);
            this.back.setOnClickListener(mCallback30);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.mboundView3, true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // View.setBackground exists from API 16, so on older builds the background is left
            // alone while setEnabled still applies.
            if (getBuildSdkInt() >= 16) {
                this.contact.setBackground(oAccentButtonOrGreyViewModelShowWebGetValueJavaLangObjectNull);
            }
            this.contact.setEnabled(viewModelShowWebGetValueJavaLangObjectNullBoolean);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.webWrap, viewModelShowWebGetValueJavaLangObjectNullBoolean);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView3, viewModelLoadingPageGetValueJavaLangObjectNullBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.noInternet.setShow(viewModelNoInternetGetValueJavaLangObjectNullBoolean);
        }
        // setAgain receives the model object itself, so it runs only when the model changes (0x40)
        // or everything is invalidated (0x80).
        if ((dirtyFlags & 0xc0L) != 0) {

            this.noInternet.setAgain(viewModel);
            this.timeout.setAgain(viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.timeout.setShow(viewModelTimeoutGetValueJavaLangObjectNullBoolean);
        }
        // The included bindings run right after their variables are set, within this same pass.
        executeBindingsOn(noInternet);
        executeBindingsOn(timeout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renralin.mvvm.main.help.HelpViewModel viewModel = mViewModel;


        // The source id from mCallback30 is not examined because back is the only view wired to
        // it; a click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeout
        flag 1 (0x2L): viewModel.noInternet
        flag 2 (0x4L): viewModel.showWeb
        flag 3 (0x8L): noInternet
        flag 4 (0x10L): timeout
        flag 5 (0x20L): viewModel.loadingPage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Binds the edit-profile screen's views to an EditProfileViewModel and keeps them in step in both
 * directions. Each LiveData the view model exposes is observed in its own numbered slot. A change
 * sets that slot's bit in mDirtyFlags, and executeBindings later snapshots the bits and updates
 * only the views whose masks match. Text typed into the email, phone and username fields flows
 * back into the same LiveData through three InverseBindingListener objects, and five click
 * listeners route taps through _internalCallbackOnClick to view model methods. The three included
 * layouts are invalidated, given the lifecycle owner and executed together with this binding, and
 * with no view model set every write-back and tap is dropped.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.renralin.BR;

/**
 * Implementing OnClickListener.Listener lets each click listener made in the constructor call back
 * into _internalCallbackOnClick with its own source id, so one switch handles all five click
 * targets.
 */
public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    /**
     * Lists the layouts included inside the root view: three of them, whose bindings end up in
     * slots 16, 17 and 18 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings puts appBar at slot 19 and
     * title at slot 20, after every bound view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 21 equals the length of the bindings array, slots 0 to 20, and must match the
        // count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 0 is the root view, so the three include tags are looked up inside it; the names,
        // binding slots and layout resources line up by position, e.g. the second name goes with
        // slot 17 and the timeout layout.
        sIncludes.setIncludes(0, 
            new String[] {"view_no_internet_for_edit_profile", "view_timeout", "view_error"},
            new int[] {16, 17, 18},
            new int[] {com.renralin.R.layout.view_no_internet_for_edit_profile,
                com.renralin.R.layout.view_timeout,
                com.renralin.R.layout.view_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renralin.R.id.appBar, 19);
        sViewsWithIds.put(com.renralin.R.id.title, 20);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    /**
     * mboundView15 and mboundView7 are bound views that have no field in the parent class, so they
     * are kept here for executeBindings to style and, for mboundView7, wire to a click.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each click listener is made once in the constructor and reused on every rebind; the second
     * constructor argument is its source id, e.g. mCallback28 carries id 5 and is attached to
     * changePhoto.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // listeners
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email field's text changes, through the text watcher that executeBindings
        // installs, and copies the new text into viewModel.getEmail(). That write sets dirty bit 3
        // (0x8) and schedules a rebind, and TextViewBindingAdapter.setText then finds the same
        // text already shown and leaves the field alone, so the edit does not echo back in a loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            boolean viewModelEmailJavaLangObjectNull = false;



            // With no view model set, or when getEmail() returns null, the typed text is simply
            // dropped; nothing throws and no flag changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getEmail() is called again here rather than reusing the LiveData from the last
                // binding pass, so the write goes to whatever LiveData the current view model
                // returns.
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread; this path is reached
                    // from the EditText's text watcher.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as for email, for the phone field into viewModel.getPhone(); the
        // resulting change sets dirty bit 5 (0x20), and the rebind it causes finds the text
        // already equal.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone()
            //         is viewModel.getPhone().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel.getPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhone().setValue((java.lang.String) callbackArg_0)
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel viewModel = mViewModel;



            // A null view model or a null getPhone() result drops the typed phone text without
            // error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back again, for the username field into viewModel.getUsername(); the change
        // then sets dirty bit 11 (0x800) through onChangeViewModelUsername.
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsername()
            //         is viewModel.getUsername().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.getUsername()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel.getUsername().setValue((java.lang.String) callbackArg_0)
            boolean viewModelUsernameJavaLangObjectNull = false;



            // A null view model or a null getUsername() result means the typed username is lost
            // here and shows up in no LiveData.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    viewModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 21-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public FragmentProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed up is the number of observable slots: 0 to 18 for the LiveData values and 19
     * for the view model itself, matching the cases in onFieldChange.
     */
    private FragmentProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout passed as contentContainer, 16 to 18 are the include
        // bindings declared in the static block, and 19 and 20 are appBar and title; 7 and 15 are
        // kept for this class below.
        super(bindingComponent, root, 20
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.renralin.databinding.ViewErrorBinding) bindings[18]
            , (com.renralin.databinding.ViewNoInternetForEditProfileBinding) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.renralin.databinding.ViewTimeoutBinding) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // Clears the tag that each located view carried, now that every view is held in a field.
        this.addPhoto.setTag(null);
        this.avatar.setTag(null);
        this.back.setTag(null);
        this.changePhoto.setTag(null);
        this.contentContainer.setTag(null);
        this.email.setTag(null);
        this.emailWrap.setTag(null);
        // These two views are cast here rather than in the super call because only this class
        // keeps a field for them.
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.phone.setTag(null);
        this.phoneWrap.setTag(null);
        this.save.setTag(null);
        this.saveProgress.setTag(null);
        this.scroll.setTag(null);
        this.username.setTag(null);
        this.usernameWrap.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.renralin.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.renralin.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.renralin.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.renralin.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.renralin.generated.callback.OnClickListener(this, 3);
        // Must come last, after every field and listener exists: it sets flag 20 alone and
        // schedules the first executeBindings. Because every mask there contains 0x100000, that
        // first pass reads every value and wires every view once.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs, the flags with 0x100000 (flag 20), which every mask in
     * executeBindings contains, so the next pass refreshes every view and reinstalls all
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // The included bindings keep their own dirty flags, so each is invalidated separately
        // before one rebind is requested for the whole tree.
        noInternet.invalidateAll();
        timeout.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three includes still has dirty flags;
     * only mDirtyFlags is read under this object's lock, and the includes are asked in turn
     * afterwards.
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
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 35 is handled, and it goes to setViewModel; any other id returns false and
     * changes nothing. For id 35, a value that is not an EditProfileViewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration first moves slot 19's observer to the new view model, then
     * the field is set, then flag 19 (0x80000) is ORed in. Every LiveData mask in executeBindings
     * contains 0x80000, so the next pass re-fetches all sixteen LiveData from the new model,
     * registers them again and rebinds every view. Passing null removes the registration, after
     * which booleans unbox to false and texts become null.
     */
    @Override
    public void setViewModel(@Nullable com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel ViewModel) {
        updateRegistration(19, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 35 changed, before requestRebind schedules
        // the pass that applies it.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * The lifecycle owner governs when LiveData observers are active; it is passed to each include
     * as well, so their own LiveData bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
        timeout.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change reported for slot localFieldId to the handler that sets that slot's bit. The
     * slot numbers match the first argument of each updateLiveDataRegistration call and of
     * updateRegistration(19, …). A true return means a bit was set and a rebind is wanted, and a
     * slot with no case returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPhoneErrorEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProfile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsVisibleSaveProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                // Slots 7, 16 and 17 hold include bindings, not LiveData; their bits (0x80,
                // 0x10000, 0x20000) appear in no mask in executeBindings, so setting only one of
                // them updates no view of this binding.
                return onChangeError((com.renralin.databinding.ViewErrorBinding) object, fieldId);
            case 8 :
                return onChangeViewModelShowNoInternet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsEmailErrorEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsUserNameErrorEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelShowTimeout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelUserNameErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelPhoneErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeNoInternet((com.renralin.databinding.ViewNoInternetForEditProfileBinding) object, fieldId);
            case 17 :
                return onChangeTimeout((com.renralin.databinding.ViewTimeoutBinding) object, fieldId);
            case 18 :
                return onChangeViewModelAvatar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModel((com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: only a fieldId equal to BR._all sets the slot's
     * bit under the lock (here flag 0, 0x1), and any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelIsPhoneErrorEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPhoneErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProfile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) is tested by the mask 0x180008, which re-reads the email text and sets it into
     * the email field.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) drives two views at once, the save button and saveProgress, through the
     * 0x180040 mask.
     */
    private boolean onChangeViewModelIsVisibleSaveProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleSaveProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 7 (0x80), a bit that no mask in executeBindings tests.
     */
    private boolean onChangeError(com.renralin.databinding.ViewErrorBinding Error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoInternet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoInternet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmailErrorEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmailErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUserNameErrorEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUserNameErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTimeout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTimeout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNameErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 16 (0x10000), like flag 17 below, is tested by no mask here; the include applies its
     * own changes in executeBindingsOn.
     */
    private boolean onChangeNoInternet(com.renralin.databinding.ViewNoInternetForEditProfileBinding NoInternet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeout(com.renralin.databinding.ViewTimeoutBinding Timeout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 18 (0x40000) is covered by the mask 0x1c0000, which reloads the avatar image.
     */
    private boolean onChangeViewModelAvatar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit as setViewModel, so a change reported by the view model itself re-reads
     * all sixteen LiveData and passes the view model to the includes again.
     */
    private boolean onChangeViewModel(com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so any bit set while this pass runs stays set
     * for the next pass instead of being lost. The first phase reads each LiveData whose mask
     * hits, registers its slot again and unboxes booleans; the second phase writes those values
     * into views under the same masks; last, the three includes run their own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once; when it is null every LiveData below stays null, each
        // updateLiveDataRegistration call drops its slot's observer, booleans become false and
        // texts null.
        com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPhoneErrorEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProfile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailErrorText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleSaveProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoInternet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmailErrorEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUserNameErrorEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTimeout = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNameErrorText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneErrorText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatar = null;
        java.lang.Boolean viewModelIsPhoneErrorEnabledGetValue = null;
        java.lang.Boolean viewModelShowErrorGetValue = null;
        java.lang.Boolean viewModelShowProfileGetValue = null;
        java.lang.Boolean viewModelIsVisibleSaveProgressGetValue = null;
        java.lang.Boolean viewModelShowNoInternetGetValue = null;
        java.lang.Boolean viewModelIsEmailErrorEnabledGetValue = null;
        java.lang.Boolean viewModelIsUserNameErrorEnabledGetValue = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        java.lang.Boolean viewModelShowTimeoutGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelEmailErrorTextGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelUsernameGetValue = null;
        java.lang.String viewModelUserNameErrorTextGetValue = null;
        java.lang.String viewModelPhoneErrorTextGetValue = null;
        java.lang.String viewModelAvatarJavaLangObjectNullGetValue = null;
        boolean viewModelIsPhoneErrorEnabledJavaLangObjectNullGetValue = false;
        boolean viewModelShowErrorJavaLangObjectNullGetValue = false;
        boolean viewModelShowProfileJavaLangObjectNullGetValue = false;
        boolean viewModelIsVisibleSaveProgressJavaLangObjectNullGetValue = false;
        boolean viewModelIsVisibleSaveProgressJavaLangObjectNullGetValueViewModelIsVisibleSaveProgressJavaLangObjectNullGetValueNot = false;
        boolean viewModelShowNoInternetJavaLangObjectNullGetValue = false;
        boolean viewModelIsEmailErrorEnabledJavaLangObjectNullGetValue = false;
        boolean viewModelIsUserNameErrorEnabledJavaLangObjectNullGetValue = false;
        boolean viewModelShowProgressJavaLangObjectNullGetValue = false;
        boolean viewModelShowTimeoutJavaLangObjectNullGetValue = false;

        // 0x1cff7f covers flags 0 to 6, 8 to 15 and 18 to 20, leaving out 7, 16 and 17, the
        // include slots, whose values are never read here. Example: after setViewModel the flags
        // are 0x80000, which passes this test and every inner mask below.
        if (((dirtyFlags & 0x1cff7fL) != 0)) {


            // Each inner mask is one LiveData bit plus 0x180000 (flags 19 and 20), so a block
            // reruns when its own LiveData changed, the view model changed or everything was
            // invalidated; 0x180001 adds flag 0, isPhoneErrorEnabled.
            if (((dirtyFlags & 0x180001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isPhoneErrorEnabled()
                        viewModelIsPhoneErrorEnabled = viewModel.isPhoneErrorEnabled();
                    }
                    // Registering again on every pass moves the observer to whatever LiveData the
                    // view model returns now; passing null removes the observation for slot 0.
                    updateLiveDataRegistration(0, viewModelIsPhoneErrorEnabled);


                    if (viewModelIsPhoneErrorEnabled != null) {
                        // read viewModel.isPhoneErrorEnabled().getValue()
                        viewModelIsPhoneErrorEnabledGetValue = viewModelIsPhoneErrorEnabled.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPhoneErrorEnabled().getValue())
                viewModelIsPhoneErrorEnabledJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPhoneErrorEnabledGetValue);
            }
            // 0x180002 is flag 1, showError; its value later goes to the error include through
            // setShow.
            if (((dirtyFlags & 0x180002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getShowError()
                        viewModelShowError = viewModel.getShowError();
                    }
                    updateLiveDataRegistration(1, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.getShowError().getValue()
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowError().getValue())
                viewModelShowErrorJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorGetValue);
            }
            // 0x180004 is flag 2, showProfile, which later shows or hides the scroll container.
            if (((dirtyFlags & 0x180004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getShowProfile()
                        viewModelShowProfile = viewModel.getShowProfile();
                    }
                    updateLiveDataRegistration(2, viewModelShowProfile);


                    if (viewModelShowProfile != null) {
                        // read viewModel.getShowProfile().getValue()
                        viewModelShowProfileGetValue = viewModelShowProfile.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowProfile().getValue())
                viewModelShowProfileJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProfileGetValue);
            }
            // 0x180008 is flag 3, email; text values are not unboxed, so a null email reaches
            // setText as null.
            if (((dirtyFlags & 0x180008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // 0x180010 is flag 4, the email error text, passed later to setErrorMessage on
            // emailWrap.
            if (((dirtyFlags & 0x180010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getEmailErrorText()
                        viewModelEmailErrorText = viewModel.getEmailErrorText();
                    }
                    updateLiveDataRegistration(4, viewModelEmailErrorText);


                    if (viewModelEmailErrorText != null) {
                        // read viewModel.getEmailErrorText().getValue()
                        viewModelEmailErrorTextGetValue = viewModelEmailErrorText.getValue();
                    }
            }
            if (((dirtyFlags & 0x180020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.getPhone().getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // 0x180040 is flag 6; both the value and its negation are kept because save receives
            // !value and saveProgress receives value. A null value unboxes to false, so save
            // receives true and saveProgress false.
            if (((dirtyFlags & 0x180040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleSaveProgress()
                        viewModelIsVisibleSaveProgress = viewModel.isVisibleSaveProgress();
                    }
                    updateLiveDataRegistration(6, viewModelIsVisibleSaveProgress);


                    if (viewModelIsVisibleSaveProgress != null) {
                        // read viewModel.isVisibleSaveProgress().getValue()
                        viewModelIsVisibleSaveProgressGetValue = viewModelIsVisibleSaveProgress.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleSaveProgress().getValue())
                viewModelIsVisibleSaveProgressJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleSaveProgressGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleSaveProgress().getValue())
                viewModelIsVisibleSaveProgressJavaLangObjectNullGetValueViewModelIsVisibleSaveProgressJavaLangObjectNullGetValueNot = !viewModelIsVisibleSaveProgressJavaLangObjectNullGetValue;
            }
            // The mask skips flag 7 (0x80): 0x180100 is flag 8, showNoInternet, which feeds the
            // noInternet include.
            if (((dirtyFlags & 0x180100L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getShowNoInternet()
                        viewModelShowNoInternet = viewModel.getShowNoInternet();
                    }
                    updateLiveDataRegistration(8, viewModelShowNoInternet);


                    if (viewModelShowNoInternet != null) {
                        // read viewModel.getShowNoInternet().getValue()
                        viewModelShowNoInternetGetValue = viewModelShowNoInternet.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowNoInternet().getValue())
                viewModelShowNoInternetJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoInternetGetValue);
            }
            // Flags 9 and 10 are the email and username error switches; each unboxes to false when
            // its LiveData or value is null.
            if (((dirtyFlags & 0x180200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isEmailErrorEnabled()
                        viewModelIsEmailErrorEnabled = viewModel.isEmailErrorEnabled();
                    }
                    updateLiveDataRegistration(9, viewModelIsEmailErrorEnabled);


                    if (viewModelIsEmailErrorEnabled != null) {
                        // read viewModel.isEmailErrorEnabled().getValue()
                        viewModelIsEmailErrorEnabledGetValue = viewModelIsEmailErrorEnabled.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmailErrorEnabled().getValue())
                viewModelIsEmailErrorEnabledJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmailErrorEnabledGetValue);
            }
            if (((dirtyFlags & 0x180400L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isUserNameErrorEnabled()
                        viewModelIsUserNameErrorEnabled = viewModel.isUserNameErrorEnabled();
                    }
                    updateLiveDataRegistration(10, viewModelIsUserNameErrorEnabled);


                    if (viewModelIsUserNameErrorEnabled != null) {
                        // read viewModel.isUserNameErrorEnabled().getValue()
                        viewModelIsUserNameErrorEnabledGetValue = viewModelIsUserNameErrorEnabled.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserNameErrorEnabled().getValue())
                viewModelIsUserNameErrorEnabledJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUserNameErrorEnabledGetValue);
            }
            // 0x180800 is flag 11, username, the value that usernameandroidTextAttrChanged writes
            // back when the user types.
            if (((dirtyFlags & 0x180800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getUsername()
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(11, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.getUsername().getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            // 0x181000 is flag 12, showProgress, which controls mboundView15, and 0x182000 below
            // is flag 13, showTimeout.
            if (((dirtyFlags & 0x181000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getShowProgress()
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(12, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.getShowProgress().getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowProgress().getValue())
                viewModelShowProgressJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            }
            if (((dirtyFlags & 0x182000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getShowTimeout()
                        viewModelShowTimeout = viewModel.getShowTimeout();
                    }
                    updateLiveDataRegistration(13, viewModelShowTimeout);


                    if (viewModelShowTimeout != null) {
                        // read viewModel.getShowTimeout().getValue()
                        viewModelShowTimeoutGetValue = viewModelShowTimeout.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowTimeout().getValue())
                viewModelShowTimeoutJavaLangObjectNullGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTimeoutGetValue);
            }
            // 0x184000 and 0x188000 are flags 14 and 15, the username and phone error texts, each
            // read as a plain String.
            if (((dirtyFlags & 0x184000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getUserNameErrorText()
                        viewModelUserNameErrorText = viewModel.getUserNameErrorText();
                    }
                    updateLiveDataRegistration(14, viewModelUserNameErrorText);


                    if (viewModelUserNameErrorText != null) {
                        // read viewModel.getUserNameErrorText().getValue()
                        viewModelUserNameErrorTextGetValue = viewModelUserNameErrorText.getValue();
                    }
            }
            if (((dirtyFlags & 0x188000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneErrorText()
                        viewModelPhoneErrorText = viewModel.getPhoneErrorText();
                    }
                    updateLiveDataRegistration(15, viewModelPhoneErrorText);


                    if (viewModelPhoneErrorText != null) {
                        // read viewModel.getPhoneErrorText().getValue()
                        viewModelPhoneErrorTextGetValue = viewModelPhoneErrorText.getValue();
                    }
            }
            // 0x1c0000 is flag 18, avatar, plus flags 19 and 20; the avatar value reaches setImage
            // as a String, null when unset.
            if (((dirtyFlags & 0x1c0000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateLiveDataRegistration(18, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.getAvatar().getValue()
                        viewModelAvatarJavaLangObjectNullGetValue = viewModelAvatar.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100000L) != 0) {

            // Runs only when flag 20 is set, that is after invalidateAll. Fixed styling, click
            // listeners and text watchers are installed here rather than on every rebind because
            // none of them depends on a view model value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addPhoto, com.renralin.extentions.ContextKt.getCircleAccentBorderWithoutBackgroundBy(getRoot().getContext()));
            // avatar, mboundView7 and changePhoto get listeners with ids 3, 4 and 5, all of which
            // end in viewModel.changePhoto().
            this.avatar.setOnClickListener(mCallback26);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.back, true);
            this.back.setOnClickListener(mCallback24);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.changePhoto, true);
            this.changePhoto.setOnClickListener(mCallback28);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.email, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.email, true);
            // Only the InverseBindingListener is supplied; the three null callbacks mean no other
            // text hook runs, and typing in email now reaches emailandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setClear(this.emailWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.emailWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.mboundView15, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.mboundView7, true);
            this.mboundView7.setOnClickListener(mCallback27);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.phone, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.phone, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setClear(this.phoneWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.phoneWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.save, true);
            this.save.setOnClickListener(mCallback25);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setProgressBarAccentColor(this.saveProgress, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.username, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.username, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setClear(this.usernameWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.usernameWrap, true);
        }
        // The second phase starts here; each block repeats the mask used when reading, so a view
        // is touched only when its value was re-read in this same pass.
        if ((dirtyFlags & 0x1c0000L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setImage(this.avatar, viewModelAvatarJavaLangObjectNullGetValue);
        }
        // Email text is set only on flags 3, 19 or 20; the setText adapter leaves the field
        // unchanged when the text already matches, which keeps the cursor in place while the user
        // types.
        if ((dirtyFlags & 0x180008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            // The error switch and the error message for emailWrap are applied in separate blocks,
            // because flags 9 and 4 can change independently of each other.
            this.emailWrap.setErrorEnabled(viewModelIsEmailErrorEnabledJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setErrorMessage(this.emailWrap, viewModelEmailErrorTextGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            this.error.setShow(viewModelShowErrorJavaLangObjectNullGetValue);
        }
        // 0x180000 holds no LiveData bit, so the includes receive the view model itself only on
        // flags 19 or 20; a plain LiveData change never reassigns it.
        if ((dirtyFlags & 0x180000L) != 0) {

            this.error.setAgain(viewModel);
            this.error.setVisit(viewModel);
            this.noInternet.setAgain(viewModel);
            this.noInternet.setVisit(viewModel);
            this.timeout.setAgain(viewModel);
            this.timeout.setVisit(viewModel);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // mboundView15 follows showProgress; a null value unboxes to false before it is passed
            // to show.
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.mboundView15, viewModelShowProgressJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // noInternet, timeout and error each receive their own show flag here, and their views
            // are updated when executeBindingsOn runs at the end.
            this.noInternet.setShow(viewModelShowNoInternetJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // Phone error switch and message come from flags 0 and 15, each applied only when its
            // own bit or a full refresh is set.
            this.phoneWrap.setErrorEnabled(viewModelIsPhoneErrorEnabledJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setErrorMessage(this.phoneWrap, viewModelPhoneErrorTextGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            // Example: isVisibleSaveProgress true gives setInvisible(save, false) and
            // show(saveProgress, true); false gives the opposite pair.
            com.renralin.mvvm.main.base.BindingAdaptersKt.setInvisible(this.save, viewModelIsVisibleSaveProgressJavaLangObjectNullGetValueViewModelIsVisibleSaveProgressJavaLangObjectNullGetValueNot);
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.saveProgress, viewModelIsVisibleSaveProgressJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            // The scroll container follows showProfile, flag 2.
            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.scroll, viewModelShowProfileJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            this.timeout.setShow(viewModelShowTimeoutJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            // Username text is set from flag 11, and the same setText adapter skips text that
            // already matches what is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            this.usernameWrap.setErrorEnabled(viewModelIsUserNameErrorEnabledJavaLangObjectNullGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setErrorMessage(this.usernameWrap, viewModelUserNameErrorTextGetValue);
        }
        // The includes are executed after this binding's own views, each clearing its own flags;
        // these calls run on every pass, even when no bit of this binding was set.
        executeBindingsOn(noInternet);
        executeBindingsOn(timeout);
        executeBindingsOn(error);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renralin.mvvm.main.settings.editprofile.EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor; mViewModel is read
        // once above, and every case checks it, so a tap with no view model does nothing. An id
        // outside 1 to 5 matches no case and is ignored.
        switch(sourceId) {
            // Id 1 comes from the back button.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.back();
                }
                break;
            }
            // Id 2 comes from the save button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSave();
                }
                break;
            }
            // Ids 3, 4 and 5 come from avatar, mboundView7 and changePhoto, and all three run the
            // same changePhoto method.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changePhoto();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changePhoto();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changePhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPhoneErrorEnabled
        flag 1 (0x2L): viewModel.showError
        flag 2 (0x4L): viewModel.showProfile
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.emailErrorText
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.isVisibleSaveProgress
        flag 7 (0x80L): error
        flag 8 (0x100L): viewModel.showNoInternet
        flag 9 (0x200L): viewModel.isEmailErrorEnabled
        flag 10 (0x400L): viewModel.isUserNameErrorEnabled
        flag 11 (0x800L): viewModel.username
        flag 12 (0x1000L): viewModel.showProgress
        flag 13 (0x2000L): viewModel.showTimeout
        flag 14 (0x4000L): viewModel.userNameErrorText
        flag 15 (0x8000L): viewModel.phoneErrorText
        flag 16 (0x10000L): noInternet
        flag 17 (0x20000L): timeout
        flag 18 (0x40000L): viewModel.avatar
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}

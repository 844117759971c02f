/*
 * Wires the sign-in layout to a SigninViewModel. It locates the views, applies one-time styling
 * and click handlers, feeds the model's isLoading LiveData to the sign-in button text, and
 * forwards each click to a model method. Shared state is the bit set mDirtyFlags, guarded by
 * synchronized(this): setViewModel and the change callbacks set bits and request a rebind, and
 * executeBindings later consumes the bits to choose which views to update. Clicks pass through
 * seven numbered OnClickListener objects that call _internalCallbackOnClick, which reads the
 * current mViewModel at click time.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public class FragmentSigninBindingImpl extends FragmentSigninBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that need a field but carry no binding expression to slots 12 through 24
     * of the bindings array. Slots 0 to 11 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 12);
        sViewsWithIds.put(R.id.scroll, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.facebook, 15);
        sViewsWithIds.put(R.id.flogo, 16);
        sViewsWithIds.put(R.id.f_text, 17);
        sViewsWithIds.put(R.id.google, 18);
        sViewsWithIds.put(R.id.glogo, 19);
        sViewsWithIds.put(R.id.g_text, 20);
        sViewsWithIds.put(R.id.or, 21);
        sViewsWithIds.put(R.id.btn_in, 22);
        sViewsWithIds.put(R.id.signup_wrap, 23);
        sViewsWithIds.put(R.id.signup_text, 24);
    }
    // listeners
    private final View.OnClickListener mCallback57;
    /**
     * Each listener is created once with a source id from 1 to 7 and hands that id back to
     * _internalCallbackOnClick: 1 toolbar, 2 back, 3 facebookWrap, 4 googleWrap, 5 forgot, 6
     * btnInText, 7 signup.
     */
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback53;

    public FragmentSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-entry array, one slot per exposed view, using sViewsWithIds and
        // the view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable slots, matching the cases in onFieldChange: slot 0 for the
        // isLoading LiveData and slot 1 for the view model. Each bindings index is cast to the
        // type of the field it fills, so these indices must agree with sViewsWithIds and the
        // layout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tags that marked these twelve views for mapBindings, now that the views sit
        // in their fields.
        this.back.setTag(null);
        this.btnInText.setTag(null);
        this.email.setTag(null);
        this.emailWrap.setTag(null);
        this.facebookWrap.setTag(null);
        this.forgot.setTag(null);
        this.googleWrap.setTag(null);
        this.mainContainer.setTag(null);
        this.password.setTag(null);
        this.passwordWrap.setTag(null);
        this.signup.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback57 = new com.renralin.generated.callback.OnClickListener(this, 6);
        mCallback55 = new com.renralin.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.renralin.generated.callback.OnClickListener(this, 1);
        mCallback58 = new com.renralin.generated.callback.OnClickListener(this, 7);
        mCallback56 = new com.renralin.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.renralin.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.renralin.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. The 0x4 bit alone is enough because executeBindings
            // tests 0x7 for the loading state and 0x4 for setup, so this one bit reruns both
            // blocks. It also replaces the all-ones starting value of mDirtyFlags.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a model change or a full invalidation, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: id of the viewModel variable
        if (35 == variableId) {
            // If the id matches but variable is not a SigninViewModel, the cast throws
            // ClassCastException. Any other id returns false, so the caller learns this layout has
            // no such variable.
            setViewModel((com.renralin.mvvm.main.auth.signin.SigninViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renralin.mvvm.main.auth.signin.SigninViewModel ViewModel) {
        // Done before the field is stored, this moves observation in slot 1 from the previous
        // model to the new one, so later whole-model changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read isLoading from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that the viewModel variable changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base class the change needs a rebind, and false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renralin.mvvm.main.auth.signin.SigninViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A LiveData change arrives with fieldId 0. The 0x1 bit then makes the next pass re-read
        // isLoading and update btnInText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renralin.mvvm.main.auth.signin.SigninViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change reported for the whole model, marks it dirty; changes reported
        // for a single property are ignored.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingGetValueInverse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.renralin.mvvm.main.auth.signin.SigninViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the loading state, because a new model, a new isLoading
        // value or a full invalidation can each change it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs on every such pass so that slot 0 follows the current LiveData. When the
                // model or its LiveData is null, the slot observes nothing.
                updateLiveDataRegistration(0, viewModelIsLoading);


                // A missing LiveData or a null value leaves the Boolean false after safeUnbox, so
                // the inverse is true. For example, isLoading true gives false, which is passed to
                // show for btnInText.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValueInverse = viewModelIsLoading.getValue();
                }

                // read !viewModel.isLoading().getValue()
                viewModelIsLoadingGetValueInverse = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueInverse);
        }
        // Runs only after invalidateAll. The styling is constant and the listeners resolve
        // mViewModel at click time, so setting a new model needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.back, true);
            this.back.setOnClickListener(mCallback53);
            // The background state list is built from the root view's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnInText, com.renralin.extentions.ContextKt.getAccentButtonStateListBy(getRoot().getContext()));
            this.btnInText.setOnClickListener(mCallback57);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.email, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.email, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.emailWrap, true);
            this.facebookWrap.setOnClickListener(mCallback54);
            this.forgot.setOnClickListener(mCallback56);
            this.googleWrap.setOnClickListener(mCallback55);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.password, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.password, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.passwordWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.signup, true);
            this.signup.setOnClickListener(mCallback58);
            this.toolbar.setOnClickListener(mCallback52);
        }
        // Uses the inverse computed in the first block; both blocks test 0x7, so the unset default
        // is never what gets passed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.btnInText, viewModelIsLoadingGetValueInverse);
        }
    }
    /**
     * sourceId is the number each listener was given in the constructor. mViewModel is read once
     * into a local so the null check and the call see the same object, and a click with no model
     * is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renralin.mvvm.main.auth.signin.SigninViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Toolbar click, id 1: calls goBack, as the back icon's id 2 does.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.goBack();
                }
                break;
            }
            // Sign-in button, id 6: reads the text of the edit texts inside emailWrap and
            // passwordWrap. It calls signInFromEmail only when the model, both edit texts and both
            // texts are non-null. An empty field still passes an empty string, since no content
            // check is made here.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // emailWrap.getEditText().getText().toString()
                java.lang.String viewModelEmailWrapGetEditTextGetTextToString = null;
                // emailWrap
                com.google.android.material.textfield.TextInputLayout viewModelEmailWrap = null;
                // emailWrap.getEditText().getText()
                android.text.Editable viewModelEmailWrapGetEditTextGetText = null;
                // passwordWrap.getEditText().getText()
                android.text.Editable viewModelPasswordWrapGetEditTextGetText = null;
                // emailWrap.getEditText()
                android.widget.EditText viewModelEmailWrapGetEditText = null;
                // passwordWrap.getEditText().getText().toString()
                java.lang.String viewModelPasswordWrapGetEditTextGetTextToString = null;
                // viewModel
                com.renralin.mvvm.main.auth.signin.SigninViewModel viewModel1 = mViewModel;
                // passwordWrap.getEditText()
                android.widget.EditText viewModelPasswordWrapGetEditText = null;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {



                    if (this.emailWrap != null) {
                        // emailWrap.getEditText() != null
                        boolean viewModelEmailWrapGetEditTextJavaLangObjectNull = false;
                        // emailWrap
                        viewModelEmailWrap = this.emailWrap;

                        viewModelEmailWrap.getEditText();
                        // emailWrap.getEditText()
                        viewModelEmailWrapGetEditText = viewModelEmailWrap.getEditText();

                        viewModelEmailWrapGetEditTextJavaLangObjectNull = (viewModelEmailWrapGetEditText) != (null);
                        // emailWrap.getEditText() != null
                        if (viewModelEmailWrapGetEditTextJavaLangObjectNull) {


                            // emailWrap.getEditText().getText()
                            viewModelEmailWrapGetEditTextGetText = viewModelEmailWrapGetEditText.getText();

                            viewModelEmailWrapGetEditText.getText();
                            // emailWrap.getEditText().getText() != null
                            boolean viewModelEmailWrapGetEditTextGetTextJavaLangObjectNull = false;



                            viewModelEmailWrapGetEditTextGetTextJavaLangObjectNull = (viewModelEmailWrapGetEditTextGetText) != (null);
                            // emailWrap.getEditText().getText() != null
                            if (viewModelEmailWrapGetEditTextGetTextJavaLangObjectNull) {


                                // emailWrap.getEditText().getText().toString()
                                viewModelEmailWrapGetEditTextGetTextToString = viewModelEmailWrapGetEditTextGetText.toString();
                                if (this.passwordWrap != null) {
                                    // passwordWrap.getEditText() != null
                                    boolean viewModelPasswordWrapGetEditTextJavaLangObjectNull = false;
                                    viewModelPasswordWrapGetEditText = null;
                                    android.widget.EditText viewModelPasswordWrapGetEditTextFromInflate = null;
                                    // passwordWrap.getEditText()
                                    viewModelPasswordWrapGetEditTextFromInflate = this.passwordWrap.getEditText();

                                    viewModelPasswordWrapGetEditText = viewModelPasswordWrapGetEditTextFromInflate;
                                    viewModelPasswordWrapGetEditTextJavaLangObjectNull = (viewModelPasswordWrapGetEditText) != (null);
                                    // passwordWrap.getEditText() != null
                                    if (viewModelPasswordWrapGetEditTextJavaLangObjectNull) {


                                        // passwordWrap.getEditText().getText()
                                        viewModelPasswordWrapGetEditTextGetText = viewModelPasswordWrapGetEditTextFromInflate.getText();
                                        // passwordWrap.getEditText().getText() != null
                                        boolean viewModelPasswordWrapGetEditTextGetTextJavaLangObjectNull = false;



                                        viewModelPasswordWrapGetEditTextGetTextJavaLangObjectNull = (viewModelPasswordWrapGetEditTextGetText) != (null);
                                        // passwordWrap.getEditText().getText() != null
                                        if (viewModelPasswordWrapGetEditTextGetTextJavaLangObjectNull) {


                                            // passwordWrap.getEditText().getText().toString()
                                            viewModelPasswordWrapGetEditTextGetTextToString = viewModelPasswordWrapGetEditTextGetText.toString();





                                            // Email comes first, then password, both taken from
                                            // the wraps' edit texts rather than from the email and
                                            // password fields.
                                            viewModel1.signInFromEmail(viewModelEmailWrapGetEditTextGetTextToString, viewModelPasswordWrapGetEditTextGetTextToString);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Sign-up link, id 7.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToSignUp();
                }
                break;
            }
            // Google card, id 4.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGoogleLogin();
                }
                break;
            }
            // Forgot-password text, id 5.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToForgotPassword();
                }
                break;
            }
            // Facebook card, id 3.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFacebookLogin();
                }
                break;
            }
            // Back icon, id 2.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    viewModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

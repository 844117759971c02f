/*
 * Binds the sign-up screen to a SignupViewModel: it styles the form views once, wires six click
 * targets to view-model actions, and shows or hides btnInText according to the view model's
 * isLoading LiveData. A three-bit dirty mask, mDirtyFlags, records what has changed: setViewModel,
 * the change callbacks and invalidateAll set bits under the instance lock, and executeBindings
 * takes and clears them before updating views. Clicks come through OnClickListener objects that
 * carry a source id back to _internalCallbackOnClick. That method reads the current view model at
 * click time and does nothing when it is null.
 */
package com.renralin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

public class FragmentSignupBindingImpl extends FragmentSignupBinding implements com.renralin.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so nothing beyond the views listed below is mapped from sub-bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 13–24 of the 25-slot
     * bindings array, so mapBindings can place them alongside the tagged views in slots 0–12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final View.OnClickListener mCallback49;
    /**
     * Each listener wraps this binding with a fixed source id; the matching view is chosen in
     * executeBindings, and the id selects the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback51;

    /**
     * mapBindings walks the view tree under root and fills a 25-entry array indexed by slot. The
     * private constructor then casts each entry to its view type.
     */
    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed slots: 0 holds the isLoading
        // LiveData and 1 holds the view model. The array entries are cast in the order the parent
        // constructor declares its view fields, so a slot that holds a different view type fails
        // here with ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Resets the tags of the views in slots 0–12, the ones mapBindings located by tag rather
        // than by id.
        this.back.setTag(null);
        this.btnInText.setTag(null);
        this.contentContainer.setTag(null);
        this.email.setTag(null);
        this.emailWrap.setTag(null);
        this.facebookWrap.setTag(null);
        this.googleWrap.setTag(null);
        this.name.setTag(null);
        this.nameWrap.setTag(null);
        this.password.setTag(null);
        this.passwordWrap.setTag(null);
        this.signup.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.renralin.generated.callback.OnClickListener(this, 4);
        mCallback47 = new com.renralin.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.renralin.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.renralin.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.renralin.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.renralin.generated.callback.OnClickListener(this, 6);
        // Runs last so that every view field and callback exists before the first bind is
        // requested.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, which replaces any pending bits. That loses nothing,
     * because 0x4 alone passes both the 0x4 test and the 0x7 tests in executeBindings, so the next
     * bind redoes the one-time styling and recomputes visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The check happens under the same lock that setters
     * and executeBindings use, so it sees a consistent mask.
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
     * Variable id 35 is the only id this binding accepts. It is routed to setViewModel, which
     * means a value of another type fails the cast with ClassCastException. Any other id leaves
     * state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.auth.signup.SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. The view model is first registered in slot 1 so its change notifications
     * reach onChangeViewModel, then stored, then flagged with 0x2, then announced under id 35, and
     * finally a rebind is requested. Passing null is allowed: the click handlers and
     * executeBindings both treat a null view model as "do nothing" or "not loading".
     */
    public void setViewModel(@Nullable com.renralin.mvvm.main.auth.signup.SignupViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Dispatches a change by observed slot: 0 is the isLoading LiveData and 1 is the view model.
     * Any other slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renralin.mvvm.main.auth.signup.SignupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 sets bit 0x1 and returns true, which lets the base
     * class schedule a rebind. Any other field id is ignored.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the LiveData handler but sets bit 0x2. Either bit alone triggers only the visibility
     * update, not the one-time styling.
     */
    private boolean onChangeViewModel(com.renralin.mvvm.main.auth.signup.SignupViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Both 0x7 blocks run whenever any bit is set, while the 0x4 block
     * runs only after invalidateAll. For example, a dirty mask of 0x1 from an isLoading change
     * skips all styling and listener wiring and only re-evaluates btnInText visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelBtnInTextVisibleVanishInvisible = false;
        // Reads mViewModel once, so the whole pass works against a single reference even if
        // setViewModel runs concurrently.
        com.renralin.mvvm.main.auth.signup.SignupViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs even when viewModelIsLoading is null, which replaces whatever LiveData was
                // registered in slot 0 before. Swapping view models therefore stops observing the
                // old one's isLoading.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // read !safeUnbox(viewModel.isLoading().getValue())

                boolean viewModelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // A missing view model, a null LiveData or a null value all unbox to false, so the
                // button ends up shown. For example, isLoading holding true gives !true = false,
                // and btnInText is hidden.
                boolean viewModelIsLoadingGetValueBooleanNot = !viewModelIsLoadingGetValueBoolean;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!safeUnbox(viewModel.isLoading().getValue()))
                viewModelBtnInTextVisibleVanishInvisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueBooleanNot);
        }
        // One-time setup: accent styling and click listeners are applied only when bit 0x4 is set,
        // that is after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.setTintAccent(this.back, true);
            this.back.setOnClickListener(mCallback47);
            // The background state list is built from the root view's Context on each full bind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnInText, com.renralin.extentions.ContextKt.getAccentButtonStateListBy(this.getRoot().getContext()));
            this.btnInText.setOnClickListener(mCallback50);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.email, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.email, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.emailWrap, true);
            this.facebookWrap.setOnClickListener(mCallback48);
            this.googleWrap.setOnClickListener(mCallback49);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.name, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.name, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.nameWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setHandlesColor(this.password, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.password, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.isHintColorAccent(this.passwordWrap, true);
            com.renralin.mvvm.main.base.BindingAdaptersKt.setAccentTextColor(this.signup, true);
            this.signup.setOnClickListener(mCallback51);
            this.toolbar.setOnClickListener(mCallback46);
        }
        // Uses the same 0x7 test as the computation above, so the value is only pushed when it was
        // actually recomputed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            com.renralin.mvvm.main.base.BindingAdaptersKt.show(this.btnInText, androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnInTextVisibleVanishInvisible));
        }
    }
    /**
     * Called by the wrapped listeners with their source id. Each case reads mViewModel into a
     * local and calls into it only when it is non-null, so a click before setViewModel, or after
     * setting null, is silently dropped. An unknown id matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.renralin.mvvm.main.auth.signup.SignupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
            // Id 2 comes from the back view and, like id 1 from the toolbar, calls goBack.
            case 2: {
                // localize variables for thread safety
                com.renralin.mvvm.main.auth.signup.SignupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
            // Id 3 comes from facebookWrap.
            case 3: {
                // localize variables for thread safety
                com.renralin.mvvm.main.auth.signup.SignupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFacebookLogin();
                }
                break;
            }
            // Id 4 comes from googleWrap.
            case 4: {
                // localize variables for thread safety
                com.renralin.mvvm.main.auth.signup.SignupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGoogleLogin();
                }
                break;
            }
            // Id 5 comes from btnInText and submits the form by reading the text of the name,
            // email and password fields at click time.
            case 5: {
                // localize variables for thread safety
                // nameWrap != null
                boolean nameWrapJavaLangObjectNull = false;
                // viewModel
                com.renralin.mvvm.main.auth.signup.SignupViewModel viewModel = mViewModel;
                // passwordWrap.getEditText().getText() != null
                boolean passwordWrapGetEditTextGetTextJavaLangObjectNull = false;
                // emailWrap.getEditText().getText() != null
                boolean emailWrapGetEditTextGetTextJavaLangObjectNull = false;
                // nameWrap.getEditText()
                android.widget.EditText nameWrapGetEditText = null;
                // nameWrap.getEditText().getText()
                android.text.Editable nameWrapGetEditTextGetText = null;
                // passwordWrap.getEditText()
                android.widget.EditText passwordWrapGetEditText = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // emailWrap != null
                boolean emailWrapJavaLangObjectNull = false;
                // emailWrap.getEditText().getText()
                android.text.Editable emailWrapGetEditTextGetText = null;
                // nameWrap.getEditText().getText() != null
                boolean nameWrapGetEditTextGetTextJavaLangObjectNull = false;
                // passwordWrap != null
                boolean passwordWrapJavaLangObjectNull = false;
                // nameWrap.getEditText().getText().toString()
                java.lang.String nameWrapGetEditTextGetTextToString = null;
                // emailWrap.getEditText()
                android.widget.EditText emailWrapGetEditText = null;
                // emailWrap.getEditText().getText().toString()
                java.lang.String emailWrapGetEditTextGetTextToString = null;
                // passwordWrap.getEditText().getText()
                android.text.Editable passwordWrapGetEditTextGetText = null;
                // passwordWrap.getEditText().getText().toString()
                java.lang.String passwordWrapGetEditTextGetTextToString = null;


                // The reads are nested, and a null at any step (view model, layout, its EditText,
                // or the Editable) skips the submit entirely rather than passing null.
                nameWrapJavaLangObjectNull = (nameWrap) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if (nameWrapJavaLangObjectNull) {
                        // nameWrap.getEditText()
                        nameWrapGetEditText = nameWrap.getEditText();

                        nameWrapGetEditTextGetTextJavaLangObjectNull = (nameWrapGetEditText) != (null);
                        if (nameWrapGetEditTextGetTextJavaLangObjectNull) {
                            // nameWrap.getEditText().getText()
                            nameWrapGetEditTextGetText = nameWrapGetEditText.getText();

                            nameWrapGetEditTextGetTextJavaLangObjectNull = (nameWrapGetEditTextGetText) != (null);
                            if (nameWrapGetEditTextGetTextJavaLangObjectNull) {
                                // nameWrap.getEditText().getText().toString()
                                nameWrapGetEditTextGetTextToString = nameWrapGetEditTextGetText.toString();


                                // The email field is only read after the name text was obtained,
                                // and the password only after the email, so all three strings are
                                // either present or the call is skipped.
                                emailWrapJavaLangObjectNull = (emailWrap) != (null);
                                if (emailWrapJavaLangObjectNull) {
                                    // emailWrap.getEditText()
                                    emailWrapGetEditText = emailWrap.getEditText();

                                    emailWrapGetEditTextGetTextJavaLangObjectNull = (emailWrapGetEditText) != (null);
                                    if (emailWrapGetEditTextGetTextJavaLangObjectNull) {
                                        // emailWrap.getEditText().getText()
                                        emailWrapGetEditTextGetText = emailWrapGetEditText.getText();

                                        emailWrapGetEditTextGetTextJavaLangObjectNull = (emailWrapGetEditTextGetText) != (null);
                                        if (emailWrapGetEditTextGetTextJavaLangObjectNull) {
                                            // emailWrap.getEditText().getText().toString()
                                            emailWrapGetEditTextGetTextToString = emailWrapGetEditTextGetText.toString();


                                            passwordWrapJavaLangObjectNull = (passwordWrap) != (null);
                                            if (passwordWrapJavaLangObjectNull) {
                                                // passwordWrap.getEditText()
                                                passwordWrapGetEditText = passwordWrap.getEditText();

                                                passwordWrapGetEditTextGetTextJavaLangObjectNull = (passwordWrapGetEditText) != (null);
                                                if (passwordWrapGetEditTextGetTextJavaLangObjectNull) {
                                                    // passwordWrap.getEditText().getText()
                                                    passwordWrapGetEditTextGetText = passwordWrapGetEditText.getText();

                                                    passwordWrapGetEditTextGetTextJavaLangObjectNull = (passwordWrapGetEditTextGetText) != (null);
                                                    if (passwordWrapGetEditTextGetTextJavaLangObjectNull) {
                                                        // passwordWrap.getEditText().getText().toString()
                                                        passwordWrapGetEditTextGetTextToString = passwordWrapGetEditTextGetText.toString();
                                                        // Arguments are passed in the order name, email,
                                                        // password. An empty field yields "" rather than
                                                        // null, so the view model receives empty strings and
                                                        // must handle them itself.
                                                        viewModel.signUnFromEmail(nameWrapGetEditTextGetTextToString, emailWrapGetEditTextGetTextToString, passwordWrapGetEditTextGetTextToString);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 6 comes from signup.
            case 6: {
                // localize variables for thread safety
                com.renralin.mvvm.main.auth.signup.SignupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToSignIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

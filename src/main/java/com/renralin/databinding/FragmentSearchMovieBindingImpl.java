/*
 * Binds the movie search screen's layout, a root ConstraintLayout holding a RecyclerView and three
 * included status layouts for no-internet, timeout and error, to a SearchMovieViewModel. What has
 * changed is kept as bits in mDirtyFlags: setViewModel, invalidateAll and the LiveData change
 * handlers set bits under the object's lock. executeBindings takes and clears the bits, re-reads
 * only the Boolean LiveData values they cover, and pushes those values, the view model and a fixed
 * gray flag into the included bindings. Invalidation, pending checks, lifecycle owner and
 * execution are all forwarded to the three included bindings so they stay in step.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.R;

public class FragmentSearchMovieBindingImpl extends FragmentSearchMovieBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root at 0, the three includes placed under it at 1, 2 and 3, and
        // the RecyclerView at 4, matching the casts in the private constructor.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_no_internet", "view_timeout", "view_error"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_no_internet, R.layout.view_timeout, R.layout.view_error});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by its id rather than by a binding tag, and it lands in slot
        // 4.
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a five-element array, which the private
     * constructor then casts slot by slot.
     */
    public FragmentSearchMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of watched local fields, numbered 0 to 5 as in onFieldChange: three
        // LiveData values and three included bindings.
        super(bindingComponent, root, 6
            , (com.renralin.databinding.ViewErrorBinding) bindings[3]
            , (com.renralin.databinding.ViewNoInternetBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.renralin.databinding.ViewTimeoutBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts at all ones, but this replaces it with 0x80, which every mask in
        // executeBindings includes, so the first pass sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is needed for a full rebind, because each check in executeBindings
                // also tests that bit.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so their own views are refreshed on the next
        // pass.
        noInternet.invalidateAll();
        timeout.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the included ones still has work. The lock guards the
     * read against the change handlers that write the mask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted and goes to setViewModel. Any other id leaves state
        // untouched and returns false, telling the caller the variable does not belong here.
        if (35 == variableId) {
            setViewModel((com.renralin.mvvm.main.search.movie.SearchMovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renralin.mvvm.main.search.movie.SearchMovieViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask, so the next pass re-reads all three LiveData
            // objects from the new view model, even when it is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        // This only schedules executeBindings and does not run it now.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super keeps the owner for this binding's own LiveData observers. Forwarding it makes the
        // included layouts observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
        timeout.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 4 match the numbers given to updateLiveDataRegistration in executeBindings.
        // Ids 1, 3 and 5 belong to the included bindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNoInternet((com.renralin.databinding.ViewNoInternetBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsNoInternet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTimeout((com.renralin.databinding.ViewTimeoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsTimeout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeError((com.renralin.databinding.ViewErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsError, int fieldId) {
        // Only field id 0 counts as a change here. Returning true lets the base class request a
        // rebind, while false drops the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternet(com.renralin.databinding.ViewNoInternetBinding NoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoInternet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoInternet, int fieldId) {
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
    private boolean onChangeViewModelIsTimeout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTimeout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(com.renralin.databinding.ViewErrorBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError = null;
        boolean viewModelIsErrorGet = false;
        boolean viewModelIsNoInternetGet = false;
        boolean viewModelIsTimeoutGet = false;
        com.renralin.mvvm.main.search.movie.SearchMovieViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoInternet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTimeout = null;

        // 0xd5 is 0x1 | 0x4 | 0x10 | 0x40 | 0x80, meaning any reason to re-read one of the three
        // LiveData values.
        if ((dirtyFlags & 0xd5L) != 0) {
            // 0xc1 means the error value (0x1), the view model (0x40) or a full rebind (0x80)
            // changed. For example, after setViewModel alone the mask is 0x40, so this block and
            // the two below all run.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isError()
                    viewModelIsError = viewModel.isError();
                }
                // Registering under local id 0 moves the observer to the current LiveData, or
                // drops it when the view model is null, so later changes arrive through
                // onFieldChange case 0. safeUnbox then turns a missing LiveData or a null value
                // into false.
                updateLiveDataRegistration(0, viewModelIsError);

                // read viewModel.isError().getValue()
                viewModelIsErrorGet = safeUnbox(viewModelIsError != null ? viewModelIsError.getValue() : null);
            }
            // The same steps for the no-internet value: mask 0xc4 (0x4, 0x40, 0x80), registered as
            // local id 2.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNoInternet()
                    viewModelIsNoInternet = viewModel.isNoInternet();
                }
                updateLiveDataRegistration(2, viewModelIsNoInternet);

                // read viewModel.isNoInternet().getValue()
                viewModelIsNoInternetGet = safeUnbox(viewModelIsNoInternet != null ? viewModelIsNoInternet.getValue() : null);
            }
            // The same steps for the timeout value: mask 0xd0 (0x10, 0x40, 0x80), registered as
            // local id 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTimeout()
                    viewModelIsTimeout = viewModel.isTimeout();
                }
                updateLiveDataRegistration(4, viewModelIsTimeout);

                // read viewModel.isTimeout().getValue()
                viewModelIsTimeoutGet = safeUnbox(viewModelIsTimeout != null ? viewModelIsTimeout.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.error.setShow(viewModelIsErrorGet);
        }
        // The view model object goes to each include's again and visit variables only when it
        // changed or on a full rebind (0xc0).
        if ((dirtyFlags & 0xc0L) != 0) {
            this.error.setAgain(viewModel);
            this.error.setVisit(viewModel);
            this.noInternet.setAgain(viewModel);
            this.noInternet.setVisit(viewModel);
            this.timeout.setAgain(viewModel);
            this.timeout.setVisit(viewModel);
        }
        // The gray flag never changes, so it is pushed only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.error.setIsGray(true);
            this.noInternet.setIsGray(true);
            this.timeout.setIsGray(true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.noInternet.setShow(viewModelIsNoInternetGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.timeout.setShow(viewModelIsTimeoutGet);
        }
        // Runs the included bindings immediately, so the values just set reach their views in this
        // same pass.
        executeBindingsOn(noInternet);
        executeBindingsOn(timeout);
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isError()
        flag 1 (0x2L): noInternet
        flag 2 (0x4L): viewModel.isNoInternet()
        flag 3 (0x8L): timeout
        flag 4 (0x10L): viewModel.isTimeout()
        flag 5 (0x20L): error
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Concrete binding that writes DateString.getName() into the name TextView. setDateString sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and both call requestRebind. executeBindings later
 * takes and clears the bits under the object's lock, then updates the text when either bit is set.
 * A null DateString gives null text. No observable fields are registered, so a change inside a
 * DateString that is already set reaches the view only after another setDateString or
 * invalidateAll.
 */
package com.renralin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renralin.model.DateString;

public class DialogShowtimeDatesItemBindingImpl extends DialogShowtimeDatesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogShowtimeDatesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root LinearLayout and slot 1 is the name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogShowtimeDatesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, but 0x2 alone still passes
                // the 0x3 mask in executeBindings, so the text is rewritten anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of dateString
        if (5 == variableId) {
            setDateString((DateString) variable);
        }
        else {
            // Any id other than 5 is rejected and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateString(@Nullable com.renralin.model.DateString DateString) {
        this.mDateString = DateString;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass raises new
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateString dateString = mDateString;
        java.lang.String dateStringName = null;

        // 0x3 combines both bits. For example, after only setDateString the flags are 0x1, and 0x1
        // & 0x3 = 0x1, so the name is read and set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dateString != null) {
                    dateStringName = dateString.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.name, dateStringName);
        }
    }
    /**
     * Field initializers run after super returns and before the rest of the constructor, so this
     * all-ones value is replaced by invalidateAll's 0x2 before construction ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateString
        flag 1 (0x2L): null
    flag mapping end*/
}

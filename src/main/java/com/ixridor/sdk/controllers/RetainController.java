/*
 * Keeps a BaseInnerContainer alive across activity re-creation by holding it in a RetainFragment
 * attached to the activity's content view. retainInnerView must run first, because the setter and
 * getter only reach a fragment it has found or added. The tag is serialized with the controller
 * while the fragment reference is transient, so a restored controller finds its old fragment again
 * by tag.
 */
package com.ixridor.sdk.controllers;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;

import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.helpers.RetainFragment;
import com.ixridor.sdk.utils.LogUtils;

import java.io.Serializable;

public class RetainController implements Serializable {
    private String retainControllerTag;
    private transient RetainFragment retainFragment;

    public BaseInnerContainer retainInnerView(Context context) {
        // ignoring error
        if (context == null) {
            return null;
        }
        if (!(context instanceof Activity)) {
            LogUtils.e("Passed context is not activity type, cannot retain inner view");
            return null;
        }
        Activity activity = (Activity) context;

        // cache item is found or create new RetainFragment
        retainFragment = (RetainFragment) activity.getFragmentManager().findFragmentByTag(retainControllerTag);
        if (retainFragment == null) {
            retainFragment = new RetainFragment();
            // The new fragment's own toString() becomes its tag, and the same string is kept here
            // so the next call finds this fragment again.
            retainControllerTag = retainFragment.toString();
            retainFragment.setFragmentTag(retainControllerTag);
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction
                    .add(android.R.id.content,
                            retainFragment,
                            retainFragment.getFragmentTag())
                    .commit();
        }

        // return saved view
        return retainFragment.getInnerContainer();
    }

    public void setInnerContainer(BaseInnerContainer innerContainer) {
        // Before retainInnerView has run, or after deserialization clears the transient field, the
        // container is dropped without any notice.
        if (retainFragment == null) {
            return;
        }
        retainFragment.setInnerContainer(innerContainer);
    }

    public BaseInnerContainer getInnerContainer() {
        if (retainFragment == null) {
            return null;
        }

        return retainFragment.getInnerContainer();
    }
}

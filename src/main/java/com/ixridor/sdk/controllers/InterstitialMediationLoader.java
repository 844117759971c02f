/*
 * Wraps an ad object from a mediation network, created by reflection through an
 * AdformMediationCreation, and forwards that network's callbacks. The constructor builds the
 * object through its Context constructor, sets its mediation id and wires in mediationResponse.
 * load then asks the creation to load the object. The lifecycle and show methods call same-named
 * no-argument methods on it by reflection.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

import com.ixridor.sdk.interfaces.AdformMediationCreation;
import com.ixridor.sdk.interfaces.InnerStateListener;
import com.ixridor.sdk.interfaces.MediationLoadListener;
import com.ixridor.sdk.interfaces.MediationResponse;

import java.lang.reflect.InvocationTargetException;

public class InterstitialMediationLoader {

    /**
     * Load completion goes to the MediationLoadListener together with the mediated object, but
     * only if a listener is set at that moment. Open and close events go to the
     * InnerStateListener.
     */
    private final MediationResponse mediationResponse = new MediationResponse() {
        @Override
        public void onLoadComplete() {
            if (mediationLoadListener != null) {
                mediationLoadListener.onLoadComplete(mediatedObject);
            }
        }

        @Override
        public void onOpen() {
            innerStateListener.onOpen();
        }

        @Override
        public void onClose() {
            innerStateListener.onClose();
        }

        @Override
        public void onLoadFailed(String reason) {

        }
    };


    private MediationLoadListener mediationLoadListener;
    private InnerStateListener innerStateListener;
    private final Object mediatedObject;
    private AdformMediationCreation mediationCreation;


    public void setInnerStateListener(InnerStateListener innerStateListener) {
        this.innerStateListener = innerStateListener;
    }

    public void setMediationLoadListener(MediationLoadListener mediationLoadListener) {
        this.mediationLoadListener = mediationLoadListener;
    }

    public InterstitialMediationLoader(Context context, AdformMediationCreation creation) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.mediationCreation = creation;
        // Requires a public constructor that takes a Context, and any reflection failure is thrown
        // out of this constructor.
        this.mediatedObject = creation.getMediationClass().getConstructor(Context.class).newInstance(context);
        creation.prepareMediationId(mediatedObject, "/0000000/YOUR_AD_UNIT_ID");
        creation.prepareMediationNetwork(mediatedObject, mediationResponse);
    }

    /**
     * Relies on construction having already set the id and callbacks on the object.
     */
    public void load() {
        mediationCreation.load(mediatedObject);
    }


    /**
     * Lifecycle calls are optional. If the object has no such public no-argument method, the
     * failure is swallowed and nothing happens.
     */
    public void onResume() {
        try {
            mediatedObject.getClass().getMethod("resume").invoke(mediatedObject);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
    }

    public void onPause() {
        try {
            mediatedObject.getClass().getMethod("pause").invoke(mediatedObject);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
    }

    public void destroy() {
        try {
            mediatedObject.getClass().getMethod("destroy").invoke(mediatedObject);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
    }


    /**
     * As with the lifecycle calls, failures are not thrown, but here they are printed as stack
     * traces.
     */
    public void show() {
        try {
            mediatedObject.getClass().getMethod("show").invoke(mediatedObject);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


}

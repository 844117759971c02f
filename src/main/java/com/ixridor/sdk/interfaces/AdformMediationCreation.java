package com.ixridor.sdk.interfaces;

/**
 * How an ad network's interstitial is made and driven for mediation: its class (built by
 * reflection with a Context), how its ad unit id is set, how its callbacks are tied to a
 * MediationResponse, and how it loads.
 */
public interface AdformMediationCreation {
    Class<?> getMediationClass();

    void prepareMediationId(Object mediatedObject, String mediationId);

    void prepareMediationNetwork(Object mediatedObject, MediationResponse mediationResponse);

    void load(Object mediatedObject);
}

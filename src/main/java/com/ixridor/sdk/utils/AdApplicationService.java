/*
 * Holds at most one inner container for an ad and treats its presence as the expanded state;
 * setting it back to null returns to not expanded.
 */
package com.ixridor.sdk.utils;

import com.ixridor.sdk.containers.BaseInnerContainer;

/**
 * Keeps the inner container of an expanded ad.
 */
public class AdApplicationService {
    private BaseInnerContainer innerContainer;

    public static AdApplicationService init() {
        return new AdApplicationService();
    }

    private AdApplicationService() {
    }

    public BaseInnerContainer getInnerContainer() {
        return innerContainer;
    }

    public boolean isExpanded() {
        return innerContainer != null;
    }

    public void setInnerContainer(BaseInnerContainer innerContainer) {
        this.innerContainer = innerContainer;
    }

    public interface ServiceListener {
        /**
         * Lets a component hand out the service instance it owns.
         */
        AdApplicationService getAdService();
    }
}

package com.ixridor.sdk.containers;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;

/**
 * The outer container's values that an inner container pushes to its content.
 */
public interface InnerParamListener {
    AdformEnum.State getState();

    AdformEnum.PlacementType getPlacementType();

    Dimen getMaxSize();

    Dimen getFullScreenSize();

    void onVisibilityReport(boolean visible);
}

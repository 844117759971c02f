package com.ixridor.sdk.pub;

/**
 * When a loaded banner is shown: INSTANT shows it as soon as it is ready.
 */
public enum BannerLoadingBehaviour {
    INSTANT
}

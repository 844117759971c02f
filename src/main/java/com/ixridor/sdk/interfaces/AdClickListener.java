package com.ixridor.sdk.interfaces;

import com.ixridor.sdk.pub.views.AdInline;

/**
 * Reports a click on the banner and the ad opening its target outside the app.
 */
public interface AdClickListener {
    void onAdClick(AdInline adInline);

    void onAdLeftApplication(AdInline adInline);
}

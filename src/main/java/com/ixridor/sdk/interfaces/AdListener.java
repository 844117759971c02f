package com.ixridor.sdk.interfaces;

import com.ixridor.sdk.pub.views.AdInline;

/**
 * Reports the outcome of each banner load of an AdInline.
 */
public interface AdListener {
    void onAdLoadSuccess(AdInline adInline);

    void onAdLoadFail(AdInline adInline, String error);
}

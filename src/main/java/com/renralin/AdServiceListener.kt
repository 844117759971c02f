/*
 * Application base class that creates the ad service and hands it to the ad SDK through the
 * service listener interface, with GDPR applied on setup.
 */
package com.renralin

import android.app.Application

import com.ixridor.sdk.AdformSDK
import com.ixridor.sdk.utils.AdApplicationService

open class AdServiceListener : Application(), AdApplicationService.ServiceListener {

    private lateinit var adService: AdApplicationService
    /**
     * Reading the lateinit field before initAd has run throws, so subclasses must call initAd
     * first.
     */
    override fun getAdService(): AdApplicationService {
        return adService
    }

    protected fun initAd() {
        adService = AdApplicationService.init();
        AdformSDK.setGdpr(true);
        // Consent is passed as null while GDPR itself is switched on.
        AdformSDK.setGdprConsent(null);
    }
}

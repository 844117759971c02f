/*
 * Passes lifecycle events to inline ad views. For each view in the list that is an AdInline whose
 * tag is a TagInLineAd with a holder, it calls resume, pause and/or destroy on that holder; it
 * skips all other views.
 */
package com.renralin.mvvm.main.base

import android.view.View
import com.ixridor.sdk.pub.views.AdInline
import com.renralin.TagInLineAd
import com.renralin.adapters.items.InlineAd166Holder

class AdInlineView {
    fun onLifecycleAd(
        outputViews: List<View>,
        isResume: Boolean = false,
        isPause: Boolean = false,
        isDestroy: Boolean = false
    ) {
        for (adInline in outputViews)
            if (adInline is AdInline) {
                // The flags are independent, so one call can fire several actions, in resume,
                // pause, destroy order.
                if (isResume)
                    (adInline.tag as? TagInLineAd)?.adwHolder?.resumeAdw()
                if (isPause)
                    (adInline.tag as? TagInLineAd)?.adwHolder?.pauseAdw()
                if (isDestroy) {
                    (adInline.tag as? TagInLineAd)?.adwHolder?.destroyAdw()
                }
            }
    }
}

/*
 * Bundles feature flags, links, texts and ad settings; only Privacy has no default and must be
 * passed, while Tabs, TicketAd and AppStartLink can change after construction.
 */
package com.renralin.model

data class AppFeature(
        val Vipps: Boolean = false,
        val Parking: Boolean = false,
        val Privacy: Privacy,
        val TicketsSharingUrl: String = "",
        val RefundUrl: String? = null,
        val AllowSharing: Boolean = false,
        val Faq: String? = null,
        val Text: HashMap<String, String> = HashMap(),
        val TicketSharing: Boolean = false,
        val AppStartAd: AppStartAd? = null,
        var Tabs: Tabs? = null,
        var TicketAd: Advertisement? = null,
        var AppStartLink: String? = null
)

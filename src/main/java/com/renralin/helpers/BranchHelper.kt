package com.renralin.helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.renralin.model.YourTickets
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

/**
 * Branch links for sharing, and Branch's tracking, which the user's privacy choice turns on and
 * off. Until Branch is set up (a Branch key), there is no instance: tracking calls do nothing and
 * links share without one.
 */
class BranchHelper(val app: Application, val sharedPreferencesHelper: SharedPreferencesHelper) {

    fun startTracking() {
        Branch.getInstance()?.disableTracking(false)
    }

    fun stopTracking() {
        Branch.getInstance()?.disableTracking(true)
    }

    /** A Branch link to the content the server names, offered to the apps that share text. */
    fun share(activity: Activity?, branch: com.renralin.model.Branch?) {
        activity ?: return
        branch ?: return
        val content = BranchUniversalObject()
            .setCanonicalIdentifier(branch.Id ?: "")
            .setTitle(branch.Title ?: "")
            .setContentDescription(branch.Description ?: "")
            .setContentImageUrl(branch.Image ?: "")
        branch.MetaKey?.let { content.setContentMetadata(ContentMetadata().addCustomMetadata(it, branch.Id ?: "")) }
        val link = LinkProperties().setChannel("app").setFeature("sharing")
        branch.Deeplink?.let { link.addControlParameter("\$deeplink_path", it) }
        branch.AndroidUrl?.let { link.addControlParameter("\$android_url", it) }
        content.generateShortUrl(activity, link) { url, _ ->
            shareUrl(activity, url ?: branch.AndroidUrl ?: return@generateShortUrl)
        }
    }

    /** The link that an SMS invitation carries; empty without Branch. */
    fun shareForSms(context: Context): String =
        BranchUniversalObject().getShortUrl(context, LinkProperties().setChannel("sms").setFeature("sharing")) ?: ""

    fun shareTicket(context: Context, ticket: YourTickets) {
        shareUrl(context, ticket.SharingUrl ?: return)
    }

    fun shareUrl(context: Context?, url: String) {
        context ?: return
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        try {
            context.startActivity(Intent.createChooser(share, null).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (ignore: Exception) { }
    }
}

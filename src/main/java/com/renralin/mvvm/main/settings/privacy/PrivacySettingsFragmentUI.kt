/*
 * Builds the privacy-settings screen with Anko: a holder for a web view, a centred spinner and
 * three error panels (no internet, timeout, generic error) that are shown one at a time, each with
 * retry and close actions. observe() connects the view model's LiveData to these views. When the
 * feature config arrives, it builds the privacy URL from the stored consent flags and loads it.
 * The error streams show the matching panel, and isLoading toggles the spinner. The web view is
 * supplied later through initWebView, which restores it from its existing state or starts a load,
 * and intercepts redirects. A "privacy" redirect saves the new consent flags and starts or stops
 * trackers. createView must run before the other methods, since it sets the lateinit fields they
 * read.
 */
package com.renralin.mvvm.main.settings.privacy

import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.getString
import com.renralin.extentions.selectable
import com.renralin.extentions.setTint
import com.renralin.extentions.visible
import com.renralin.mvvm.main.MainActivity
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks
import com.renralin.views.SelectableButtonView

import java.net.URLEncoder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class PrivacySettingsFragmentUI(val viewModel: PrivacySettingsViewModel) :
    AnkoComponent<PrivacySettingsFragment> {

    /**
     * Stays null until initWebView supplies a view. Every use goes through ?., so URL loads and
     * back() do nothing until then.
     */
    private var webView: AdvancedWebViewWithErrorsAndCallbacks? = null
    /**
     * Assigned first in createView. observe() and loadUrl() reach the fragment, its view lifecycle
     * and its activity through its owner.
     */
    private lateinit var ankoContext: AnkoContext<PrivacySettingsFragment>
    /**
     * Holds whichever web view initWebView last attached. cleared() empties it.
     */
    private lateinit var webViewWrap: LinearLayout
    private lateinit var progressBar: ProgressBar
    /**
     * The three panel fields are shown one at a time by showError, showTimeout and showNoInternet,
     * and hidden together by clearErrors.
     */
    private lateinit var errorView: FrameLayout
    private lateinit var timeoutView: FrameLayout
    private lateinit var noInternetView: FrameLayout

    /**
     * The context is stored and the observers are registered before the tree is built. The
     * spinner, the three panels and the web-view holder all sit in one RelativeLayout, placed
     * below the view with id R.id.toolbar.
     */
    override fun createView(ui: AnkoContext<PrivacySettingsFragment>): View {
        this.ankoContext = ui
        observe()

        return with(ui) {
            frameLayout {
                id = R.id.main_container
                relativeLayout {
                    id = R.id.content_container
                    backgroundColorResource = R.color.white
                    lparams(width = matchParent, height = matchParent) {

                    }

                    relativeLayout {
                        // Left empty here. initWebView adds the web view to it later.
                        webViewWrap = linearLayout {

                        }.lparams(width = matchParent, height = matchParent)

                        // The spinner starts visible, centred over the content area and tinted
                        // with the accent colour. It stays up until isLoading, onSuccess or
                        // initWebView hides it.
                        progressBar = progressBar {
                            changeColorCompat(context.getColorAccent())

                        }.lparams(width = wrapContent, height = wrapContent) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                        // Starts gone and non-clickable. All three panels are centred on the same
                        // spot, so only the one made visible is seen.
                        noInternetView = frameLayout {
                            isClickable = false
                            gone()

                            verticalLayout {
                                imageView {
                                    imageResource = R.drawable.ic_error
                                    setTint(R.color.gray)
                                }

                                textView {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    textSize = 20f
                                    bold()
                                    textColorResource = R.color.text
                                    setText(R.string.No_internet_connection)
                                }.lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(12)
                                }

                                textView {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    textSize = 14f
                                    textColorResource = R.color.text
                                    setText(R.string.You_can_still_view_your_previously_purchased_tickets)
                                }.lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(12)
                                }

                                verticalLayout {
                                    // Retry hides this panel and calls loadUrl(). That reuses the
                                    // activity's cached feature config if there is one, and
                                    // otherwise requests the config again.
                                    val tryAgainButton = SelectableButtonView(getString(R.string.try_again), 0, null, true, {
                                        noInternetView.gone()
                                        loadUrl()
                                    }, "left", ContextCompat.getColor(context, R.color.white))
                                    // ankoView places the SelectableButtonView's own view tree
                                    // into this layout as one 60dp-high child.
                                    ankoView({ tryAgainButton.createView(AnkoContext.create(it)) }, 0) {
                                    }.lparams(width = matchParent, height = dip(60)) {
                                        topMargin = dip(12)
                                    }

                                    textView {
                                        gravity = Gravity.CENTER
                                        selectable()
                                        padding = dip(10)
                                        textSize = 18f
                                        textColor = context.getColorAccent()
                                        // Close leaves the web screen through the navigation
                                        // controller instead of retrying.
                                        setOnClickListener {
                                            viewModel.navigationController.goBackFromWeb()
                                        }
                                        setText(R.string.close)
                                    }.lparams(width = matchParent, height = wrapContent) {
                                        topMargin = dip(12)
                                    }
                                }.lparams(width = matchParent, height = wrapContent) {
                                    horizontalPadding = dip(16)
                                }
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                        // Same structure as the no-internet panel, without the explanatory second
                        // line. It is shown by showTimeout, from either the timeout LiveData or
                        // the web view's onTimeout callback.
                        timeoutView = frameLayout {
                            isClickable = false
                            gone()

                            verticalLayout {
                                imageView {
                                    imageResource = R.drawable.ic_error
                                    setTint(R.color.gray)
                                }

                                textView {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    textSize = 20f
                                    bold()
                                    textColorResource = R.color.text
                                    setText(R.string.Timeout)
                                }.lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(12)
                                }

                                verticalLayout {
                                    val tryAgainButton = SelectableButtonView(getString(R.string.try_again), 0, null, true, {
                                        timeoutView.gone()
                                        loadUrl()
                                    }, "left", ContextCompat.getColor(context, R.color.white))
                                    ankoView({ tryAgainButton.createView(AnkoContext.create(it)) }, 0) {
                                    }.lparams(width = matchParent, height = dip(60)) {
                                        topMargin = dip(12)
                                    }

                                    textView {
                                        gravity = Gravity.CENTER
                                        selectable()
                                        padding = dip(10)
                                        textSize = 18f
                                        textColor = context.getColorAccent()
                                        setOnClickListener {
                                            viewModel.navigationController.goBackFromWeb()
                                        }
                                        setText(R.string.close)
                                    }.lparams(width = matchParent, height = wrapContent) {
                                        topMargin = dip(12)
                                    }
                                }.lparams(width = matchParent, height = wrapContent) {
                                    horizontalPadding = dip(16)
                                }
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                        // The generic error panel uses the Timeout_Title string as its heading. It
                        // is shown through showError from the appFeaturesError LiveData or a
                        // restored Error state.
                        errorView = frameLayout {
                            isClickable = false
                            gone()

                            verticalLayout {
                                imageView {
                                    imageResource = R.drawable.ic_error
                                    setTint(R.color.gray)
                                }

                                textView {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    textSize = 20f
                                    bold()
                                    textColorResource = R.color.text
                                    setText(R.string.Timeout_Title)
                                }.lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(12)
                                }

                                verticalLayout {
                                    val tryAgainButton = SelectableButtonView(getString(R.string.try_again), 0, null, true, {
                                        errorView.gone()
                                        loadUrl()
                                    }, "left", ContextCompat.getColor(context, R.color.white))
                                    ankoView({ tryAgainButton.createView(AnkoContext.create(it)) }, 0) {
                                    }.lparams(width = matchParent, height = dip(60)) {
                                        topMargin = dip(12)
                                    }

                                    textView {
                                        gravity = Gravity.CENTER
                                        selectable()
                                        padding = dip(10)
                                        textSize = 18f
                                        textColor = context.getColorAccent()
                                        setOnClickListener {
                                            viewModel.navigationController.goBackFromWeb()
                                        }
                                        setText(R.string.close)
                                    }.lparams(width = matchParent, height = wrapContent) {
                                        topMargin = dip(12)
                                    }
                                }.lparams(width = matchParent, height = wrapContent) {
                                    horizontalPadding = dip(16)
                                }
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }.lparams(width = matchParent, height = matchParent) {
                        // Positions the whole content area under the toolbar id. RelativeLayout
                        // resolves this rule against a sibling with that id.
                        addRule(RelativeLayout.BELOW, R.id.toolbar)
                    }

                    // A 5dp shadow strip also placed below the toolbar. It is declared after the
                    // content, so it draws on top of the content's top edge.
                    view {
                        backgroundResource = R.drawable.updown_shadow_light
                    }.lparams(width = matchParent, height = context.dip(5)) {
                        addRule(RelativeLayout.BELOW, R.id.toolbar)
                    }

                }
            }
        }
    }

    /**
     * Every observer returns early on null. appFeatures stores the config on MainActivity's view
     * model before loading, so a later loadUrl() can reuse it without a new request. The query
     * string is appended directly after PrivacySettingsUrl with no separator added. The cast
     * assumes the host activity is a MainActivity.
     */
    fun observe() {
        viewModel.appFeatures.observe(ankoContext.owner.viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val parent = ankoContext.owner.activity as MainActivity
            parent.viewModel?.appFeature = it

            val privacy = viewModel.sharedPreferencesHelper.appPrivacy
            val extraHeaders = HashMap<String, String>()
            // Each privacy page request carries the remote-config app value in an "App" header.
            extraHeaders["App"] = viewModel.remoteConfigHelper.app

            // The token is URL-encoded twice. For example, token "a b" becomes "a+b" and then
            // "a%2Bb". The flags and date go in unencoded, so with every flag "1" the query reads
            // offers=1&mixpanel=1&branch=1&pure=1&adform=1&token=a%2Bb&date=….
            webView?.loadUrl("${it.Privacy.PrivacySettingsUrl}offers=${privacy.offers}&mixpanel=${privacy.mixpanel}&branch=${privacy.branch}&pure=${privacy.pure}&adform=${privacy.adform}&token=${URLEncoder.encode(
                URLEncoder.encode(privacy.token)
            )}&date=${privacy.date}", extraHeaders)
        })

        // The error, timeout and no-internet observers only switch panels. Hiding the spinner is
        // left to the isLoading observer.
        viewModel.appFeaturesError.observe(ankoContext.owner.viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            showError()
        })

        viewModel.appFeaturesTimeout.observe(ankoContext.owner.viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            showTimeout()
        })

        viewModel.appFeaturesNoInternet.observe(ankoContext.owner.viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            showNoInternet()
        })

        // The spinner follows isLoading directly: true shows it, false hides it.
        viewModel.isLoading.observe(ankoContext.owner.viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            if (it) showProgress()
            else hideProgress()
        })
    }

    /**
     * Resets the web view's state, then shows the spinner. If the activity already holds a feature
     * config and a web view is attached, the page loads straight away. Otherwise it falls through
     * to getAppFeatures(), and the result arrives through the appFeatures observer, which performs
     * the load. With a cached config but no web view, the config is still requested again.
     */
    fun loadUrl() {
        webView?.clearState()

        showProgress()
        val parent = ankoContext.owner.activity as MainActivity
        parent.viewModel?.appFeature?.let {

            val privacy = viewModel.sharedPreferencesHelper.appPrivacy
            val extraHeaders = HashMap<String, String>()
            extraHeaders["App"] = viewModel.remoteConfigHelper.app

            webView?.apply {
                loadUrl(
                    "${it.Privacy.PrivacySettingsUrl}offers=${privacy.offers}&mixpanel=${privacy.mixpanel}&branch=${privacy.branch}&pure=${privacy.pure}&adform=${privacy.adform}&token=${URLEncoder.encode(
                        URLEncoder.encode(privacy.token)
                    )}&date=${privacy.date}",
                    extraHeaders
                )
                // This return exits loadUrl itself, not just the apply block, so getAppFeatures()
                // is skipped when a direct load happened.
                return
            }
        }

        getAppFeatures()
    }

    /**
     * Only triggers the view model's request. Its outcome comes back through the LiveData
     * registered in observe().
     */
    fun getAppFeatures() {
        viewModel.getAppFeatures()
    }

    /**
     * Runs the page's own goBackHandler script through a javascript: URL. Nothing happens if no
     * web view is attached.
     */
    fun back() {
        webView?.loadUrl("javascript:window.goBackHandler()")
    }

    /**
     * Each show method makes one panel visible and hides the other two, so at most one error panel
     * is ever shown through these methods.
     */
    fun showError() {
        errorView.visible()
        timeoutView.gone()
        noInternetView.gone()
    }

    fun showTimeout() {
        errorView.gone()
        timeoutView.visible()
        noInternetView.gone()
    }

    fun showNoInternet() {
        errorView.gone()
        timeoutView.gone()
        noInternetView.visible()
    }

    /**
     * Called from onSuccess, so a successful load removes any panel left from an earlier failure.
     */
    fun clearErrors() {
        errorView.gone()
        timeoutView.gone()
        noInternetView.gone()
    }

    /**
     * A null argument returns early and leaves any earlier webView in place. Otherwise the view is
     * stored, hidden until its state is known, set to load without cache, and swapped into
     * webViewWrap. The state check and the callbacks run later in the posted Runnable.
     */
    fun initWebView(webView: AdvancedWebViewWithErrorsAndCallbacks?) {
        if (webView == null) return
        val view = webView
        this.webView = view
        view.gone()

        // Turning off the app cache and using LOAD_NO_CACHE makes every load fetch the page from
        // the network.
        with(view.settings) {
            setAppCacheEnabled(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // post queues this on the view's message queue, so it runs after addView below has given
        // the view layout params. Setting width and height before that could hit null params on a
        // view that has no parent yet.
        view.post(object : Runnable {
            override fun run() {
                view.layoutParams.width = matchParent
                view.layoutParams.height = matchParent
                view.requestLayout()

                hideProgress()
                // Restores the screen from the web view's current state. Success shows the view,
                // and the three failure states show their panel. None means nothing has loaded
                // yet, so the spinner returns and loadUrl() starts a load.
                when (view.state) {
                    is AdvancedWebViewWithErrorsAndCallbacks.State.Success -> view.visible()
                    is AdvancedWebViewWithErrorsAndCallbacks.State.Timeout -> showTimeout()
                    is AdvancedWebViewWithErrorsAndCallbacks.State.NoInternet -> showNoInternet()
                    is AdvancedWebViewWithErrorsAndCallbacks.State.Error -> showError()
                    is AdvancedWebViewWithErrorsAndCallbacks.State.None -> {
                        showProgress()
                        loadUrl()
                    }
                }

                // Returns true for the three recognised URL patterns, telling the web view the
                // redirect was handled here, and false for anything else. contains is
                // case-sensitive, and the branches are checked in order. A URL containing both
                // "openUrl" and "privacy" is therefore treated as openUrl.
                view.onRedirect = setOnRedirect@{ _, url ->
                    var wasCatched = false
                    url?.let {
                        when {
                            it.contains("cancelPrivacy") -> {
                                wasCatched = true
                                viewModel.navigationController.goBackFromWeb()
                            }
                            it.contains("openUrl") -> {
                                wasCatched = true
                                // Takes the text after the last "?", splits it on "&", picks the
                                // first parameter whose lowercased text contains "url", and keeps
                                // what follows its last "=". For example, "…/openUrl?url=abc"
                                // opens "abc". If no parameter matches, nothing is opened, but the
                                // redirect still counts as handled.
                                val part = it.split("?").last()
                                val temp = part.split("&")

                                var value = temp.find {
                                    it.lowercase().contains("url")
                                }

                                value = value?.split("=")?.last()

                                value?.let {
                                    viewModel.navigationController.openURL(it)
                                }
                            }
                            it.contains("privacy") -> { // offers=1&mixpanel=1&branch=1&pure=1&adform=1
                                wasCatched = true
                                // The whole query is lowercased, values included. Each flag is the
                                // part after "=" of the first parameter containing its name, or ""
                                // when absent. For example, "…privacy?Offers=1&Pure=0" gives
                                // offers "1" and pure "0", while mixpanel, branch and adform
                                // become "".
                                val part = it.split("?").last()
                                val temp = part.lowercase().split("&")

                                var offers = temp.find {
                                    it.contains("offers")
                                }

                                offers = (offers?.split("=")?.last() ?: "")

                                var mixpanel = temp.find {
                                    it.contains("mixpanel")
                                }

                                mixpanel = (mixpanel?.split("=")?.last() ?: "")

                                var branch = temp.find {
                                    it.contains("branch")
                                }

                                branch = (branch?.split("=")?.last() ?: "")

                                var pure = temp.find {
                                    it.contains("pure")
                                }

                                pure = (pure?.split("=")?.last() ?: "")

                                var adform = temp.find {
                                    it.contains("adform")
                                }

                                adform = (adform?.split("=")?.last() ?: "")

                                // The saves and tracker switches run in a coroutine. Only the
                                // exact string "1" counts as on, so "" or "0" stops the matching
                                // helper. The stored flags are saved, offers is also saved through
                                // saveSpecial, and the mixpanel event receives each flag as a
                                // boolean plus the stored date as text.
                                GlobalScope.launch {
                                    async {
                                        val privacy = viewModel.sharedPreferencesHelper.appPrivacy
                                        privacy.offers = offers
                                        privacy.mixpanel = mixpanel
                                        privacy.branch = branch
                                        privacy.pure = pure
                                        privacy.adform = adform
                                        viewModel.sharedPreferencesHelper.saveAppPrivacy(privacy)
                                        viewModel.sharedPreferencesHelper.saveSpecial(offers)

                                        if (offers == "1") viewModel.pureHelper.startPure()
                                        else viewModel.pureHelper.stopPure()

                                        if (branch == "1") viewModel.branchHelper.startTracking()
                                        else viewModel.branchHelper.stopTracking()

                                        if (pure == "1") viewModel.pureHelper.startPure()
                                        else viewModel.pureHelper.stopPure()

                                        viewModel.mixpanelHelper.privacy_settings_changed(pure == "1", branch == "1", adform == "1", mixpanel == "1", offers == "1", privacy.date.toString())
                                    }.await()
                                }

                                // Navigation back is issued right after launching the coroutine.
                                // It does not wait for the preferences to be saved.
                                viewModel.navigationController.goBack()
                            }
                        }
                    }

                    return@setOnRedirect wasCatched
                }

                // A successful page load clears any error panel, hides the spinner and reveals the
                // web view that initWebView had hidden.
                view.onSuccess = {
                    clearErrors()
                    hideProgress()
                    view.visible()
                }

                // The timeout and no-internet callbacks only switch panels. The web view stays as
                // it was, and the spinner is not touched here.
                view.onTimeout = {
                    showTimeout()
                }

                view.onNoInternet = {
                    showNoInternet()
                }
            }
        })

        // Removing the existing children first keeps a single web view in the holder when
        // initWebView is called again.
        webViewWrap.removeAllViews()
        webViewWrap.addView(view)
    }

    fun showProgress() {
        progressBar.visible()
    }

    fun hideProgress() {
        progressBar.gone()
    }

    /**
     * Detaches the web view from the layout. The webView field still refers to it, so later
     * loadUrl() or back() calls still reach that view.
     */
    fun cleared() {
        webViewWrap.removeAllViews()
    }

    fun loadUrl(json: String) {

    }
}

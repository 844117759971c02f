/*
 * Binds a list item that shows a web page inside the list, with its loading indicator, cookies and
 * sizing. bind picks a theme from the brand color, collects the locale, platform and item headers,
 * then replaces any previous web view with a new one that carries the holder's callbacks. initWeb
 * then resets the shared cookie store, copies in the cookies for the page and loads it. item,
 * webView and lastPositionY are shared between bind, initWeb, setSize and the touch listener, and
 * initWeb dereferences webView with !!, so bind must have created it first.
 */
package com.renralin.adapters.items

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.renralin.R
import com.renralin.WebView150BlockTag
import com.renralin.databinding.ItemFlexWebView150Binding
import com.renralin.extentions.px
import com.renralin.extentions.getColorBrand
import com.renralin.extentions.getPx
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type150FlexWebView
import com.renralin.mvvm.main.MainActivity
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks
import android.widget.RelativeLayout
import im.delight.android.webview.AdvancedWebView
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale

/**
 * The callback parameters default to no-ops, so callers pass only the ones they need; the video,
 * openUrl and camera callbacks are handed to each web view that bind creates.
 */
class FlexWebView150Holder(
    val binding: ItemFlexWebView150Binding,
    val setLocked: (Boolean) -> Unit = { _ -> },
    var openFullVideoFromWebView: (View, WebChromeClient.CustomViewCallback) -> Unit = { _, _ -> },
    var closeFullVideoFromWebView: () -> Unit = { },
    var openUrl: (url: String) -> Unit = {},
    var requestCameraPermissionFromWebView: () -> Unit = { },
) :
    ActionStyleBaseFlexHolder(binding.root) {

    // All four styling targets return the same wrap layout, so margin, padding, foreground and
    // background styling all land on one view.
    override fun getViewForMargin(): ConstraintLayout =
        binding.wrap
    override fun getViewForPadding(): ConstraintLayout =
        binding.wrap
    override fun getForegroundView(): ConstraintLayout =
        binding.wrap
    override fun getBackgroundView(): ConstraintLayout =
        binding.wrap
    override fun getBlock(): LinearLayout =
        binding.block

    var item: Type150FlexWebView? = null
    // Raw screen Y of the previous touch event, compared against the next move to get its
    // direction; reset to 0 on ACTION_UP.
    var lastPositionY = 0f

    // Recreated on every bind; the previous instance is removed and destroyed first, so webWrap
    // holds at most one web view.
    var webView: AdvancedWebViewWithErrorsAndCallbacks? = null
    var _position = -1
    // Order matters here: the old web view is torn down before the new one is built, the new one
    // is attached before super.bind, and initWeb runs last once item and webView are both set.
    override fun bind(item: Type, position: Int) {


        // The popcorn animation is loaded on every bind, whatever the loader type; whichever
        // indicator is not wanted is hidden a few lines below.
        Glide
            .with(binding.root.context)
            .load(R.drawable.popcorn_man)
            .into(binding.progressPopcorn)

        _position = position
        // Throws ClassCastException if the item is of any other Type subclass.
        this.item = item as Type150FlexWebView
        itemActionStyled = item as FlexType?
        val context = binding.root.context
        // Theme is looked up by the brand color rounded down to steps of 15
        val brandColor: Int = context.getColorBrand()
        val red = android.graphics.Color.red(brandColor)
        val green = android.graphics.Color.green(brandColor)
        val blue = android.graphics.Color.blue(brandColor)
        // Example: a channel of 200 gives 200 / 15 = 13, and 13 * 15 = 195, so every value from
        // 195 to 209 maps to the same theme.
        val roundedRed = (red!! / 15) * 15
        val roundedGreen = (green!! / 15) * 15
        val roundedBlue = (blue!! / 15) * 15
        // Rounded channels 195, 90, 30 give the lowercase hex "c35a1e", so the style looked up is
        // "T_c35a1e".
        val hex = toRGBString(Color.rgb(roundedRed, roundedGreen, roundedBlue))
        val themeId = context.resources.getIdentifier("T_$hex", "style", context.packageName)


        // getIdentifier returns 0 when no such style exists, and then the unthemed context is
        // used.
        val themedContext: Context = if (themeId > 0) {
            ContextThemeWrapper(binding.root.context, themeId)
        } else {
            context
        }

        val prms: MutableMap<String, String> = mutableMapOf()
        // Keeps the first two characters of the locale string, so "en_US" becomes "en".
        prms["locale"] = Locale.getDefault().toString().substring(0, 2)
        prms["mobile_platform"] = "android"
        // The user-agent header becomes the web view's user agent, the others are sent as parameters
        var userAgent: String? = null
        // The key must match "user-agent" exactly in lowercase. Headers are written after locale
        // and mobile_platform, so an item header with either of those names replaces the default
        // value.
        for ((k, v) in item.headers) {
            if (k == "user-agent") userAgent = v
            else prms[k] = v
        }
        // Only the exact value "popcorn" selects the popcorn animation; any other value keeps the
        // standard progress bar.
        if (item.loaderType == loaderTypePopcorn) {
            binding.progress.gone()

        } else {
            binding.progressPopcorn.gone()
        }

        webView?.let { old ->
            binding.webWrap.removeView(old)
            old.destroy()
        }
        webView = AdvancedWebViewWithErrorsAndCallbacks(
            themedContext,
            showCustomView = { v, c ->
                openFullVideoFromWebView(v, c)
            },
            hideCustomView = {
                closeFullVideoFromWebView()
            },
            openUrl = openUrl,
            userAgent = userAgent,
            headersMars = prms,
            requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
        )


        (MainActivity.currentActivity)?.let { activity ->

            webView?.setListener(activity, object : AdvancedWebView.Listener {
                // Every listener method is empty. The listener is registered only when
                // MainActivity.currentActivity is set, and that activity is passed in.
                override fun onPageStarted(url: String?, favicon: Bitmap?) {}

                override fun onPageFinished(url: String?) {}

                override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {}

                override fun onDownloadRequested(
                    url: String?,
                    suggestedFilename: String?,
                    mimeType: String?,
                    contentLength: Long,
                    contentDisposition: String?,
                    userAgent: String?
                ) {}

                override fun onExternalPageRequest(url: String?) {}
            })
        }
        // The web view is attached only after its listener is set, and before super.bind runs.
        binding.webWrap.addView(webView)

        super.bind(item, position)

        // Only the standard progress bar is tinted; the popcorn animation keeps its own colors.
        item.tColor?.let {
            binding.progress.indeterminateDrawable?.setColorFilter(
                it,
                PorterDuff.Mode.SRC_IN
            );
        }

        initWeb()
    }

    // Nothing is loaded when item or its url is null. In that case onSuccess is never assigned, so
    // the loading indicators stay visible.
    private fun initWeb() {
        webView!!.settings.useWideViewPort = true
        webView!!.settings.loadWithOverviewMode = true
        item?.let { item ->

            item.url?.let { url ->

                webView!!.onSuccess = {
                    binding.progress.gone()
                    binding.progressPopcorn.gone()
                    binding.webWrap.visible()
                }
                (url as String?)?.toHttpUrlOrNull()?.let { url ->
                    MainActivity.staticCookieJar?.let { jar ->
                        val cookies = jar.loadForRequest(url)
                        webView?.let { wb ->
                            val cookieManager = CookieManager.getInstance()
                            // The cache and cookies are cleared for the whole app-wide
                            // CookieManager, not only for this page, so any other web view loses
                            // its cookies too.
                            wb.clearCache(true)
                            cookieManager.removeAllCookies(null)
                            cookieManager.flush()

                            // map is used only for its side effect. Each cookie from the HTTP
                            // client's jar for this url is stored under item.url.
                            cookies.map {
                                cookieManager.setCookie(item.url, it.toString())
                                Log.e("TEST", "Set cookie app ${it.name}")
                            }

                            item.cookies?.let { webCookies ->
                                if (webCookies.isNotEmpty()) {
                                    // Each item cookie is written as a Set-Cookie string with
                                    // expires and path, keyed by its own domain rather than the
                                    // page url.
                                    webCookies.map { webCookie ->
                                        cookieManager.setCookie(
                                            webCookie.domain,
                                            "${webCookie.name}=${webCookie.value}; expires=${webCookie.expires}; path=${webCookie.path}"
                                        )
                                        Log.e("TEST", "Set cookie app from cookies $url")
                                    }
                                }
                            }

                            // Flushing here writes the rebuilt cookies to storage before the page
                            // load below starts.
                            cookieManager.flush()

                        }
                    }
                }
                // Tags the block with this holder so that code holding only the view can reach the
                // holder and its web view.
                binding.block.tag = WebView150BlockTag(this)
                // Loads the page with the item's js passed along.
                webView?.load(url, item.js)
            }
        }
    }

    override fun setBackground() {
        // A missing corner radius becomes -1 before the px conversion.
        binding.webWrap.setRadius((itemActionStyled?.style?.cornerRadius ?: -1).px.toFloat())

    }

    // Sizes the block, wrap and web view from the style, then sets vertical gravity.
    override fun setSize() {
        val marginStart = (itemActionStyled?.style?.margin?.left ?: 0)
        val marginEnd = (itemActionStyled?.style?.margin?.right ?: 0)
        val marginTop = (itemActionStyled?.style?.margin?.top ?: 0)
        val marginBottom = (itemActionStyled?.style?.margin?.bottom ?: 0)

        val widthItem = itemActionStyled?._width ?: 0
        val heightItem = itemActionStyled?._height ?: 0
        val blockHeight = itemActionStyled?._currentBlockHeight ?: 0
        val columnWidth = itemActionStyled?.style?.columnWidth ?: 12f
        // A columnWidth of 0 lets content or the parent decide the width. With "justify", width 0
        // means match constraints in a ConstraintLayout, and MATCH_PARENT fills a RelativeLayout.
        if (columnWidth == 0f) {
            if (itemActionStyled?.style?.align?.horizontal == "justify") {
                if (binding.block.parent is ConstraintLayout) {
                    binding.block.layoutParams?.width = 0
                }
                if (binding.block.parent is RelativeLayout) {
                    binding.block.layoutParams?.width = MATCH_PARENT
                }


            } else {
                binding.block.layoutParams?.width = WRAP_CONTENT
                binding.wrap.layoutParams?.width = WRAP_CONTENT

            }

        } else {
            // Margins go through px but widthItem is used as is. For example, margins 8 and 8 with
            // width 300 give 8.px + 300 + 8.px.
            binding.block.layoutParams?.width =
                marginStart.px + widthItem + marginEnd.px
            binding.wrap.layoutParams?.width = widthItem

        }

        // With no fixed height, the whole chain fills its parent, and a touch listener decides
        // when the web view keeps the vertical scroll gesture.
        if (heightItem == 0) {
            item?.let { item ->
                item.minHeight

                binding.block.layoutParams?.height = 0
                binding.wrap.layoutParams?.height = MATCH_PARENT
                binding.webWrap.layoutParams?.height = MATCH_PARENT
                webView?.layoutParams?.height = MATCH_PARENT
                webView?.setOnTouchListener(View.OnTouchListener { view, event ->
                    when (event.action and MotionEvent.ACTION_MASK) {
                        // If the page is already scrolled down when the touch starts, the parent
                        // is kept from intercepting so the page can scroll.
                        MotionEvent.ACTION_DOWN -> {
                            lastPositionY = event.rawY
                            if (  webView!!.scrollY > 0)
                            {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val y: Float = event.rawY
                            val diffY: Float = y - lastPositionY


                            // An upward finger move (negative diffY) always stays with the web
                            // view. A downward move stays with it only while scrollY > 0, so at
                            // the top of the page the parent list can take over the drag.
                            if (diffY < 0) {

                                view.parent.requestDisallowInterceptTouchEvent(true)

                            } else {
                                if (  webView!!.scrollY > 0)
                                {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                }else

                                    view.parent.requestDisallowInterceptTouchEvent(false)

                            }

                            lastPositionY = y
                        }
                        MotionEvent.ACTION_UP -> {
                            // Allow the parent view to intercept touch events.
                            lastPositionY = 0f
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }


                    // We have not consumed the event.  Returning false allows the touch event
                    // to propagate to the child view.
                    false

                })
            }


        } else {
            // With a fixed height, only webWrap is sized; the block and wrap keep their layout
            // heights.
            binding.webWrap.layoutParams?.height = heightItem
            // A block height of exactly 1 is copied to the block as a one-pixel height.
            if (blockHeight == 1) {
                binding.block.layoutParams?.height = 1
            }
        }


        // Vertical alignment defaults to "top". "justify" and unknown values leave the block's
        // gravity unchanged.
        when (itemActionStyled?.style?.align?.vertical ?: "top") {
            "top" -> {
                binding.block.gravity = Gravity.TOP
            }
            "center" -> {
                binding.block.gravity = Gravity.CENTER_VERTICAL
            }
            "bottom" -> {
                binding.block.gravity = Gravity.BOTTOM
            }
            "justify" -> {

            }
        }


    }

    // Each channel is padded to two hex digits, so red 10, green 0 and blue 255 give "0a00ff".
    private fun toRGBString(color: Int): String {
        var strR = Integer.toHexString(Color.red(color))
        var strG = Integer.toHexString(Color.green(color))
        var strB = Integer.toHexString(Color.blue(color))

        if (strR.length == 1) strR = "0$strR"
        if (strG.length == 1) strG = "0$strG"
        if (strB.length == 1) strB = "0$strB"

        return strR + strG + strB
    }

    companion object {
        /**
         * The loader type that makes bind show the popcorn animation instead of the progress bar.
         */
        val loaderTypePopcorn = "popcorn"
        val loaderTypeDefault = "default"
    }
}

/*
 * Builds and binds one row of a vertical list: a bold title, an optional subtitle, a "More >"
 * label that starts hidden, and a horizontal RecycleLoadView of items. createView must run before
 * anything else, because it assigns the lateinit views and installs the adapter. bind then fills
 * the row from a TrendingItem and resets the paging state. When the horizontal list is scrolled to
 * its end, the next page is fetched through a CollectionApi that getCollectionApi builds from
 * remote config. A page is appended only if the row still holds the item it was requested for.
 */
package com.renralin.adapters.items

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.SpaceItemDecoration
import com.renralin.adapters.UniversalHorizontalAdapter
import com.renralin.api.CollectionApi
import com.renralin.extentions.bold
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.gone
import com.renralin.extentions.onScrolledEnd
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.TrendingItem
import com.renralin.views.RecycleLoadView

import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * itemClick receives the tapped child, its UI, a key made from two entity ids, the row position,
 * the child position and a null binding; when app is null, getCollectionApi returns null and no
 * page request is made.
 */
class MixedListUI(private val itemClick: (item: Any, ui: AnkoComponent<ViewGroup>, type: String, parentPos: Int, pos: Int, vdb: ViewDataBinding?) -> Unit, val app: RenraLin?) : AnkoComponent<ViewGroup> {

    private var ankoContext: AnkoContext<ViewGroup>? = null

    private lateinit var root: RelativeLayout

    private var moreView: TextView? = null
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    lateinit var rv: RecycleLoadView

    /**
     * Row index set by bind and passed to itemClick as parentPos.
     */
    private var position = 0

    /**
     * Set by bind and read by both the click lambda and the paging callback, so using either
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var trendingItem: TrendingItem

    override fun createView(ui: AnkoContext<ViewGroup>): View {

        ankoContext = ui

        return with(ui) {

            relativeLayout {

                root = relativeLayout {

                    titleView = textView {

                        id = R.id.mixed_title
                        maxLines = 2
                        endEllipsize()
                        textSize = 18f
                        textColorResource = R.color.primaryTextGray
                        horizontalPadding = dip(20)
                        // Overrides only the left side set by horizontalPadding, leaving 22dp on
                        // the left and 20dp on the right.
                        leftPadding = dip(22)
                        bottomPadding = dip(4)
                        bold()

                    }.lparams(matchParent, wrapContent)

                    subtitleView = textView {

                        id = R.id.mixed_subtitle
                        textSize = 16f
                        textColorResource = R.color.primaryTextGray
                        horizontalPadding = dip(20)
                        leftPadding = dip(22)

                    }.lparams(matchParent, wrapContent) {

                        addRule(RelativeLayout.BELOW, R.id.mixed_title)
                        bottomMargin = dip(16)

                    }

                    moreView = textView {

                        id = R.id.mixed_more
                        textSize = 14f
                        textColorResource = R.color.primaryTextGray
                        selectableBorderless()
                        gone()
                        verticalPadding = dip(5)
                        text = "More >"

                    }.lparams(wrapContent, wrapContent) {

                        // ALIGN_PARENT_END exists only from API 17; ALIGN_PARENT_RIGHT below is
                        // added on every version so older devices still pin the label to the
                        // right.
                        if (Build.VERSION.SDK_INT >= 17)
                            addRule(RelativeLayout.ALIGN_PARENT_END)

                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        horizontalMargin = dip(20)
                    }

                    rv = ankoView({ RecycleLoadView(it) }, theme = 0) {

                        addItemDecoration(SpaceItemDecoration())
                        // Lets items scroll through the 20dp side padding instead of being clipped
                        // at it.
                        clipToPadding = false
                        horizontalPadding = dip(20)

                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                        // The type key is the child entityId followed by the row entityId as text,
                        // so child 12 in row 7 gives "127"; catPos is the child's index in this
                        // horizontal list.
                        adapter = UniversalHorizontalAdapter(
                                itemClick = { item, ui, catPos ->

                                    itemClick(item, ui, (item as TrendingItem).entityId.toString() + trendingItem.entityId.toString(), position, catPos, null)

                                }
                        )

                        // Load the next page once the list is scrolled to its end
                        onScrolledEnd {

                            (adapter as UniversalHorizontalAdapter).showLoading()

                            // Captured so the response can tell whether bind replaced the row's
                            // item while the request was in flight.
                            val requestedItem = trendingItem

                            // The offset is the adapter's itemCount minus one, read after
                            // showLoading; take is resolved from the RecycleLoadView receiver.
                            val movies = getCollectionApi()?.getPagingWithoutLive(trendingItem.loadDataId, take, (rv.adapter as UniversalHorizontalAdapter).itemCount - 1)

                            movies?.enqueue(object : Callback<List<TrendingItem>> {

                                // Only the loader is removed, and the items already shown stay
                                // unchanged.
                                override fun onFailure(call: Call<List<TrendingItem>>?, t: Throwable?) {

                                    (rv.adapter as UniversalHorizontalAdapter).hideLoading()

                                }

                                override fun onResponse(call: Call<List<TrendingItem>>?, response: Response<List<TrendingItem>>?) {

                                    // The row was bound to another item while this page loaded.
                                    if (requestedItem !== trendingItem) return

                                    (rv.adapter as UniversalHorizontalAdapter).hideLoading()

                                    // With Retrofit, body() is null for non-2xx responses.
                                    val localMovies = response?.body()

                                    // Only a non-empty page is appended and clears isLoading; an
                                    // empty or null page leaves the flag as it was.
                                    if (localMovies != null && localMovies.isNotEmpty()) {

                                        (rv.adapter as UniversalHorizontalAdapter).setData(localMovies)

                                        rv.isLoading = false
                                    }
                                }
                            })
                        }
                    }.lparams(matchParent, wrapContent) {

                        addRule(RelativeLayout.BELOW, R.id.mixed_subtitle)

                    }

                }

            }
        }
    }

    fun setTitle(title: String) {

        titleView.text = title

    }

    fun setSubtitle(subtitle: String) {

        subtitleView.text = subtitle

        // An empty subtitle is hidden so it takes no vertical space.
        if (subtitle.isNotEmpty()) subtitleView.visible() else subtitleView.gone()

    }

    /**
     * Views are reused across rows, so every call overwrites the item, title, subtitle, data and
     * paging state left over from the previous binding.
     */
    fun bind(tItem: TrendingItem, p: Int) {

        trendingItem = tItem

        position = p

        setTitle(tItem.title ?: "")

        setSubtitle(tItem.subtitle ?: "")

        // The inner layout's visibility follows whether the item has any children, so an empty
        // item shows nothing of this row.
        root.show(tItem.items.isNotEmpty())

        (rv.adapter as UniversalHorizontalAdapter).setDataFirst(tItem.items)

        // Paging restarts for the newly bound item: loading is re-enabled and skip returns to
        // zero.
        rv.isLoading = false
        rv.skip = 0

    }

    /**
     * Builds a new Retrofit instance and OkHttp client on every call, which happens on each
     * scroll-end, and returns null when app is null.
     */
    internal fun getCollectionApi(): CollectionApi? {

        app?.let { it ->

            val remoteConfigHelper = RemoteConfigHelper(it)

            // The base URL comes from remote config's apiUrl; Retrofit's baseUrl throws if this
            // string is not a valid HTTP URL.
            val apiUrlString = RemoteConfigHelper(app).apiUrl

            // One config timeout, multiplied by 1000 into milliseconds, is applied to connect,
            // write and read, so a value of 30 becomes 30000 ms for each.
            val retrofit = Retrofit
                    .Builder()
                    .baseUrl(apiUrlString)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(
                            OkHttpClient.Builder()
                                    .connectTimeout((remoteConfigHelper.config.timeout * 1000).toLong(), TimeUnit.MILLISECONDS)
                                    .writeTimeout((remoteConfigHelper.config.timeout * 1000).toLong(), TimeUnit.MILLISECONDS)
                                    .readTimeout((remoteConfigHelper.config.timeout * 1000).toLong(), TimeUnit.MILLISECONDS)
                                    // Adds API version, locale, app and session headers to each request
                                    .addInterceptor { chain ->

                                        val token = app.token

                                        // Percent-encodes the cinema value so spaces and non-ASCII
                                        // characters become plain ASCII header text; the
                                        // one-argument overload uses the platform default charset.
                                        val cinemaValue = URLEncoder.encode(app.cinemaValue)

                                        // header() replaces any existing header of the same name
                                        // rather than adding a second one.
                                        val requestBuilder = chain.request().newBuilder()
                                                .header("API-Version", remoteConfigHelper.apiVersionForInterceptor)
                                                .header("TimeFormat", if (app.is24HourFormat) "24" else "12")
                                                .header("Locale", Locale.getDefault().toString())
                                                .header("User-Agent", app.appInfo)
                                                .header("App", RemoteConfigHelper(app).getApp())
                                                .header("Cinema", cinemaValue)

                                        // x-token is sent only when a token is present, so
                                        // requests made without one carry no such header.
                                        if (token.isNotEmpty()) requestBuilder.header("x-token", token)

                                        val newRequest = requestBuilder.build()
                                        // Sends the rebuilt request down the chain and returns its
                                        // response to Retrofit.
                                        chain.proceed(newRequest)

                                    }
                                    .build()
                    )
                    .build()

            // Retrofit returns a proxy that turns each CollectionApi method into an HTTP call
            // using this configuration.
            return retrofit.create(CollectionApi::class.java)

        }

        // Reached only when app is null; the scroll-end handler then has no call to enqueue.
        return null

    }
}

/*
 * Shows a server-driven list in a RecyclerView through a UniversalAdapter and routes every adapter
 * callback to the view model, the navigation controller or the parent fragment's scroll view. Data
 * flows one way: the view model publishes one-shot LiveData states, the observers load, append,
 * clear or empty the adapter, and then reset each state to null. Video playback is shared with the
 * parent's scroll, which is a KinoDialogFragment or a RearFrontFragment and tracks the autoplay
 * and ad items this fragment registers. Play, seek, autoplay and release act only when
 * getTabPosition() matches navigationController.currentPosition, or when the tab position is -1.
 * onPause saves and then pauses playback, and onResume restores it unless a deeplink was just
 * opened.
 */
package com.renralin.mvvm.main.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralin.CustomVerticalSpaceItemDecoration
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.AdapterState
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.FragmentCustomDialogBinding
import com.renralin.enums.TrendingType
import com.renralin.extentions.Result
import com.renralin.extentions.default
import com.renralin.helpers.GAHelper
import com.renralin.model.Analytics
import com.renralin.model.AnalyticsMix
import com.renralin.model.AppFeature
import com.renralin.model.Filter
import com.renralin.model.Item
import com.renralin.model.Options
import com.renralin.model.TrendingItem
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.bottom_nav.home.HomeFragment
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import com.vansuita.pickimage.bean.PickResult
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Subclasses customise loading, header, source name, right control and tab position through the
 * open members below; the rest of the behaviour is shared.
 */
open class CustomFragmentDialog: BaseFragment<CustomViewModel, FragmentCustomDialogBinding>(), SoundListener {



    override fun getUI() = R.layout.fragment_custom_dialog
    override fun getViewModelClass() = CustomViewModel::class.java

    /**
     * When true, onCreateView sends a Home screen view and triggers the first refresh, at most
     * once, guarded by isLoaded()/setLoaded().
     */
    open fun needLoad() = false
    open fun enableHeader() = true
    open fun getFrom() = "Custom"

    /**
     * Pushed into viewModel.rightControl during first view creation; the rightControl observer
     * renders it.
     */
    open fun getRightControl() = 0

    /**
     * -1 marks a fragment not bound to a tab. Any other value is compared with
     * navigationController.currentPosition to decide whether this fragment may play, seek, release
     * or handle app features.
     */
    open fun getTabPosition() = -1

    /**
     * Guards the one-time setup in onCreateView. It is a field, so it survives view recreation,
     * while observe() still runs for each new view lifecycle.
     */
    private var isCreated = false

    /**
     * Falls back to an empty string when the view model or its url is null. An empty url drives
     * the detail-mode argument read and the requestAppFeatures call in refresh().
     */
    open val url: String
        get() = default(viewModel?.url, "")

    /**
     * Same instance as the RecyclerView's adapter; it is assigned from binding.rv.adapter right
     * after construction in onCreateView.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Set in onPause and cleared in onStart. While it is true, onAdShown defers resuming an ad and
     * remembers its position in adPosition.
     */
    var isPause = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the inflated root only when both the view model and the binding exist; otherwise
        // it returns null.
        viewModel?.let { viewModel ->
            binding?.let { binding ->

                observe()

                // Observers are attached on every view creation because they are bound to
                // viewLifecycleOwner. Argument parsing and adapter construction happen only the
                // first time.
                if (!isCreated) {
                    isCreated = true

                    arguments?.let {
                        // An empty url means neither a subclass nor the view model supplied one,
                        // so the fragment switches to detail mode and takes url, fromUrl and from
                        // from the arguments. A missing key becomes "".
                        if (url.isEmpty()) {
                            viewModel.isDetail = true
                            viewModel.url = default(it.getString("url"), "")
                            viewModel.fromUrl = default(it.getString("fromUrl"), "")
                            viewModel.from = default(it.getString("from"), "")
                        }

                        // Read on each first creation regardless of url; an absent key yields
                        // false.
                        viewModel.needLoad = it.getBoolean("needLoad")
                    }

                    viewModel.rightControl.value = getRightControl()

                    binding.viewModel = viewModel

                    // The header flag comes from "frontNeedsTitle", not from enableHeader(); a
                    // missing argument hides it.
                    viewModel.enableHeader.value = arguments?.getBoolean("frontNeedsTitle") ?: false

                    // Inside with(binding.rv), the bare name adapter resolves to the
                    // RecyclerView's adapter property, not the fragment field. The construction
                    // below therefore sets the list's adapter.
                    with(binding.rv) {
                        isNestedScrollingEnabled = false
                        layoutManager = LinearLayoutManager(context)
                        addItemDecoration(CustomVerticalSpaceItemDecoration())

                        // The callbacks are positional. Each lambda is identified below by what it
                        // does, because the adapter decides when each one is invoked.
                        adapter = UniversalAdapter(
                                null,
                                { _, _, _, _, _, _ ->
                                    with (binding) {
                                        // Reapplies the stored volume flag before playing, so a
                                        // newly bound player starts with the saved mute state.
                                        setValume(viewModel.valume)
                                    }

                                    playVideo()

                                }, { productId: Long, analitics: Analytics?, position: Int ->
                                    viewModel.mixpanelHelper.ad_pressed(productId.toString(),
                                            "My Tickets")

                                    // The press is always reported to mixpanel. GA and the server
                                    // event are sent only when the item carries analytics.
                                    analitics?.let {
                                        viewModel.postAnalitics("ItemIsClicked", it.Server)

                                        viewModel.gaHelper.sendItemClicked(position, it.ga,
                                                activity as? Activity,
                                                GAHelper.GAEventType.Custom_list.type)
                                    }
                                }, {
                            // Guests get the guest alert instead of a collection change. The
                            // remove path below passes the id to the view model as a String.
                            if (!viewModel.isGuest) {
                                viewModel.addToCollection(it)
                            } else {
                                viewModel.navigationController.showGuestAlert()
                            }
                        }, {
                            if (!viewModel.isGuest) {
                                viewModel.removeFromCollection(it.toString())
                            } else {
                                viewModel.navigationController.showGuestAlert()
                            }
                        }, { position, analytics, positionInTab ->
                            viewModel.gaHelper.sendAdDisplayed(position.toString(),
                                    activity as? Activity,
                                    GAHelper.GAEventType.Custom_list.type)
                                        },
                                {
                                    // This callback and the one after the autoplay-removal
                                    // callback only pause the list's video.
                                    pauseVideo()
                                },
                                {
                                    // Persists the new volume flag in the view model first, then
                                    // applies it to the visible players.
                                    viewModel.saveValume(it)
                                    setValume(it)
                                },
                                { _, _, _ ->
                                },
                                {
                                    viewModel.mixpanelHelper.error_playing_trailer(it)
                                },
                                { item: TrendingItem, position: Int ->
                                    viewModel.pureHelper.watchTrailer(item.title)

                                    viewModel.mixpanelHelper.play_trailer(
                                            item.deeplink?.entityId,
                                            default(item.title,""),
                                            default(item.videoUrl, "")
                                    )

                                    viewModel.gaHelper.sendVideoPlayed(position,
                                            item.analytics?.ga,
                                            activity as? Activity,
                                            GAHelper.GAEventType.Custom_list.type)

                                    viewModel.postAnalitics("TrailerIsSeen", item.analytics?.server)
                                },
                        { item: Item ->
                            val displayHeight = getDisplayHeight()

                            // Called with each item's measured layout. heightMain acts as the
                            // item's top offset, so an item starting above the screen height is
                            // visible without scrolling. For example, with a 1920 px display, an
                            // item at 1200 is marked showing and its display analytics are sent at
                            // once. getDisplayHeight() returns 0 without a context, and then no
                            // item qualifies.
                            if (item.heightMain < displayHeight) {
                                item.isShowing = true

                                item.analytics?.let { analytics ->
                                    viewModel.gaHelper.sendItemDisplayed(item.position, analytics.ga, activity as? Activity,
                                            GAHelper.GAEventType.Custom_list.type)

                                    viewModel.postAnalitics("ItemIsShowed", analytics.server)
                                }
                            }

                            // If the last item of the first page ends inside the screen, no scroll
                            // will ever reach the end, so the next page is requested here.
                            // Example: display 1920, heightMain 1200, heightEl 500 gives 1700 <
                            // 1920, so onScrollEnded runs.
                            if (item.IsEndItemForFirstRequestLocal) {
                                if ((item.heightMain + item.heightEl) < displayHeight) {
                                    onScrollEnded()
                                }
                            }

                            (viewModel.itemsWithSizes as MutableList<Item>).add(item)

                            // Registers the item with the parent scroll. Video-capable types
                            // (UCARD, VIDEO, CARD) join autoplay only when they have a non-empty
                            // VideoUrl; ADS items join the ad list. Only one of the two parent
                            // casts can succeed.
                            val type = item.type
                            if (type == TrendingType.UCARD.type || type == TrendingType.VIDEO.type || type == TrendingType.CARD.type) {
                                if (item.VideoUrl.isNotEmpty()) {
                                    (parentFragment as? KinoDialogFragment)?.binding?.scroll?.addAutoplayItems(item)
                                    (parentFragment as? RearFrontFragment)?.binding?.scroll?.addAutoplayItems(item)
                                }
                            } else if (type == TrendingType.ADS.type) {
                                (parentFragment as? KinoDialogFragment)?.binding?.scroll?.addAdItems(item)
                                (parentFragment as? RearFrontFragment)?.binding?.scroll?.addAdItems(item)
                            }
                        },
                                {
                                    (parentFragment as? KinoDialogFragment)?.binding?.scroll?.removeAutoplayItem(it)
                                    (parentFragment as? RearFrontFragment)?.binding?.scroll?.removeAutoplayItem(it)
                                },
                                {
                                    pauseVideo()
                                }, { position, url ->
                                    viewModel.mixpanelHelper.play_video_pressed(
                                            url,
                                            default(viewModel.analitics?.name, ""),
                                            position.toString()
                                    )

                            (parentFragment as? KinoDialogFragment)?.binding?.scroll?.force = true
                            (parentFragment as? KinoDialogFragment)?.binding?.scroll?.onAutoplay(position)

                            (parentFragment as? RearFrontFragment)?.binding?.scroll?.force = true
                            (parentFragment as? RearFrontFragment)?.binding?.scroll?.onAutoplay(position)
                        }, {
                            (parentFragment as? KinoDialogFragment)?.binding?.scroll?.offAutorplayValue(it)
                            (parentFragment as? RearFrontFragment)?.binding?.scroll?.offAutorplayValue(it)
                        }, {review, item, isLike ->
                            if (!viewModel.isGuest) {
                                if (isLike) {
                                    viewModel.likeReview(review, item, url)
                                } else {
                                    viewModel.unlikeReview(review, item, url)
                                }
                            } else {
                                viewModel.navigationController.showGuestAlert()
                            }
                        },
                                {
                                    viewModel.resetFiltersByUrl(url)
                                }, {
                            viewModel.refresh(url)
                        }, {
                            viewModel.visitToHelpCenter()
                        }, {
                            var deeplink = it
                            if (!deeplink.contains("?")) {
                                deeplink += "?"
                            }
                            viewModel.navigationController.openURL("$deeplink&fromUrl=${URLEncoder.encode(url, "UTF-8")}&from=${default(viewModel.analitics?.name, "")}")
                        }, {
                            var deeplinkURL = it

                            if (!deeplinkURL.contains("?")) {
                                deeplinkURL += "?"
                            }

                            viewModel.navigationController.openURL("$deeplinkURL&fromUrl=${URLEncoder.encode(url, "UTF-8")}&from=${default(viewModel.analitics?.name, "")}")
                        }, {
                            viewModel.navigationController.openBrowser(it)
                        },
                                {
                                    // The adapter reports playback on or off. The screen is kept
                                    // awake only while true, and pauseVideo() also clears the
                                    // flag.
                                    if (it) {
                                        activity?.window?.addFlags(
                                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    } else {
                                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    }
                                }, {
                            triggerId: String, isOpen: Boolean, position: Int ->
                            if (!viewModel.isGuest) {
                                viewModel.postData(triggerId, isOpen, position)
                            } else {
                                viewModel.navigationController.showGuestAlert()
                            }

                        }, {
                            options: Options, tag: String, position: Int, parentPosition: Int, target: String, replaceGroupId: String ->
                            if (!viewModel.isGuest) {
                                // Only POST options with a url, a method and a json value are
                                // sent. Any other method, or any missing field, is ignored without
                                // feedback.
                                options.url?.let { url ->
                                    options.method?.let { method ->
                                        options.json?.value?.let { value ->
                                            when (method) {
                                                "POST" -> {
                                                    viewModel.postDataWithResult(url, value, tag, position, parentPosition, target, replaceGroupId)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                viewModel.navigationController.showGuestAlert()
                            }
                                },
                                {
                                    // Marks that a deeplink is being opened, so the next onResume
                                    // returns before restoring playback.
                                    isOpenDeeplink = true
                                },
                                {
                                    viewModel.storiesStore.setData(it)
                                }, {
                            // Stores the new refresh url before reloading, so later refreshes of
                            // the view model can use it.
                            viewModel.setRefreshUrl(it)
                            viewModel.refresh(it)
                        }, {
                            // The adapter's value is passed as the target, and this fragment's url
                            // as the origin.
                            viewModel.navigationController.goToCustomWithPause(it, url)
                        }, {url, seek, currentAutoplay, isHorizontal ->
                            pauseVideo()

                            // The fullscreen player reports its state back through onActivityResult
                            activity?.startActivityForResult(AnkoInternals.createIntent(requireActivity(), FullscreenVideoActivity::class.java,
                                    arrayOf("url" to url, "seek" to seek, "position" to currentAutoplay, "isHorizontal" to isHorizontal)), 7000)
                        }, { url, tabId, position ->
                            if (url.isNotEmpty()) {
                                // Here this is the RecyclerView from the enclosing with, so the
                                // adapter updates its own holders. The showtimes are hidden and
                                // the tab progress is shown only when a url is given; the data
                                // request is made either way.
                                this@CustomFragmentDialog.adapter?.invisibleShowtimes(this)
                                this@CustomFragmentDialog.adapter?.showTabProgress(this)
                            }

                            viewModel.getDataForTabs(url, tabId, position)
                        }, app = (context?.applicationContext as? RenraLin),
                                autoplay = viewModel.networkHelper.isAutoplay,
                                isGuest = viewModel.isGuest,
                                isDetailPerformance = viewModel.isPerformanceEnable)

                        // Copies the RecyclerView's adapter into the fragment field; the cast
                        // yields null if the list holds another adapter type.
                        this@CustomFragmentDialog.adapter = this.adapter as? UniversalAdapter

                        // isLoaded()/setLoaded(true) make this first refresh happen once even if
                        // onSlide or onSlideCollapsed fire later.
                        if (needLoad()) {
                            viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.Home, activity as? Activity)

                            if (!isLoaded()) {
                                setLoaded(true)

                                refresh()
                            }
                        }

                        // Detail screens with performance mode load immediately, using the same
                        // once-only guard as above.
                        if (viewModel.isDetail && viewModel.isPerformanceEnable) {
                            if (!isLoaded()) {
                                setLoaded(true)

                                refresh()
                            }
                        }
                    }
                }

                // The root is returned on every creation, including the ones that skip setup.
                return binding.root
            }
        }

        return null
    }

    /**
     * Loads the ad in the holder at that adapter position, if it is an ADS BrowseItemHolder.
     * Positions without a bound holder are ignored.
     */
    override fun onAdShown(position: Int) {
        Log.i("ShowAd", position.toString())
        binding?.rv?.findViewHolderForAdapterPosition(position)?.let {
            if (it is UniversalAdapter.BrowseItemHolder) {
                when (it.type) {
                    TrendingType.ADS -> {
                        it.adsHolder.ui.loadAds()

                        // While paused, the ad is loaded but not resumed, and its position is kept
                        // so onStart can replay this call.
                        if (!isPause) {
                            it.adsHolder.ui.onResume()
                        } else {
                            adPosition = position
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes visibility for every measured item from the scroll offset y and the screen
     * height.
     */
    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        Log.i("scroll", "x=$x;y=$y")
        viewModel?.let { viewModel ->
            val yBottom = getDisplayHeight() + y

            viewModel.itemsWithSizes.forEach {
                val isShowing = it.isShowing

                // The item spans [heightMain, heightMain + heightEl]; it is visible when that span
                // overlaps the viewport [y, y + displayHeight]. Example: y = 1000, display 1920
                // gives a viewport up to 2920. An item at 2500 with height 600 is visible, while
                // one at 500 with height 400 (ending at 900) is not.
                it.isShowing = y < it.heightMain + it.heightEl && yBottom > it.heightMain

                // Analytics fire only on the transition from hidden to shown, so an item stays
                // silent while it remains visible. The transition also updates
                // lastVisibleItemPosition, which sendScrollDeep reports.
                if (!isShowing &&
                        it.isShowing) {
                    viewModel.lastVisibleItemPosition = it.position
                    it.analytics?.let { analytics ->
                        viewModel.gaHelper.sendItemDisplayed(it.position, analytics.ga, activity as? Activity,
                                GAHelper.GAEventType.Custom_list.type)

                        viewModel.postAnalitics("ItemIsShowed", analytics.server)
                    }
                }
            }
        }
    }

    /**
     * Pauses every other player first, then starts the holder at the given position according to
     * its type. Unbound positions and other types do nothing.
     */
    override fun onAutoplay(position: Int) {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                pauseVideoWithoutCurrent(position)

                binding.rv.findViewHolderForAdapterPosition(position)?.let {
                    if (it is UniversalAdapter.BrowseItemHolder) {
                        when (it.type) {
                            TrendingType.UCARD -> {
                                // The gated block runs only for the current tab and when
                                // dataSender.needPauseVideo is false (see onAutoplay(block)). A
                                // fragment with tab position -1 then also gets the direct call
                                // below; a tab fragment returns after the gated attempt.
                                onAutoplay {
                                    it.uCardHolder.onAutoplay()
                                }
                                if (getTabPosition() != -1) return
                                it.uCardHolder.onAutoplay()
                            }
                            TrendingType.VIDEO -> {
                                onAutoplay {
                                    it.videoHolder.ui.onAutoplay()
                                }
                                if (getTabPosition() != -1) return
                                it.videoHolder.ui.onAutoplay()
                            }
                            TrendingType.CARD -> {
                                onAutoplay {
                                    it.cardHolder.ui.onAutoplay()
                                    setValume(viewModel.valume)
                                }
                                if (getTabPosition() != -1) return
                                it.cardHolder.ui.onAutoplay()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears force on the parent scroll, then pauses and hides the player of the holder at that
     * position. UCARD, VIDEO and CARD reach their holder differently.
     */
    override fun onStopVideo(position: Int) {
        viewModel?.let { viewModel ->
            binding?.let { binding ->

                (parentFragment as? KinoDialogFragment)?.binding?.scroll?.force = false
                (parentFragment as? RearFrontFragment)?.binding?.scroll?.force = false

                (binding.rv.findViewHolderForAdapterPosition(position) as? UniversalAdapter.BrowseItemHolder)?.let {
                    when (it.type) {
                        TrendingType.UCARD -> {
                            it.uCardHolder.pauseVideo()
                            it.uCardHolder.hidePlayer()
                        }
                        TrendingType.VIDEO -> {
                            it.videoHolder.ui.pauseVideo()
                            it.videoHolder.ui.hidePlayer()
                        }
                        TrendingType.CARD -> {
                            it.cardHolder.ui.pauseVideo()
                            it.cardHolder.ui.hidePlayer()
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the next page for the current url; the view model decides paging.
     */
    override fun onScrollEnded() {
        viewModel?.getData(url)
    }

    /**
     * Release follows the same type dispatch as onStopVideo. Gating is described in the existing
     * comment inside.
     */
    override fun onRelease(position: Int) {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                binding.rv.findViewHolderForAdapterPosition(position)?.let {
                    if (it is UniversalAdapter.BrowseItemHolder) {
                        when (it.type) {
                            TrendingType.UCARD -> {
                                // Same gating as playVideo: a tab fragment releases only while
                                // current, and a -1 fragment releases once.
                                if (viewModel.navigationController.currentPosition == getTabPosition()) {
                                    it.uCardHolder.release()
                                }
                                if (getTabPosition() != -1 || viewModel.navigationController.currentPosition == -1)
                                    return
                                it.uCardHolder.release()
                            }

                            TrendingType.VIDEO -> {
                                if (viewModel.navigationController.currentPosition == getTabPosition()) {
                                    it.videoHolder.ui.release()
                                }
                                if (getTabPosition() != -1 || viewModel.navigationController.currentPosition == -1)
                                    return
                                it.videoHolder.ui.release()
                            }
                            TrendingType.CARD -> {
                                if (viewModel.navigationController.currentPosition == getTabPosition()) {
                                    it.cardHolder.ui.release()
                                }
                                if (getTabPosition() != -1 || viewModel.navigationController.currentPosition == -1)
                                    return
                                it.cardHolder.ui.release()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * -1 means no ad is waiting. onAdShown sets it while paused, and onStart consumes it.
     */
    var adPosition = -1

    /**
     * On API levels below LOLLIPOP, the list is refreshed on every start.
     */
    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            refresh()
        }

        // isPause must be cleared before replaying onAdShown, otherwise the replay would defer the
        // ad again.
        isPause = false
        if (adPosition >= 0) {
            onAdShown(adPosition)
            adPosition = -1
        }
    }

    /**
     * saveVideoState runs before pauseVideo, so the playing state it records is the one from
     * before the pause.
     */
    override fun onPause() {
        super.onPause()

        isPause = true

        saveVideoState()

        pauseVideo()
    }

    /**
     * Set by the deeplink-opening callback; onResume consumes it.
     */
    private var isOpenDeeplink = false

    override fun onResume() {
        super.onResume()

        // After a deeplink is opened from the list, the next resume skips the playback restore
        // once and clears the flag.
        if (isOpenDeeplink) {
            isOpenDeeplink = false
            return
        }

        // Allows the next onPause to save the playback state again, since saveVideoState records
        // only once per cycle.
        viewModel?.isSaveVideoState = false

        // Playback is restored only when the fragment in R.id.container of this fragment's manager
        // is a HomeFragment.
        if (fragmentManager?.findFragmentById(R.id.container) is HomeFragment) {
            // If the saved state says the video was not playing, the flag is reset to true and
            // nothing plays on this resume; otherwise playback restarts.
            if (viewModel?.isPlay == false) {
                viewModel?.isPlay = true
            } else {
                playVideo()
            }
        }
    }

    /**
     * Releases the list's players and ads while the RecyclerView still exists, before the base
     * class tears down the view.
     */
    override fun onDestroyView() {
        binding?.let {
            adapter?.releaseVideo(it.rv)
            adapter?.cleanAds(it.rv)

            super.onDestroyView()
        }

    }

    /**
     * Loads the list the first time the bottom sheet is fully expanded (slideOffset exactly 1.0);
     * partial slides do nothing.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (!isLoaded() && slideOffset == 1.0F) {
            setLoaded(true)

            refresh()
        }
    }

    /**
     * Collapsing also triggers the first load, guarded by the same once-only flag.
     */
    override fun onSlideCollapsed() {
        if (!isLoaded()) {
            setLoaded(true)

            refresh()
        }
    }

    /**
     * Request code 7000 pairs with the fullscreen player launch in the adapter callback; only
     * RESULT_OK results are handed to onPlay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 7000 && resultCode == Activity.RESULT_OK) {
            onPlay(data)
        }
    }

    /**
     * Resets the parent scroll before reloading: first-ad and next-page loading are re-armed, and
     * the ad and autoplay lists are emptied, because their positions refer to the list being
     * replaced.
     */
    override fun refresh() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                (parentFragment as? KinoDialogFragment)?.binding?.scroll?.needToLoadFirstAd = true
                (parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                (parentFragment as? KinoDialogFragment)?.binding?.scroll?.clearAdItems()
                (parentFragment as? KinoDialogFragment)?.binding?.scroll?.clearAutoplayItems()

                (parentFragment as? RearFrontFragment)?.binding?.scroll?.needToLoadFirstAd = true
                (parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true
                (parentFragment as? RearFrontFragment)?.binding?.scroll?.clearAdItems()
                (parentFragment as? RearFrontFragment)?.binding?.scroll?.clearAutoplayItems()

                // With the adapter in Loading state, the next itemsState clears the list before
                // inserting, rather than appending as it would for PageLoading.
                adapter?.state = AdapterState.Loading

                val url = this.url

                // With no url (the root list), app features are requested as part of the refresh.
                if (url.isEmpty()) {
                    viewModel.dataSender.requestAppFeatures(true)
                }

                viewModel.refresh(url)
            }
        }
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * Empties the adapter first, so the old items disappear before the reload arrives.
     */
    override fun cleanAndRefresh() {
        adapter?.clear()
        refresh()
    }

    /**
     * Writes the picked bitmap to myImage.png in the app's files directory and overwrites any
     * earlier copy. It then uploads that file through the view model as a multipart/form-data
     * body. Nothing happens without a context or a files path.
     */
    @Throws(FileNotFoundException::class)
    fun changePhoto(result: PickResult) {
        context?.let {
            it.filesDir?.let {
                it.path?.let { path ->
                    val picturePath = "$path/myImage.png"
                    val fOut = FileOutputStream(picturePath, false)

                    // PNG is lossless, so the quality value 75 has no effect on the output.
                    result.bitmap.compress(Bitmap.CompressFormat.PNG, 75, fOut)

                    try {
                        fOut.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    val file = File(picturePath)

                    val photo = RequestBody.create(MediaType.parse("multipart/form-data"), file)

                    viewModel?.loadPhoto(photo)
                }
            }
        }
    }

    /**
     * Forwards app-feature results only when this fragment's tab is current; a -1 fragment
     * forwards only when currentPosition is -1.
     */
    fun appFeaturesHandler(result: Result<AppFeature>?) {
        if (viewModel?.navigationController?.currentPosition == getTabPosition()) {
            viewModel?.appFeaturesHandler(result)
        }
    }

    /**
     * Every state below follows the same pattern: handle a non-null value, then set it back to
     * null. The null write re-triggers the observer, which returns early, so each event is handled
     * once and not replayed when a new view observes.
     */
    private fun observe() = viewModel?.let { viewModel ->
        binding?.let { binding ->

            context?.let {
                // Reports the screen view by name. The from value is sent only for fragments with
                // tab position -1, and tab fragments send null.
                viewModel.sendAnalytics.observe(viewLifecycleOwner, Observer<AnalyticsMix> {
                    it?.let { mix ->
                        mix.Name?.let { name ->
                            viewModel.mixpanelHelper.view_appeared(
                                    name,
                                    getTabPosition() != -1,
                                    mix.Properties,
                                    if (getTabPosition() == -1) viewModel.from else null,
                                    viewModel.favorite
                            )
                        }
                    }
                })

                // Starting a load releases the current players and re-arms next-page loading on
                // the parent scroll before showing the adapter's loading state.
                viewModel.loadingState.observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    adapter?.releaseVideo(binding.rv)

                    (parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true

                    adapter?.load()

                    viewModel.loadingState.value = null
                })

                // The adapter state decides between appending and replacing: a PageLoading list
                // drops its footer and appends the page, and any other state clears and inserts on
                // the main thread.
                viewModel.itemsState.observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    (parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true

                    adapter?.let { adapter ->
                        when (adapter.state) {
                            AdapterState.PageLoading -> {
                                adapter.unload()
                                adapter.insertData(it)
                            }
                            else -> {
                                GlobalScope.launch(Dispatchers.Main) {
                                    adapter.clear()
                                    adapter.insertData(it)
                                }
                            }
                        }

                        viewModel.itemsState.value = null
                    }
                })

                // An empty response removes the paging footer when paging, leaves a populated
                // (Success) list untouched, and otherwise shows the empty view. A missing adapter
                // counts as None.
                viewModel.emptyState.observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    (parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true

                    // AdapterState.None here leads to the clear-and-empty branch.
                    when (adapter?.state ?: AdapterState.None) {
                        AdapterState.PageLoading -> {
                            adapter?.unload()
                        }
                        AdapterState.Success -> {

                        } else -> {
                            adapter?.clear()
                            adapter?.empty()
                        }
                    }

                    viewModel.emptyState.value = null
                })

                viewModel.errorState.observe(viewLifecycleOwner, errorObserver(viewModel))

                viewModel.timeoutState.observe(viewLifecycleOwner, timeoutObserver(viewModel))

                viewModel.noInternetState.observe(viewLifecycleOwner, noInternetObserver(viewModel))

                viewModel.exceptionState.observe(viewLifecycleOwner, exceptionObserver(viewModel))

                // A refresh request from the view model goes through the fragment's refresh(), so
                // the parent scroll is reset as well.
                viewModel.refreshState.observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    refresh()

                    viewModel.refreshState.value = null
                })

                // Only switches the adapter into its loading state; the data arrives through
                // itemsState or emptyState.
                viewModel.pagingState.observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    adapter?.load()

                    viewModel.pagingState.value = null
                })

                // Pauses the video and records in viewModel.isPlay whether the current autoplay
                // item was playing before acting on the right control. This lets the playback be
                // restored on return.
                viewModel.rightClick.observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    pauseVideo()

                    // Takes the autoplay position from whichever parent scroll exists; -1 means
                    // none is playing.
                    val currentAutoplayItemPosition = (parentFragment as? KinoDialogFragment)?.binding?.scroll?.currentAutoplayItemPosition  ?: (parentFragment as? RearFrontFragment)?.binding?.scroll?.currentAutoplayItemPosition ?: -1

                    if (currentAutoplayItemPosition > -1) {
                        viewModel.setPosition(currentAutoplayItemPosition)

                        binding.rv.findViewHolderForAdapterPosition(currentAutoplayItemPosition)?.let {
                            if (it is UniversalAdapter.BrowseItemHolder) {
                                when (it.type) {
                                    TrendingType.UCARD -> {
                                        // For a UCARD, the state comes from the first inner item's
                                        // player. An empty or missing inner list ends the handler
                                        // early.
                                        it.uCardHolder.item?.items?.let { items ->
                                            if (items.isEmpty()) return@Observer

                                            viewModel.isPlay =
                                                    (it.uCardHolder.binding.rv.findViewHolderForAdapterPosition(0) as? UniversalAdapter.BrowseItemHolder)?.uCardHolder?.playerView?.isPlay ?: false
                                        } ?: return@Observer
                                    }
                                    TrendingType.VIDEO -> {
                                        viewModel.isPlay = it.videoHolder.ui.playerView?.isPlay
                                                ?: false
                                    }
                                    TrendingType.CARD -> {
                                        viewModel.isPlay = it.cardHolder.ui.playerView?.isPlay
                                                ?: false
                                    }
                                }
                            }
                        }
                    }

                    // Filter opens the sort popup, Prompter opens the prompter URL, and Share
                    // shares shareButton.url when present, otherwise the branch data.
                    when (viewModel.rightControlState) {
                        RightControlState.Filter -> {
                            viewModel.openSortPopup.value = true
                        }
                        RightControlState.Prompter -> {
                            viewModel.navigationController.openURL(viewModel.prompter)
                        }
                        RightControlState.Share -> {
                            viewModel.shareButton?.url?.let { url ->
                                viewModel.branchHelper.shareUrl(context, url)
                                return@Observer
                            }

                            viewModel.branchHelper.share(activity, viewModel.shareButton?.branch)
                        }
                    }

                    viewModel.rightClick.value = null
                })

                // Captures the playback state the same way as the right-control click, then always
                // opens the prompter URL.
                viewModel.prompterClick.observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    pauseVideo()

                    val currentAutoplayItemPosition = (parentFragment as? KinoDialogFragment)?.binding?.scroll?.currentAutoplayItemPosition  ?: (parentFragment as? RearFrontFragment)?.binding?.scroll?.currentAutoplayItemPosition ?: -1

                    if (currentAutoplayItemPosition > -1) {
                        viewModel.setPosition(currentAutoplayItemPosition)

                        binding.rv.findViewHolderForAdapterPosition(currentAutoplayItemPosition)?.let {
                            if (it is UniversalAdapter.BrowseItemHolder) {
                                when (it.type) {
                                    TrendingType.UCARD -> {
                                        it.uCardHolder.item?.items?.let { items ->
                                            if (items.isEmpty()) return@Observer

                                            viewModel.isPlay =
                                                    (it.uCardHolder.binding.rv.findViewHolderForAdapterPosition(0) as? UniversalAdapter.BrowseItemHolder)?.uCardHolder?.playerView?.isPlay ?: false
                                        } ?: return@Observer
                                    }
                                    TrendingType.VIDEO -> {
                                        viewModel.isPlay = it.videoHolder.ui.playerView?.isPlay
                                                ?: false
                                    }
                                    TrendingType.CARD -> {
                                        viewModel.isPlay = it.cardHolder.ui.playerView?.isPlay
                                                ?: false
                                    }
                                }
                            }
                        }
                    }

                    viewModel.navigationController.openURL(viewModel.prompter)

                    viewModel.prompterClick.value = null
                })

                viewModel.openDatesDialog.observe(viewLifecycleOwner, openDatesObserver(viewModel, binding))

                viewModel.openSortPopup.observe(viewLifecycleOwner, openSortObserver(viewModel))

                // Adds a filter item only when the current filter is a Filter with a name. The
                // event is reset only in that case.
                viewModel.isFilterItem().observe(viewLifecycleOwner, Observer {
                    if (it == null) return@Observer

                    (viewModel.currentFilter.value as? Filter)?.Name?.let { name ->
                        adapter?.addFilterItem(name)

                        viewModel.isFilterItem().value = null
                    }
                })

                // Passes each non-null action result to the adapter together with the list, so the
                // adapter can locate the affected holder.
                viewModel.returnAction.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        binding.rv.let { rv ->
                            adapter?.returnAction(rv, it)
                        }
                    }
                })

                // First lets the adapter finish the action on the holder at (position,
                // parentPosition, tag), then applies the target. A null result yields an empty
                // item list.
                viewModel.returnActionSuccess.observe(viewLifecycleOwner, Observer {
                    val vm = viewModel
                    val position = it.position
                    val parentPosition = it.parentPosition
                    val tag = it.tag
                    val target = it.target
                    val replaceGroupId = it.replaceGroupId

                    val result = it.result

                    val items = result?.items ?: ArrayList<TrendingItem>()

                    binding.rv.let { rv ->
                        adapter?.returnActionSuccess(rv, position, parentPosition, tag)
                    }

                    // "replaceGroup" swaps out the group with that id and inserts the new items
                    // using the Int list replaceGroup returns. "replacePage" hands the whole
                    // result to the view model. Other targets change nothing beyond the holder
                    // update.
                    when (target) {
                        "replaceGroup" -> {
                            if (replaceGroupId.isNotEmpty()) {
                                val autoplayList = adapter?.replaceGroup(replaceGroupId) ?: ArrayList<Int>()

                                adapter?.insertBeginWith(autoplayList, items)
                            }
                        }
                        "replacePage" -> {
                            vm.handleResultOk(result)
                        }
                    }
                })

                // Reports the failure to the same holder coordinates used on success; the list
                // content is not changed.
                viewModel.returnActionError.observe(viewLifecycleOwner, Observer {
                    val position = it.position
                    val parentPosition = it.parentPosition
                    val tag = it.tag

                    binding.rv.let { rv ->
                        adapter?.returnActionError(rv, position, parentPosition, tag)
                    }
                })

                viewModel.rightControl.observe(viewLifecycleOwner, rightControlObserver(binding))

                viewModel.rightControlTint2.observe(viewLifecycleOwner, rightControlTint2Observer(binding, it))

                // Hides the tab spinner, then inserts the tab's items after the given position
                // under childrenGroupId.
                viewModel.successTabsState.observe(viewLifecycleOwner, Observer {
                    adapter?.hideTabProgress(binding.rv)

                    adapter?.insertAfterPosition(it.position, it.items, it.childrenGroupId)
                })

                // All four tab failure observers hide the tab spinner first, then show a
                // one-button dialog. Only the message (and, for no-internet, the button label)
                // differs.
                viewModel.errorTabsState.observe(viewLifecycleOwner, Observer {
                    adapter?.hideTabProgress(binding.rv)

                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(it)
                        builder.setPositiveButton(R.string.cancel) { _, _ ->
                        }
                        builder.create()
                        builder.show()
                    }

                })

                viewModel.exceptionTabsState.observe(viewLifecycleOwner, Observer {
                    adapter?.hideTabProgress(binding.rv)

                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(R.string.timeout_error)
                        builder.setPositiveButton(R.string.cancel) { _, _ ->
                        }
                        builder.create()
                        builder.show()
                    }

                })

                viewModel.timeoutTabsState.observe(viewLifecycleOwner, Observer {
                    adapter?.hideTabProgress(binding.rv)

                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(R.string.Timeout)
                        builder.setPositiveButton(R.string.cancel) { _, _ ->
                        }
                        builder.create()
                        builder.show()
                    }

                })

                viewModel.noInternetTabsState.observe(viewLifecycleOwner, Observer {
                    adapter?.hideTabProgress(binding.rv)

                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(R.string.check_your_connection)
                        builder.setPositiveButton(R.string.close) { _, _ ->
                        }
                        builder.create()
                        builder.show()
                    }
                })
            }
        }
    }

    /**
     * Returns the default display height in pixels, or 0 when no context or window manager is
     * available, because a new DisplayMetrics starts at zero.
     */
    private fun getDisplayHeight(): Int {
        val windowmanager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        var display: Display? = null

        windowmanager?.let {
            display = windowmanager.defaultDisplay
        }

        val size = DisplayMetrics()
        display?.let {
            display?.getMetrics(size)
        }

        return size.heightPixels
    }

    /**
     * Clears keep-screen-on and pauses through the RecyclerView's own adapter, so it does nothing
     * before the adapter is set.
     */
    fun pauseVideo() {
        binding?.rv?.let {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            (it.adapter as? UniversalAdapter)?.pauseVideo(it)
        }
    }

    /**
     * Records whether the current autoplay item is playing into viewModel.isPlay, at most once
     * until onResume clears isSaveVideoState.
     */
    fun saveVideoState() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                if (viewModel.isSaveVideoState) return

                // The flag is set before the position check, so a pause with nothing playing still
                // counts as saved.
                viewModel.isSaveVideoState = true

                // Same lookup as in playVideo; a missing parent scroll gives -1 and ends the save.
                val currentAutoplayItemPosition = (parentFragment as? KinoDialogFragment)?.binding?.scroll?.currentAutoplayItemPosition  ?: (parentFragment as? RearFrontFragment)?.binding?.scroll?.currentAutoplayItemPosition ?: -1

                if (currentAutoplayItemPosition <= -1) return

                binding.rv.findViewHolderForAdapterPosition(currentAutoplayItemPosition)?.let {
                    if (it is UniversalAdapter.BrowseItemHolder) {
                        when (it.type) {
                            TrendingType.UCARD -> {
                                it.uCardHolder.item?.items?.let { items ->
                                    if (items.isEmpty()) return

                                    viewModel.isPlay =
                                            (it.uCardHolder.binding.rv.findViewHolderForAdapterPosition(0) as? UniversalAdapter.BrowseItemHolder)?.uCardHolder?.playerView?.isPlay ?: false
                                }
                            }
                            TrendingType.VIDEO -> {
                                viewModel.isPlay = it.videoHolder.ui.playerView?.isPlay ?: false
                            }
                            TrendingType.CARD -> {
                                viewModel.isPlay = it.cardHolder.ui.playerView?.isPlay ?: false
                            }
                        }
                    }
                }


            }
        }

    }

    /**
     * Used by onAutoplay so that only the player at position keeps running.
     */
    fun pauseVideoWithoutCurrent(position: Int) {
        binding?.rv?.let {
            adapter?.pauseVideoWithoutCurrent(it, position)
        }
    }

    /**
     * Applies the stored volume, then plays the parent scroll's current autoplay item.
     */
    fun playVideo() {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                val currentAutoplayItemPosition = (parentFragment as? KinoDialogFragment)?.binding?.scroll?.currentAutoplayItemPosition  ?: (parentFragment as? RearFrontFragment)?.binding?.scroll?.currentAutoplayItemPosition ?: -1
                val position = viewModel.navigationController.currentPosition

                setValume(viewModel.valume)

                // A tab fragment plays only when its tab is current. A fragment with tab position
                // -1 always reaches the final call, whatever currentPosition is.
                if (position == getTabPosition()) {
                    adapter?.playVideo(binding.rv, currentAutoplayItemPosition)
                }

                if (getTabPosition() != -1) return
                adapter?.playVideo(binding.rv, currentAutoplayItemPosition)
            }
        }
    }

    /**
     * Seeks the player at position to seek, passing viewModel.isPlay as the play flag, with the
     * same tab gating as playVideo.
     */
    fun seekTo(position: Int, seek: Long) {
        viewModel?.let { viewModel ->
            binding?.let { binding ->
                val currentPosition = viewModel.navigationController.currentPosition

                if (currentPosition == getTabPosition()) {
                    val isSelected = viewModel.isPlay

                    adapter?.seekTo(binding.rv, position, seek, isSelected)
                }

                if (getTabPosition() != -1) return

                val isSelected = viewModel.isPlay

                adapter?.seekTo(binding.rv, position, seek, isSelected)
            }
        }
    }

    /**
     * Reports scroll depth as the last visible item position, the page count and this fragment's
     * url.
     */
    fun sendScrollDeep() {
        viewModel?.let {
            val url = this@CustomFragmentDialog.url

            var count = it.pageCount
            var lastItem = it.lastVisibleItemPosition

            it.mixpanelHelper.scroll_deep(lastItem.toString(), count.toString(), url)
        }
    }

    /**
     * Pushes the mute/volume flag to every player through the RecyclerView's adapter.
     */
    fun setValume(flag: Boolean) {
        binding?.rv?.let {
            (it.adapter as? UniversalAdapter)?.setValume(it, flag)
        }
    }

    /**
     * gain and loss forward events to the adapter with the list, or with null when the binding is
     * gone.
     */
    override fun gain() {
        binding.let {
            adapter?.gain(it?.rv)
        }
    }

    override fun loss() {
        binding.let {
            adapter?.loss(it?.rv)
        }
    }

    /**
     * Runs block only for the current tab, and only when dataSender.needPauseVideo is false. A
     * null dataSender or flag counts as true, so the block is skipped.
     */
    fun onAutoplay(block: () -> Unit) {
        viewModel?.let {
            it.navigationController?.let { navigationController ->
                if (navigationController.currentPosition == getTabPosition()) {
                    if (it.dataSender?.needPauseVideo ?: true) return

                    block.invoke()
                }
            }

        }
    }

    /**
     * Applies the fullscreen player's result to the inline player at the returned position. A
     * missing or negative position ends here.
     */
    fun onPlay(data: Intent?) {
        val position = data?.getIntExtra("position", -1) ?: -1

        if (position < 0) return

        binding?.let { binding ->

            data?.let {
                // A finished video is reset to 0 without playing, and no other extras are read.
                if (it.getBooleanExtra("isEnded", false)) {
                    adapter?.seekTo(binding.rv, position, 0, false)
                    return
                }
            }

            // Otherwise the volume is checked, then playback resumes at the returned seek.
            // Example: position 3 and seek 12000 give seekTo(rv, 3, 12000, true).
            adapter?.checkVolume(binding.rv, position)

            val seek = data?.getLongExtra("seek", 0) ?: 0L

            adapter?.seekTo(binding.rv, position, seek, true)

            // Marks the trailer as seen on that item only when the player reported it.
            data?.let {
                if (it.getBooleanExtra("isSeenTrailer", false)) {
                    adapter?.setSeenTrailer(binding.rv, position)
                }
            }
        }
    }
}

/*
 * Pager adapter that builds one page per trending item, showing its image and, when the item has a
 * video, a play button that swaps the image for an inline player. instantiateItem inflates each
 * page and stores its binding by position, so outerClickPlay can start playback from outside the
 * pager; both it and the page's own button lead to clickPLay. clickPLay builds a new player, wires
 * its state callbacks to toggle the image, spinner and button and to report through the
 * constructor callbacks, then replaces any player already in the page. destroyItem releases a
 * page's player before removing the page.
 */
package com.renralin.adapters.items

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.renralin.R
import com.renralin.databinding.ViewMediaSliderBinding
import com.renralin.enums.ImageType
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.loadFile
import com.renralin.extentions.performance
import com.renralin.extentions.px
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.model.TrendingItem
import com.renralin.views.KinoPlayerCustom2View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding

class MediaSliderAdapter(
  private val context: Context,
  private val list: List<TrendingItem>,
  internal val screenOn: (Boolean) -> Unit = {},
  internal var onFullVideo: (String, Long, Boolean) -> Unit = { _: String, _: Long, _: Boolean -> },
  internal var onStarted: () -> Unit = {},
  internal var startProgress: (Int, Long, Long) -> Unit = { _: Int, _: Long, _: Long -> },
  private var isPerformanceEnable: Boolean = false
) : PagerAdapter() {

  private var inflater: LayoutInflater = LayoutInflater.from(context)

  // Filled in instantiateItem; outerClickPlay looks pages up here and does nothing for a position
  // not yet instantiated.
  val layouts: HashMap<Int, ViewMediaSliderBinding> = HashMap()

  override fun getCount(): Int {
    return list.size
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val inflater = LayoutInflater.from(context)
    val layout: ViewMediaSliderBinding =
      DataBindingUtil.inflate(inflater, R.layout.view_media_slider, null, false)
    layouts[position] = layout
    val image = layout.image
    val playerContainer = layout.playerContainer

    // The URL gets a size suffix such as 240x360.jpeg for posters or 320x180.jpeg for backdrops,
    // each number first passed through performance with the flag; any other image type leaves the
    // image unloaded.
    when (list[position].imageType) {
      ImageType.Poster.type -> {
        image.loadFile(
          list[position].image + "${240.performance(
            isPerformanceEnable
          )}x${360.performance(isPerformanceEnable)}.jpeg"
        ) {
          // Posting to the main dispatcher sets the drawable on the main thread whatever thread
          // the load callback runs on.
          GlobalScope.launch(Dispatchers.Main) {
            image.setImageDrawable(it)
          }
        }
        image.setPadding(40.px, 40.px, 40.px, 40.px)
        image.cornerRadius = 4.px.toFloat()
      }
      ImageType.Backdrop.type -> {

        image.loadFile(
          list[position].image + "${320.performance(
            isPerformanceEnable
          )}x${180.performance(isPerformanceEnable)}.jpeg"
        ) {
          GlobalScope.launch(Dispatchers.Main) {
            image.setImageDrawable(it)
          }
        }
      }
    }

    val playBtn = layout.playBtn
    val playerProgress = layout.playerProgress


    playerProgress.indeterminateDrawable?.setColorFilter(
      ContextCompat.getColor(context, R.color.progress),
      PorterDuff.Mode.SRC_IN
    )

    // The button is shown only for a non-null, non-empty video.
    playBtn.show(!list[position].video.isNullOrEmpty())

    // The spinner replaces the button until the player reports it has started.
    playBtn.setOnClickListener {
      playBtn.gone()
      playerProgress.visible()
      clickPLay(position, layout)
    }

    // The root is both the added view and the page key, which isViewFromObject compares by
    // identity.
    container.addView(layout.root)
    return layout.root
  }

  fun outerClickPlay(position: Int) {
    val layout = layouts[position]

    layout?.apply {
      val playBtn = playBtn

      playBtn.gone()
      playerProgress.visible()
      clickPLay(position, this)
    }
  }

  // Returns without effect when video is null; an empty string still reaches prepare.
  fun clickPLay(position: Int, layout: ViewMediaSliderBinding) {
    val video = list[position].video
    video?.let {
      val playBtn = layout.playBtn
      val playerProgress = layout.playerProgress
      val image = layout.image

      val view = KinoPlayerCustom2View(context)
      view.bottomPadding = 20.px
      view.tag = "player"
      // With playWhenReady true the player replaces the image and spinner, and startProgress and
      // onStarted are called; with false the page returns to the image and button. screenOn
      // follows the flag in both cases.
      view.onPlayerStateStarted = { playWhenReady, playbackState ->
        if (playWhenReady) {
          view.visible()
          playerProgress.gone()
          image.invisible()
          startProgress(position, playbackState, view.getCurrentPosition())
          onStarted()
        } else {
          view.gone()
          playerProgress.gone()
          playBtn.visible()
          image.visible()
        }
        screenOn(playWhenReady)
      }
      // End and error tear down alike, so the next click builds a fresh player.
      view.onPlayerStateEnded = {
        playerProgress.gone()
        playBtn.visible()
        image.visible()
        view.gone()
        view.release()
        layout.playerContainer.removeAllViews()
        screenOn(false)
      }
      view.onPlayerError = {
        playerProgress.gone()
        playBtn.visible()
        image.visible()
        view.gone()
        view.release()
        layout.playerContainer.removeAllViews()
        screenOn(false)
      }

      view.onFullVideo = {
        onFullVideo(video, view.getCurrentPosition(), view.isHorizontalVideo())
      }
      // A newly constructed view normally has null layoutParams, so this block is skipped and
      // addView assigns the container's defaults.
      view.layoutParams?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }
      view.backgroundColorResource = R.color.black
      view.requestLayout()
      // Stays hidden until onPlayerStateStarted reports playWhenReady.
      view.gone()
      view.initializePlayer()

      view.prepare(video)
      view.setValume()
      view.isPlay = false

      // The "player" tag lets an earlier player be found and released before the container is
      // cleared.
      layout.playerContainer.findViewWithTag<KinoPlayerCustom2View>("player")?.release()
      layout.playerContainer.removeAllViews()

      layout.playerContainer.addView(view)
    }
  }

  // The page's player, if any, is released and the screen-on request dropped before the page
  // leaves the container.
  override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
    (o as View).findViewWithTag<KinoPlayerCustom2View>("player")?.let {
      it.release()
      screenOn(false)
    }
    container.removeView(o as View)
  }

  override fun isViewFromObject(view: View, o: Any): Boolean {
    return view === o
  }
}

/*
 * Shows an inline ad from the ixridor SDK inside a styled flex list cell, with a placeholder image
 * behind it. bind stores the item, lets the base holder apply styling, then calls setupAd. setupAd
 * scales the ad container from the width last stored by setSize and schedules the first resume and
 * load on the main thread. The flags isAdwResume and isAdwDestroy are shared by that task and by
 * resumeAdw, pauseAdw and destroyAdw, so the SDK view gets each state change at most once and
 * nothing after destroy.
 */
package com.renralin.adapters.items

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixridor.sdk.interfaces.AdClickListener
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.pub.views.AdInline
import com.ixridor.sdk.utils.AdSize
import com.renralin.RenraLin
import com.renralin.TagInLineAd
import com.renralin.databinding.ItemInlineAd166Binding
import com.renralin.extentions.getColor
import com.renralin.extentions.px
import com.renralin.extentions.loadMovie
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.Type
import com.renralin.model.Type166InlineAd

class InlineAd166Holder(val binding: ItemInlineAd166Binding) :
  ActionStyleBaseFlexHolder(binding.root) {

  var item: Type166InlineAd? = null
  var _position: Int = -1

  /**
   * Nothing in this class clears isAdwDestroy, so once destroyed the holder never resumes its ad
   * again, even after a new bind.
   */
  var isAdwResume: Boolean = false
  var isAdwDestroy: Boolean = false

  var inlineAdViewHeight: Int = 0
  var inlineAdViewWidth: Int = 0

  override fun getViewForMargin(): ConstraintLayout = binding.wrap

  override fun getViewForPadding(): ConstraintLayout = binding.wrap

  override fun getForegroundView(): ConstraintLayout = binding.wrap

  override fun getBackgroundView(): ConstraintLayout = binding.wrap

  override fun getBlock(): LinearLayout = binding.block

  override fun bind(item: Type, position: Int) {
    _position = position
    this.item = item as Type166InlineAd

    // Assigned before super.bind so that itemActionStyled, which setBackground and the ad click
    // handler read, refers to this item.
    itemActionStyled = this.item
    super.bind(item, position)
    setupAd()
  }

  override fun setBackground() {
    val radius = itemActionStyled?.style?.cornerRadius ?: 0
    binding.webWrap.radius = radius.px.toFloat()

    val backgroundColorName =
      itemActionStyled?.style?.background?.color
    val backgroundColor =
      appStyle?.colors?.getColor(backgroundColorName ?: "transparent") ?: 0
    binding.backgroundView.setBackgroundColor(backgroundColor)

    // Spaces become %20 so the value works as a URL. An http prefix means a remote image; anything
    // else is a key into the app's assetsFiles map. A missing key leaves the placeholder
    // unchanged, and an unreadable file gets an empty GradientDrawable.
    val src = (item?.image ?: "").replace(" ", "%20")
    binding.imagePlaceholder.let { imageView ->
      if (src.startsWith("http")) {
        imageView.loadMovie(src)
      } else {
        (imageView.context.applicationContext as? RenraLin)?.assetsFiles?.get(src)?.let {
          val drawable = Drawable.createFromPath(it.path) ?: GradientDrawable()
          imageView.setImageDrawable(drawable)
        }
      }
    }
  }

  override fun setSize() {
    val height = item?._height ?: 0
    val width = item?._width ?: 0
    val paddingTop = item?.style?.padding?.top ?: 0
    val paddingBottom = item?.style?.padding?.bottom ?: 0
    val horizontalPadding = paddingTop + paddingBottom
    val paddingLeft = item?.style?.padding?.left ?: 0
    val paddingRight = item?.style?.padding?.right ?: 0
    val verticalPadding = paddingLeft + paddingRight

    binding.webWrap.let { webView ->
      val params = webView.layoutParams
      params?.height = height - horizontalPadding
      params?.width = width - verticalPadding
    }

    // setupAd divides this stored width by the ad's native width to get its scale.
    inlineAdViewHeight = height - horizontalPadding
    inlineAdViewWidth = width - verticalPadding + 2
  }

  fun setupAd() {
    val masterTagId = item?.id?.toIntOrNull() ?: 0
    val width = item?.width ?: 0
    val height = item?.height ?: 0

    // Scale the ad container so the ad's native size fills the available width
    val ratio: Float = (inlineAdViewWidth).toFloat() / width.px.toFloat()
    // Example: inlineAdViewWidth 900 and width.px 1200 give a ratio of 0.75, so the container is
    // laid out at 1200 and drawn at 900. If setSize has not stored a width yet, the ratio is 0.
    binding.adViewContainer.layoutParams.width = width.px
    binding.adViewContainer.layoutParams.height = height.px
    binding.adViewContainer.scaleX = ratio
    binding.adViewContainer.scaleY = ratio

    binding.let { b ->
      b.inlineAdView.masterTagId = masterTagId
      b.inlineAdView.setAdSize(AdSize(width, height))
      b.inlineAdView.tag = TagInLineAd(this)
      b.inlineAdView.bannerAnimationType = AdformEnum.AnimationType.FADE
      b.inlineAdView.setModalPresentationStyle(AdformEnum.AnimationType.FADE)
      b.inlineAdView.adClickListener = object : AdClickListener {
        override fun onAdClick(ad: AdInline?) {
          AnalyticsHelper.clickAnalytics(itemActionStyled?.analytics)
        }

        override fun onAdLeftApplication(ad: AdInline?) {
        }
      }

      // Posting defers the first resume and load to a later main-thread turn. If resumeAdw or
      // destroyAdw ran in the meantime, the flags make this task do nothing, so the ad is not
      // loaded twice or after destruction.
      Handler(Looper.getMainLooper()).post {
        // ALREADY RESUMED OR DESTROYED
        if (isAdwResume || isAdwDestroy) return@post

        isAdwResume = true
        b.inlineAdView.onResume()
        b.inlineAdView.loadAd()
      }
    }
  }

  fun resumeAdw() {
    // DESTROYED
    if (isAdwDestroy) return

    // ALREADY RESUMED
    if (isAdwResume) return

    isAdwResume = true
    binding.inlineAdView.onResume()
    binding.inlineAdView.loadAd()
  }

  fun pauseAdw() {
    // DESTROYED
    if (isAdwDestroy) return

    // ALREADY PAUSED
    if (!isAdwResume) return

    isAdwResume = false
    binding.inlineAdView.onPause()
  }

  fun destroyAdw() {
    // ALREADY DESTROYED
    if (isAdwDestroy) return

    isAdwDestroy = true
    binding.inlineAdView.destroy()
  }
}

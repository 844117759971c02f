/*
 * Binds one TrendingItem into a ticket row through ItemTicketBinding, filling the poster, title,
 * time and date, status label, background colour and shared-user avatars. bind is the entry point.
 * It calls setActive or setInactive, then setTicketBg and bindShare. bindShare and setTicketBg are
 * public and can also be called on their own. Clicks are gated by the isTouch flag held in
 * UniversalAdapter, so a click is forwarded to itemClick only while that flag is false, and the
 * flag clears again one second later.
 */
package com.renralin.adapters.items

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemTicketBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.performance
import com.renralin.extentions.show
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.model.PrompterUser
import com.renralin.model.TrendingItem

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.setTextColorResource

/**
 * bg is the background colour applied by setTicketBg on every bind. It must be a string that
 * Color.parseColor accepts, or parsing throws IllegalArgumentException.
 */
class TicketHolder(private val binding: ItemTicketBinding,
                   private val itemClick: (Any?, AnkoComponent<ViewGroup>?, String?, Int, Int?, ViewDataBinding?) -> Unit,
                   private val isPerformanceEnable: Boolean = false,
                   private var bg: String = "#fcfcfc") {

    /**
     * These two fields record the position and item from the most recent bind call.
     */
    var position: Int = 0
    var item: TrendingItem? = null

    fun bind(item: TrendingItem, position: Int) {
        this.position = position
        this.item = item
        // The poster URL is built as poster, then the result of performance applied to 100, then
        // "x", then the result for 139, then ".jpg". The average colour falls back to "#cccccc"
        // when it is null.
        binding.poster.loadMovieWithColor(item.poster + 100.performance(isPerformanceEnable) + "x" + 139.performance(isPerformanceEnable) + ".jpg", item.posterAverageColor ?: "#cccccc")
        binding.title.text = item.movieTitle ?: ""
        item.timeInfo?.let {
            binding.time.text = it.Title
            binding.date.text = it.Subtitle
        }

        if (item.isActive == true) setActive() else setInactive()
        // The three parts are joined with no separator. For example, title "Up", time "19:00" and
        // subtitle "Fri" give "Up19:00Fri".
        binding.foreground.contentDescription = (item.movieTitle ?: "") + (item.timeInfo?.Title ?: "") + (item.timeInfo?.Subtitle ?: "")
        binding.foreground.setOnClickListener {
            // Taps that arrive while the flag is still true are dropped entirely, not queued.
            if (!UniversalAdapter.isTouch) {
                UniversalAdapter.isTouch = true
                UniversalAdapter.isLoad = true
                // release the touch lock after a short delay
                GlobalScope.launch(Dispatchers.Main) {
                    // The flag is cleared on the main thread one second after the tap, whether or
                    // not itemClick has finished.
                    delay(1000)
                    UniversalAdapter.isTouch = false
                }
                itemClick(item, null, "", position, -1, binding)
                (binding.foreground.context.applicationContext as? RenraLin)?.start = Calendar.getInstance().time.time
            }
        }
        val text = item.statusText ?: ""
        binding.labelView.setText1(text)
        // The label is told to show only when the status text is non-empty. A null status text
        // becomes "", so it hides.
        binding.labelView.show(text.isNotEmpty())
        setTicketBg(bg)
        bindShare(item.sharedWithUsers)
        binding.card.setContentPadding(-12, -6, -6, -5)
    }

    fun bindShare(sharedWithUsers: List<PrompterUser?>?) {
        // A null list maps to -1, so both null and empty lists fall into the first branch.
        val size = sharedWithUsers?.size ?: -1
        when {
            size <= 0 -> {
                //gone avatars
                binding.avatar1.gone()
                binding.avatar2.gone()
                binding.avatar3.gone()
                binding.plus.gone()
                binding.plusText.gone()
            }
            // Avatars fill from the right. A single user appears only in plus.
            size == 1 -> {
                val url1 = sharedWithUsers?.get(0)?.Avatar
                binding.avatar1.gone()
                binding.avatar2.gone()
                binding.avatar3.gone()
                binding.plus.visible()
                binding.plus.loadUserCircle(url1 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.plusText.gone()
            }
            // With two users, the first goes into avatar3 and the second into plus.
            size == 2 -> {
                val url1 = sharedWithUsers?.get(0)?.Avatar
                val url2 = sharedWithUsers?.get(1)?.Avatar
                binding.avatar1.gone()
                binding.avatar2.gone()
                binding.avatar3.visible()
                binding.avatar3.loadUserCircle(url1 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.plus.visible()
                binding.plus.loadUserCircle(url2 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.plusText.gone()
            }
            size == 3 -> {
                val url1 = sharedWithUsers?.get(0)?.Avatar
                val url2 = sharedWithUsers?.get(1)?.Avatar
                val url3 = sharedWithUsers?.get(2)?.Avatar
                // avatar1 is hidden in every branch, so at most three circles show.
                binding.avatar1.gone()
                binding.avatar2.visible()
                binding.avatar2.loadUserCircle(url1 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.avatar3.visible()
                binding.avatar3.loadUserCircle(url2 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.plus.visible()
                binding.plus.loadUserCircle(url3 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.plusText.gone()
            }
            // Only the first two avatars are loaded here, and the rest are counted in plusText.
            // For example, 5 users give "+3" and 11 users give "+9".
            size in 4..11 -> {
                val url1 = sharedWithUsers?.get(0)?.Avatar
                val url2 = sharedWithUsers?.get(1)?.Avatar
                binding.avatar1.gone()
                binding.avatar2.visible()
                binding.avatar2.loadUserCircle(url1 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.avatar3.visible()
                binding.avatar3.loadUserCircle(url2 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.plus.visible()
                binding.plusText.text = "+${size - 2}"
                binding.plusText.visible()
            }
            // From 12 users up, the badge is the fixed text "9+" instead of a count.
            size > 11 -> {
                val url1 = sharedWithUsers?.get(0)?.Avatar
                val url2 = sharedWithUsers?.get(1)?.Avatar
                binding.avatar1.gone()
                binding.avatar2.visible()
                binding.avatar2.loadUserCircle(url1 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.avatar3.visible()
                binding.avatar3.loadUserCircle(url2 + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg")
                binding.plus.visible()
                binding.plusText.text = "9+"
                binding.plusText.visible()
            }
        }
    }

    /**
     * Saturation 1 leaves colours unchanged. Setting it explicitly clears any grayscale filter
     * left by an earlier inactive bind of this reused view.
     */
    private fun setActive() {
        val matrix = ColorMatrix()
        matrix.setSaturation(1f)
        val filter = ColorMatrixColorFilter(matrix)
        binding.poster.colorFilter = filter

        binding.title.setTextColorResource(R.color.text)
        // Only the time takes the accent colour, while title and date use R.color.text.
        binding.time.setTextColor(binding.time.context.getColorAccent())
        binding.date.setTextColorResource(R.color.text)
    }

    private fun setInactive() {
        val matrix = ColorMatrix()
        // Saturation 0 renders the poster in grayscale. All three texts share the same colour
        // resource.
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        binding.poster.colorFilter = filter
        binding.title.setTextColorResource(R.color.ticketThirdTest)
        binding.time.setTextColorResource(R.color.ticketThirdTest)
        binding.date.setTextColorResource(R.color.ticketThirdTest)
    }

    /**
     * Both leftSquare and dote get the same parsed colour.
     */
    fun setTicketBg(color: String) {
        binding.leftSquare.setBackgroundColor(Color.parseColor(color))
        binding.dote.setBackgroundColor(Color.parseColor(color))
    }
}

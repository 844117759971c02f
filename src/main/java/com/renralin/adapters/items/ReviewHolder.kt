/*
 * Binds one review entry from a TrendingItem into the item views: the title, the review text (cut
 * short when long), a star rating, the author's avatar, name and subtitle, and a like counter.
 * Each bind stores the item and position, fills the views, and installs fresh click listeners that
 * capture that item. For non-guests, the like listener updates the review's liked state and count
 * at once and then reports to likedReview. The avatar and name listeners open the author's link
 * through openUrl. The title listener attaches a movie deeplink to the item and passes it on
 * through itemClick.
 */
package com.renralin.adapters.items

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemReviewBinding
import com.renralin.enums.EntityType
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.loadUser
import com.renralin.extentions.performance
import com.renralin.extentions.show
import com.renralin.extentions.showAndFill
import com.renralin.extentions.showNotZeroAndFill
import com.renralin.model.Deeplink
import com.renralin.model.Review
import com.renralin.model.TrendingItem
import org.jetbrains.anko.AnkoComponent
import java.util.UUID

class ReviewHolder(
    private val binding: ItemReviewBinding,
    private var likedReview: (Review, TrendingItem?, Boolean) -> Unit = { _, _, _ -> },
    private val itemClick: (obj: Any?, anko: AnkoComponent<in ViewGroup>?, layoutID: String, position: Int, direction: Int, binding: ViewDataBinding?) -> Unit,
    private var openUrl: (String) -> Unit = {},
    private val isGuest: Boolean = false,
    private val isPerformanceEnable: Boolean = false
) {
    // Set at the start of every bind, so it always holds the last bound position; item below
    // likewise holds the last bound item.
    var position: Int = 0
    var item: TrendingItem? = null
    @SuppressLint("SetTextI18n")
    fun bind(item: TrendingItem, position: Int) {
        this.position = position
        this.item = item

        binding.title.showAndFill(item.title)

        // A missing review or text becomes an empty string, which takes the short-text branch
        // below.
        val text = item.review?.Text ?: ""
        // Long reviews are truncated with a "show more" suffix; tapping the text expands it
        if (text.length > 100) {
            // The span's own onClick only cancels pending input events on API 19 and above;
            // expanding the text is done by the click listener set on binding.text.
            val clickableSpan = object: ClickableSpan() {
                override fun onClick(widget: View) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        widget.cancelPendingInputEvents()
                    }
                }
                // Draws the suffix bold, without an underline, in the show_more colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = ContextCompat.getColor(binding.title.context, R.color.show_more)
                }
            }

            val showMore = binding.title.context.resources.getString(R.string.show_more)
            val spannable = SpannableString(showMore)
            // The span covers the whole suffix string, so all of it gets the styling above.
            spannable.setSpan(clickableSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The range 0..100 is inclusive, so 101 characters are kept; a 150-character review
            // shows its first 101 characters, then "...", then the suffix. Because length is over
            // 100, index 100 always exists.
            val truncated = text.slice(0..100) + "..."
            // expandTemplate puts the truncated text at ^1 and the styled suffix at ^2, and keeps
            // the span on the suffix.
            binding.text.text = TextUtils.expandTemplate("^1^2", truncated, spannable)
            // Expanding is one-way; the next bind truncates again.
            binding.text.setOnClickListener {
                binding.text.text = text
            }
        } else {
            // Clears any listener left from an earlier long review on these same views, which
            // would otherwise swap in that review's full text.
            binding.text.setOnClickListener(null)
            binding.text.showAndFill(text)
        }

        // A missing rating counts as 0, which hides all three rating views below.
        val rating = item.review?.Rating ?: 0f
        // Both progress layers are tinted with the accent colour.
        binding.rating.setSupportProgressTintList(ColorStateList.valueOf(binding.rating.context.getColorAccent()))
        binding.rating.setSupportSecondaryProgressTintList(ColorStateList.valueOf(binding.rating.context.getColorAccent()))
        binding.rating.setRating(rating)

        // Uses the Float's own toString, so a rating of 4 shows as "4.0".
        binding.ratingText.text = item.review?.Rating?.toString() ?: ""
        binding.ratingText.show(rating > 0f)
        binding.view.show(rating > 0f)
        binding.rating.show(rating > 0f)

        // The URL is the avatar base, then width, "x", height and ".jpg", with both sizes taken
        // from 24.performance(isPerformanceEnable); a missing avatar leaves only that suffix.
        binding.avatar.loadUser((item.user?.Avatar ?: "") + 24.performance(isPerformanceEnable) + "x" + 24.performance(isPerformanceEnable) + ".jpg")
        binding.name.showAndFill(item.user?.Name)
        binding.date.showAndFill(item.user?.Subtitle)

        binding.likeText.showNotZeroAndFill(item.review?.LikesCount?.toString() ?: "")
        binding.likeIcon.isSelected = item.review?.IsLiked ?: false

        // Does nothing when the item has no review.
        binding.likeClick.setOnClickListener {
            val review = item.review
            if (review != null) {
                // The state is read before toggling, so !isLiked is the state the user asks for.
                val isLiked = item.review?.IsLiked ?: false
                val likesCount = item.review?.LikesCount ?: 0L
                // Guests see no local change, but the callback below still receives the requested
                // state. Example: not liked with 5 likes becomes liked with 6 and a selected icon,
                // and the callback gets true.
                if (!isGuest) {
                    item.review?.IsLiked = !isLiked
                    binding.likeIcon.isSelected = isLiked.not()

                    item.review?.LikesCount = if (!isLiked) likesCount + 1 else likesCount - 1
                    binding.likeText.showNotZeroAndFill(item.review?.LikesCount?.toString() ?: "")
                }

                likedReview.invoke(review, item.movie, !isLiked)
            }
        }

        // The avatar and the name both open the author's link, and do nothing when it is null.
        binding.avatar.setOnClickListener {
            item.user?.Link?.let {
                openUrl.invoke(it)
            }
        }

        binding.name.setOnClickListener {
            item.user?.Link?.let {
                openUrl.invoke(it)
            }
        }

        binding.title.setOnClickListener {
            // A tap does nothing unless the item has a movie with an id.
            val id = item.movie?.id ?: return@setOnClickListener
            UniversalAdapter.isLoad = true
            // The deeplink is stored on the item, so whoever receives itemClick can read it from
            // the object passed along.
            item.deeplink = Deeplink(EntityType.MOVIE.type, id.toString())

            // Each tap sends a new random UUID as layoutID and a direction of -1, with no anko
            // component or binding.
            itemClick(item, null, UUID.randomUUID().toString(), position, -1, null)
        }
    }


}

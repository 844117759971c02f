/*
 * Shows one comment as a row: avatar, user name, optional star rating and date, body text that
 * collapses past a line limit behind an arrow toggle, and a like icon with a count. The init block
 * builds the whole view tree once with the Anko DSL and stores each child in a lateinit field. The
 * public property setters store the value and push it into those views straight away. Because the
 * id and likesCount setters both change the count label's visibility, set id before likesCount.
 * Clicks are exposed through onLikeClick and onUserClick.
 */
package com.renralin.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.circleImageView
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.left
import com.renralin.extentions.loadUser
import com.renralin.extentions.materialRatingBar
import com.renralin.extentions.right
import com.renralin.extentions.setTint
import com.renralin.extentions.tintRes
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.show
import com.renralin.extentions.visible

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class CommentView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0)
  : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Line limit for collapsed text. For example, a 15-line comment is cut to 10 lines and gets the
   * arrow, while a 10-line one stays whole with no arrow.
   */
  private var maxCommentLines = 10

  /**
   * The more button reads and flips this; the text setter resets it to false.
   */
  var isFullText = false

  /**
   * Zero hides both the like icon and the count; any other value shows both. The count is shown
   * even when likesCount is zero, so set likesCount afterwards to hide it again.
   */
  var id: Long = 0
    set(value) {
      field = value

      if (value == 0L) {
        likeView.gone()
        ratingView.gone()
      } else {
        likeView.visible()
        ratingView.visible()
      }
    }

  var userImage = ""
    set(value) {
      field = value
      // Passes the raw string to loadUser for the avatar each time it is set.
      userImageView.loadUser(value)
    }

  var userName = ""
    set(value) {
      field = value
      userNameView.text = value
    }

  var text = ""
    set(value) {
      field = value

      // Empty text hides both the body and the arrow row.
      if (value.isEmpty()) {
        textView.gone()
        moreWrap.gone()
      } else {
        textView.visible()
        // Each new text starts collapsed: the flag is cleared and the arrow reset to down.
        // maxLines is lifted so the full line count can be measured.
        isFullText = false
        more.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        textView.maxLines = Int.MAX_VALUE
        textView.text = value
        // Posted so the check runs after the text has been laid out, since lineCount is 0 before
        // layout.
        textView.post {
          // Only text longer than the limit is clamped and gets the arrow. 11 lines with a limit
          // of 10 clamps; exactly 10 does not.
          if (textView.lineCount > maxCommentLines) {
            textView.maxLines = maxCommentLines
            moreWrap.visible()
          } else {
            textView.maxLines = Int.MAX_VALUE
            moreWrap.gone()
          }
        }
      }
    }

  var date = ""
    set(value) {
      field = value
      dateView.text = value
    }

  var rating = 0f
    set(value) {
      field = value
      // The wrapper's visibility follows value > 0, so 0f passes false and 3.5f passes true.
      ratingBarViewWrap.show(value > 0)
      ratingBarView.rating = value
    }

  var isLiked = false
    set(value) {
      field = value

      // Liked uses the filled icon tinted with the accent colour; not liked uses the outline icon
      // tinted black.
      if (value) {
        likeView.setImageResource(R.drawable.like_filled)
        likeView.tintRes(context.getColorAccent())
      } else {
        likeView.setImageResource(R.drawable.like_outline)
        likeView.setTint(R.color.black)
      }
    }

  var likesCount = 0L
    set(value) {
      field = value

      // Zero or negative counts use invisible() rather than the gone() used by the id setter.
      if (value > 0) {
        ratingView.text = value.toString()
        ratingView.visible()
      } else {
        ratingView.invisible()
      }
    }

  /**
   * Each of these is assigned exactly once while init builds the tree; the setters and click
   * handlers reach the views only through them.
   */
  private lateinit var userImageView: ImageView
  private lateinit var userNameView: TextView
  private lateinit var ratingBarView: MaterialRatingBar
  private lateinit var ratingBarViewWrap: RelativeLayout
  private lateinit var dateView: TextView
  private lateinit var textView: TextView
  private lateinit var more: ImageView
  private lateinit var moreWrap: RelativeLayout
  private lateinit var ratingView: TextView
  private lateinit var likeView: ImageView
  /**
   * Read at click time, so it can be replaced at any point after construction. It defaults to a
   * no-op.
   */
  var onLikeClick: () -> Unit = { }

  init {
    // The delegate makes the DSL add the built layout as a child of this CommentView.
    AnkoContext.createDelegate(this).apply {
      verticalLayout {
        bottomPadding = dip(25)

        relativeLayout {
          horizontalPadding = dip(20)

          userImageView = circleImageView {
          }.lparams(width = dip(40), height = dip(40)) {
            left()
          }

          relativeLayout {
            verticalLayout {
              leftPadding = dip(10)
              rightPadding = dip(10)

              userNameView = textView {
                textColor = context.getColorAccent()
                textSize = 16f
              }.lparams(width = matchParent)

              linearLayout {
                ratingBarViewWrap = relativeLayout {
                  // Six stars with half-star steps, so ratings move in 0.5 increments such as 3.5.
                  ratingBarView = materialRatingBar {
                    supportProgressTintList = ColorStateList.valueOf(context.getColorAccent())
                    supportSecondaryProgressTintList = ColorStateList.valueOf(context.getColorAccent())
                    numStars = 6
                    stepSize = .5f
                  }.lparams(width = dip(75), height = dip(15)) {
                    topMargin = dip(2)
                  }
                }.lparams(width = wrapContent, height = wrapContent) {
                  rightMargin = dip(5)
                }

                dateView = textView {
                  textColorResource = R.color.rating_date
                  textSize = 12f
                }.lparams(width = wrapContent, height = wrapContent) {
                  topMargin = dip(1)
                }
              }.lparams(width = matchParent, height = wrapContent)

            }

            // Being clickable with no listener, this transparent 270×20 dp block consumes taps
            // over its area, 20 dp down in the name column.
            relativeLayout {
              backgroundColorResource = R.color.transparent
              isClickable = true
            }.lparams(width = dip(270), height = dip(20)) {
              topMargin = dip(20)
            }
          }.lparams {
            // The 50 dp left margin clears the 40 dp avatar; the 40 dp right margin keeps the
            // column off the like block on the right.
            leftMargin = dip(50)
            rightMargin = dip(40)
          }

          linearLayout {
            ratingView = textView {
              textColorResource = R.color.text
              textSize = 12f
              gravity = Gravity.CENTER
            }.lparams {
              topMargin = dip(10)
            }

            likeView = imageView {
              imageResource = R.drawable.ic_thumb_up_black_24dp
              setOnClickListener {
                onLikeClick()
              }
              selectableBorderless()
              padding = dip(5)
            }.lparams {
              topMargin = dip(-3)
            }
          }.lparams(width = wrapContent) {
            right()
          }
        }.lparams {
          bottomMargin = dip(12)
        }

        textView {
          textColorResource = R.color.text
          textSize = 16f
          endEllipsize()
          // Assigns the outer field; inside this block, this is the new TextView.
          textView = this

        }.lparams(width = matchParent) {
          bottomMargin = dip(12)
          leftMargin = dip(76)
          rightMargin = dip(20)
        }


        relativeLayout {
          more = imageView {
            imageResource = R.drawable.ic_keyboard_arrow_down_black_24dp
            setTint(R.color.text)
            selectableBorderless()

            // Toggles between the collapsed limit with a down arrow and unlimited lines with an up
            // arrow, then flips the flag that the text setter resets.
            setOnClickListener {
              if (isFullText) {
                textView.maxLines = maxCommentLines
                more.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
              } else {
                textView.maxLines = Int.MAX_VALUE
                more.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
              }

              isFullText = !isFullText
            }
          }.lparams(dip(32), dip(32)) {
            addRule(RelativeLayout.CENTER_IN_PARENT)
          }

          // The container, not the arrow itself, is stored so the text setter can hide the whole
          // arrow row.
          moreWrap = this
        }.lparams(width = matchParent, height = wrapContent) {
          leftMargin = dip(76)
        }
      }
    }
  }

  /**
   * Installs the same handler on both avatar and name. Calling it again replaces both listeners.
   */
  fun onUserClick(handler: (View?) -> Unit) {
    userImageView.setOnClickListener { handler(it) }
    userNameView.setOnClickListener { handler(it) }
  }
}

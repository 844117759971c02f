/*
 * Builds a review card in code with the Anko DSL, made of three panels that replace one another: a
 * rating panel with a star bar, a verbal label and a submit button; a comment panel with a text
 * field and back and finish buttons; and a result panel showing a posted review, with an overflow
 * menu for edit and delete. The rating and text setters copy user input into one shared
 * PostReviewRequest, which the host receives through postRatingListaner or through the listener
 * passed to postComment. Each panel change slides one panel in and another out, then marks the
 * outgoing one gone after 500 ms. The host drives the flow with the show methods and the
 * isRatingExist and isCommentExist setters, and calls the error and success methods once each post
 * completes.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.bottom
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.invisible
import com.renralin.extentions.left
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.materialRatingBar
import com.renralin.extentions.performance
import com.renralin.extentions.right
import com.renralin.extentions.selectable
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.maxLength
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.setTint
import com.renralin.extentions.show
import com.renralin.extentions.slideInLeft
import com.renralin.extentions.slideInRight
import com.renralin.extentions.slideOutLeft
import com.renralin.extentions.slideOutRight
import com.renralin.extentions.timeout
import com.renralin.extentions.visible
import com.renralin.model.PostReviewRequest
import com.renralin.model.Review
import com.renralin.mvvm.main.base.isHintColorAccent
import com.renralin.mvvm.main.base.setHandlesColor
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Every constructor ends in init(). Because there is no primary constructor, the property
 * initializers below run after the super call and before that body, so postReviewRequest and the
 * listener defaults already exist when the views are built.
 */
class RatingCommentView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Kept for its ctx, which anchors the popup menu and schedules every delayed hide through
     * timeout.
     */
    private lateinit var ankoContext: AnkoContext<RatingCommentView>
    private lateinit var root: LinearLayout

    private lateinit var photoVoew: ImageView
    private lateinit var menuView: ImageView
    private lateinit var popup: PopupMenu

    private lateinit var titleView: TextView

    lateinit var ratingView: MaterialRatingBar
    lateinit var ratingText: TextView
    lateinit var submit: TextView

    private lateinit var nameView: TextView
    private lateinit var ratedDate: TextView
    lateinit var finishText: TextView
    private lateinit var backText: TextView

    private lateinit var ratingWrap: LinearLayout
    private lateinit var commentWrap: LinearLayout
    private lateinit var resultWrap: RelativeLayout

    private lateinit var resultText: TextView

    private lateinit var subtitleText: TextView
    private lateinit var commentText: EditText

    private lateinit var resultRating: MaterialRatingBar

    private lateinit var ratingSubmitProgress: ProgressBar
    private lateinit var commentSubmitProgress: ProgressBar

    /**
     * Backing value for rating; the setter also mirrors it into postReviewRequest.Rating.
     */
    private var ratingValue: Float = 0F

    /**
     * Set through isEdit before a rating assignment; the rating setter reads it and then clears
     * it, so it affects only the next assignment.
     */
    private var isEditFlag: Boolean = false
    private var isRatingExistFlag: Boolean = false
    private var isCommentExistFlag: Boolean = false

    private var textValue: String = ""

    /**
     * Single request object shared by rating and comment input; the same instance is passed to
     * every listener call, and deleteReviewSuccess resets its fields.
     */
    private val postReviewRequest = PostReviewRequest()
    /**
     * Called by postRating with the shared request; the default does nothing, so a host that never
     * sets it receives no posts.
     */
    var postRatingListaner: (PostReviewRequest) -> Unit = {}
    var deleteListener: () -> Unit = {}
    /**
     * Invoked at the start of showRatingHideComment and showResultHideComment, before their panel
     * changes.
     */
    var setDescListener: () -> Unit = {}

    var backListener: () -> Unit = {}
    var skipListener: () -> Unit = {}

    private lateinit var review: Review

    /**
     * createDelegate adds the built layout as children of this view. The three panels start gone,
     * so only the header shows until the host calls a show method or one of the exist setters.
     */
    private fun init() =
        AnkoContext.createDelegate(this).apply {
            ankoContext = this

            relativeLayout {
                this@RatingCommentView.root = verticalLayout {
                    bottomPadding = context.dip(12)

                    // Header: the 30 dp white strip is half the height of the 60 dp photo, which
                    // is centred in the header, and the menu icon sits at its bottom right.
                    relativeLayout {
                        relativeLayout {
                            backgroundColorResource = R.color.white
                        }.lparams(matchParent, context.dip(30))

                        this@RatingCommentView.photoVoew = imageView {
                            setPadding(context.dip(3), context.dip(3), context.dip(3), context.dip(3))
                        }.lparams(context.dip(60), context.dip(60)) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                        // Visible only while the result panel is shown, where it opens the edit
                        // and delete menu; every other panel change hides it.
                        this@RatingCommentView.menuView = imageView {
                            imageResource = R.drawable.menu_vertical_white
                            setTint(R.color.text)
                            setPadding(context.dip(5), context.dip(5), context.dip(5), context.dip(5))
                            selectableBorderless()

                            setOnClickListener {
                                showPopup()
                            }
                        }.lparams(context.dip(24), context.dip(24)) {
                            right()
                            bottom()
                            rightMargin = context.dip(16)
                        }
                        // Must run after menuView is assigned above, because the PopupMenu is
                        // anchored to it.
                        createPopup()
                    }.lparams(matchParent, wrapContent)

                    relativeLayout {
                        this@RatingCommentView.ratingWrap = verticalLayout {
                            gone()

                            this@RatingCommentView.titleView = textView {
                                gravity = Gravity.CENTER
                                horizontalPadding = dip(16)
                                textColorResource = R.color.text
                                textSize = 16f
                                setText(com.renralin.R.string.Rate_this_movie)
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }

                            relativeLayout {
                                horizontalPadding = dip(16)
                                this@RatingCommentView.ratingView = materialRatingBar {
                                    // User changes to the bar go through the rating setter, so
                                    // they update the label and the request and may post at once.
                                    setOnRatingChangeListener { _, value ->
                                        this@RatingCommentView.rating = value
                                    }
                                }.lparams(wrapContent, context.dip(40)) {
                                    centerInParent()
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }

                            this@RatingCommentView.ratingText = textView {
                                gravity = Gravity.CENTER
                                horizontalPadding = dip(16)
                                textColorResource = R.color.text
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }

                            relativeLayout {
                                horizontalPadding = dip(16)

                                relativeLayout {
                                    // Starts invisible rather than gone, so it keeps its space;
                                    // postRating hides it while the spinner runs, and ratingError
                                    // brings it back.
                                    this@RatingCommentView.submit = textView {
                                        selectable()
                                        invisible()
                                        padding = dip(10)
                                        textColorResource = R.color.text
                                        setOnClickListener { postRating() }
                                        text = getString(com.renralin.R.string.Submit).uppercase()
                                    }

                                    // Shares the wrap-content wrapper with submit and is
                                    // right-aligned in it, so it appears in the button's place
                                    // while a rating is being posted.
                                    this@RatingCommentView.ratingSubmitProgress = progressBar {
                                        changeColorCompat(context.getColorAccent())
                                        gone()
                                    }.lparams(context.dip(20), context.dip(20)) {
                                        addRule(RelativeLayout.CENTER_VERTICAL)
                                        right()
                                    }
                                }.lparams(wrapContent, wrapContent) {
                                    right()
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }
                        }

                        this@RatingCommentView.commentWrap = verticalLayout {
                            gone()

                            textView {
                                gravity = Gravity.CENTER
                                horizontalPadding = dip(16)
                                textColorResource = R.color.text
                                textSize = 16f
                                setText(R.string.Write_a_short_review)
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }

                            // The maximum length is read from remote config once, when the view is
                            // built.
                            this@RatingCommentView.commentText = textInputEditText(R.style.MaterialTextInputEditTextTheme) {
                                setHandlesColor(this, true)
                                hintResource = R.string.Tell_us_what_you_think
                                // This uses a hard cast, so the application must be a RenraLin or
                                // this line throws. The remote-config value is truncated by
                                // toInt().
                                maxLength((context.applicationContext as RenraLin).remoteConfigHelper.getReviewMaxLength().toInt())
                                setHandlesColor(this, true)
                                isHintColorAccent(this, true)

                                // Each edit goes through the text setter, which keeps
                                // postReviewRequest.Comment equal to the field's content.
                                afterTextChanged {
                                    this@RatingCommentView.text = it
                                }
                            }.lparams(matchParent, wrapContent) {
                                horizontalMargin = context.dip(16)
                                topMargin = context.dip(25)
                            }

                            relativeLayout {
                                horizontalPadding = dip(16)

                                this@RatingCommentView.backText = textView {
                                    selectable()
                                    padding = dip(10)
                                    textColorResource = R.color.text
                                    // Slides back to the rating panel first, then lets the host
                                    // react.
                                    setOnClickListener {
                                        showRatingHideComment()
                                        backListener()
                                    }
                                    text = getString(R.string.Back).uppercase()
                                }.lparams(wrapContent, wrapContent) {
                                    left()
                                }

                                relativeLayout {
                                    // Has no click listener until postComment installs one.
                                    this@RatingCommentView.finishText = textView {
                                        selectable()
                                        padding = dip(10)
                                        textColorResource = R.color.text
                                        text = getString(R.string.Review_skip).uppercase()
                                    }

                                    // Centred over finishText, so it replaces the button while a
                                    // comment is being posted.
                                    this@RatingCommentView.commentSubmitProgress = progressBar {
                                        changeColorCompat(context.getColorAccent())
                                        gone()
                                    }.lparams(context.dip(20), context.dip(20)) {
                                        addRule(RelativeLayout.CENTER_IN_PARENT)
                                    }
                                }.lparams(wrapContent, wrapContent) {
                                    right()
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(25)
                            }
                        }

                        // Result panel; its fields are filled by showMyReviewFirst or
                        // showResultHideComment.
                        this@RatingCommentView.resultWrap = relativeLayout {
                            gone()

                            verticalLayout {
                                bottomPadding = context.dip(12)

                                this@RatingCommentView.nameView = textView {
                                    gravity = Gravity.CENTER
                                    horizontalPadding = dip(16)
                                    textColor = context.getColorAccent()
                                    textSize = 16f
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = context.dip(12)
                                }

                                this@RatingCommentView.ratedDate = textView {
                                    gravity = Gravity.CENTER
                                    horizontalPadding = dip(12)
                                    textColorResource = R.color.text
                                    textSize = 12f
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = context.dip(4)
                                }

                                relativeLayout {
                                    horizontalPadding = dip(16)

                                    // Display only: it is neither focusable nor clickable, so the
                                    // shown rating cannot be changed here.
                                    this@RatingCommentView.resultRating = materialRatingBar {
                                        isFocusable = false
                                        isClickable = false
                                    }.lparams(wrapContent, context.dip(20)) {
                                        centerInParent()
                                    }
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = context.dip(4)
                                }

                                this@RatingCommentView.resultText = textView {
                                    gravity = Gravity.CENTER
                                    horizontalPadding = dip(16)
                                    textColorResource = R.color.text
                                    textSize = 16f
                                    maxLines = 2
                                    endEllipsize()
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = context.dip(12)
                                }

                                this@RatingCommentView.subtitleText = textView {
                                    gravity = Gravity.CENTER
                                    horizontalPadding = dip(16)
                                    textColorResource = R.color.text
                                    textSize = 16f
                                    maxLines = 2
                                    endEllipsize()
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = context.dip(12)
                                }
                            }.lparams(matchParent, wrapContent)

                            // Transparent overlay that swallows clicks on the upper part of the result
                            relativeLayout {
                                isClickable = true
                                backgroundColorResource = R.color.transparent
                            }.lparams(matchParent, context.dip(80))
                        }
                    }
                }.lparams(matchParent, wrapContent)
            }
        }

    /**
     * Plain accessor for isEditFlag; the popup's edit item sets it to true right before it loads
     * the review into the rating panel.
     */
    var isEdit: Boolean
        get() = isEditFlag
        set(value) {
            isEditFlag = value
        }

    /**
     * The setter stores the value, gates submit in edit mode, sets the label, updates the request
     * and may post, pushes the value to the bar, and then clears the edit flag.
     */
    var rating: Float
        get() = ratingValue
        set(value) {
            ratingValue = value
            // While editing, submit is only available for a non-zero rating
            if (isEditFlag)
                submit.run {
                    textColorResource = if (value > 0F) R.color.text else R.color.iconGrayOpacity
                    isEnabled = value > 0F
                    isClickable = value > 0F
                }

            // Values map by range: 0.5 or 1 gives Hated_it, 1.5 to 2.5 gives Disliked_it, 3 to 4
            // gives its_ok, and 4.5 to 5.5 gives Liked_it. Any value outside these ranges, such as
            // 0 or 1.2, leaves the label empty.
            ratingText.text = when (value.toDouble()) {
                in 0.5..1.0 -> getString(R.string.Hated_it)
                in 1.5..2.5 -> getString(R.string.Disliked_it)
                in 3.0..4.0 -> getString(R.string.its_ok)
                in 4.5..5.5 -> getString(R.string.Liked_it)
                // Exact match only, so Loved_it shows for 6 and for nothing else above 5.5.
                6.0 -> getString(R.string.Loved_it)
                else -> ""
            }

            // Outside edit mode a changed rating is posted right away
            val oldRating = postReviewRequest.Rating
            // oldRating is read before this write, so repeating the same value does not post
            // again. For example, 0 to 3 posts and 3 to 3 does not; 3 to 0 never posts, because
            // the new value must be positive.
            postReviewRequest.Rating = value
            if (!isEditFlag && postReviewRequest.Rating > 0 && oldRating != value) postRating()

            // Keeps the bar in step when the value came from code rather than from the user.
            ratingView.setRating(value)

            // Cleared on every assignment, in edit mode or not, so isEdit must be set again before
            // each edit load.
            isEditFlag = false
        }

    /**
     * Mirrors every change into the request's Comment; an empty string here makes the finish click
     * in postComment take the skip path.
     */
    var text: String
        get() = textValue
        set(value) {
            textValue = value
            postReviewRequest.Comment = value
        }

    /**
     * Both branches hide the menu. True moves from the rating panel to the comment panel, and
     * false moves back.
     */
    var isRatingExist: Boolean
        get() = isRatingExistFlag
        set(value) {
            isRatingExistFlag = value

            if (value) {
                commentWrap.visible()
                commentWrap.slideInRight()
                ratingWrap.slideOutLeft()
                // The outgoing panel is removed from layout only after 500 ms, leaving time for
                // its slide-out to play.
                ankoContext.ctx.timeout({ ratingWrap.gone() }, 500L)
                commentText.requestLayout()
                menuView.gone()
            } else {
                ratingWrap.visible()
                ratingWrap.slideInLeft()
                commentWrap.slideOutRight()
                ankoContext.ctx.timeout({ commentWrap.gone() }, 500L)
                commentText.clearFocus()
                menuView.gone()
            }
        }

    /**
     * True shows the result panel after a comment. False returns to the rating panel from the
     * result panel, not from the comment panel.
     */
    var isCommentExist: Boolean
        get() = isCommentExistFlag
        set(value) {
            isCommentExistFlag = value

            if (value) {
                resultWrap.visible()
                resultWrap.slideInRight()
                commentWrap.slideOutLeft()
                ankoContext.ctx.timeout({ commentWrap.gone() }, 500L)
                menuView.visible()
                // Goes through the setter, so the request's Rating, the label and the bar return
                // to 0 and the edit flag clears; a value of 0 never triggers a post.
                rating = 0F
                commentText.setTextEdit("")
                commentText.clearFocus()
            } else {
                ratingWrap.visible()
                ratingWrap.slideInLeft()
                resultWrap.slideOutRight()
                ankoContext.ctx.timeout({ resultWrap.gone() }, 500L)
                menuView.gone()
            }
        }

    /**
     * Only swaps the rating panel's title string, so the view must already be built.
     */
    fun setTitleForCulture() {
        titleView.textResource = R.string.Rate_the_experience
    }

    /**
     * Swaps submit for its spinner and hands over the shared request. Nothing here hides the
     * spinner again; showCommentHideRating and ratingError do.
     */
    fun postRating() {
        submit.invisible()
        ratingSubmitProgress.visible()
        postRatingListaner(postReviewRequest)
    }

    /**
     * Installs the finish button's click handler, so it must be called before the comment panel
     * can submit anything; calling it again replaces the previous handler.
     */
    fun postComment(listener: (PostReviewRequest) -> Unit, setResult: () -> Unit) {
        finishText.setOnClickListener {
            finishText.invisible()
            commentSubmitProgress.visible()
            // A non-empty comment is posted, and the back button stays disabled until
            // showCommentHideRating or commentError enables it again; an empty comment counts as a
            // skip.
            if (postReviewRequest.Comment.isNotEmpty()) {
                listener(postReviewRequest)
                backText.run {
                    textColorResource = R.color.iconGrayOpacity
                    isEnabled = false
                    isClickable = false
                }
            } else {
                // Uses the stored review, which must have been set earlier, for example by
                // showCommentHideRating, or the lateinit read throws. The call also restores
                // finishText and hides the spinner.
                this@RatingCommentView.showResultHideComment(review)
                setResult()
                skipListener()
            }
        }
    }

    /**
     * Called once from init. Edit sets isEdit before showRatingHideResultEdit, so that call's
     * rating assignment runs in edit mode and does not post; edit also reads the stored review.
     * Delete returns to the rating panel before it tells the host.
     */
    fun createPopup() {
        popup = PopupMenu(ankoContext.ctx, menuView)
        val inflater = popup.menuInflater
        inflater.inflate(com.renralin.R.menu.review_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                com.renralin.R.id.review_edit -> {
                    this.isEdit = true
                    showRatingHideResultEdit(review)
                }
                com.renralin.R.id.review_delete -> {
                    showRatingHideResult()
                    deleteListener()
                }
            }
            // Returning true marks every item click as handled.
            true
        }
    }

    fun showPopup() {
        popup.show()
    }

    /**
     * Appends a size suffix and .jpg to photo. When the application is not a RenraLin, the safe
     * cast yields null and performance mode counts as off.
     */
    fun setMyUserPhoto(photo: String) {
        val app = photoVoew.context.applicationContext as? RenraLin
        val performanceEnable = app?.isPerformanceEnable ?: false
        photoVoew.loadUserCircle(photo + 60.performance(performanceEnable) + "x" +
                60.performance(performanceEnable) + ".jpg")
    }

    /**
     * Jumps straight to the result panel using zero-duration animations, fills it from review,
     * shows the menu, and keeps review for a later edit, delete or skip.
     */
    fun showMyReviewFirst(review: Review) {
        ratingWrap.slideOutLeft(0L)
        ratingWrap.gone()
        commentWrap.slideOutLeft(0L)
        commentWrap.gone()
        resultWrap.slideInRight(0L)
        resultWrap.visible()
        resultRating.rating = (review.Rating) ?: 0F
        ratedDate.text = "${getString(R.string.Rated_on)} ${review.AddedAt}"
        resultText.text = review.Comment
        nameView.text = review.UserName
        // A null Subtitle leaves the subtitle view as it was; an empty one hides it.
        review.Subtitle?.let {
            subtitleText.text = it
            subtitleText.show(it.isNotEmpty())
        }

        menuView.visible()

        this.review = review
    }

    /**
     * Shows the rating panel at once with zero-duration animations and resets the rating through
     * the setter, which also clears the request's Rating.
     */
    fun showRatingFirst() {
        ratingWrap.visible()
        ratingWrap.slideInLeft(0L)
        commentWrap.slideOutRight(0L)
        commentWrap.gone()
        resultWrap.slideOutRight(0L)
        resultWrap.gone()

        menuView.gone()

        rating = 0F
    }

    /**
     * Moves from rating to comment after a rating post; the review stored here is what the skip
     * path of postComment later shows.
     */
    fun showCommentHideRating(review: Review) {
        this.review = review

        // Ends the spinner that postRating started; submit stays invisible until
        // showRatingHideComment or ratingError shows it.
        ratingSubmitProgress.gone()

        ratingWrap.slideOutLeft()

        ankoContext.ctx.timeout({ ratingWrap.gone() }, 500L)

        commentWrap.visible()
        commentWrap.slideInRight()

        // Re-enables back, which an earlier comment post may have disabled.
        backText.run {
            textColorResource = R.color.text
            isEnabled = true
            isClickable = true
        }
    }

    /**
     * Shows submit again, because the automatic post in the rating setter left it invisible.
     */
    fun showRatingHideComment() {
        setDescListener()

        submit.visible()
        ratingWrap.visible()

        ratingWrap.slideInLeft()
        commentWrap.slideOutRight()
        ankoContext.ctx.timeout({ commentWrap.gone() }, 500L)
        // The keyboard is hidden after the same 500 ms delay as the panel removal.
        ankoContext.ctx.timeout({ this@RatingCommentView.hideKeyboard() }, 500L)
    }

    /**
     * Fills the result panel from review, except the subtitle, puts the finish button back in
     * place of its spinner, and shows the menu.
     */
    fun showResultHideComment(review: Review) {
        setDescListener()
        this.review = review

        resultRating.rating = (review.Rating) ?: 0F
        ratedDate.text = "${getString(R.string.Rated_on)} ${review.AddedAt}"
        resultText.text = review.Comment
        nameView.text = review.UserName

        finishText.visible()
        commentSubmitProgress.gone()

        resultWrap.visible()
        resultWrap.slideInRight()
        commentWrap.slideOutLeft()
        ankoContext.ctx.timeout({ commentWrap.gone() }, 500L)

        menuView.visible()

        ankoContext.ctx.timeout({ this@RatingCommentView.hideKeyboard() }, 500L)
    }

    /**
     * Used by delete: it resets the rating through the setter and empties the comment field, ready
     * for a fresh review.
     */
    fun showRatingHideResult() {
        ratingWrap.visible()
        ratingWrap.slideInLeft()
        resultWrap.slideOutRight()

        ankoContext.ctx.timeout({ resultWrap.gone() }, 500L)

        menuView.gone()

        rating = 0F
        commentText.setTextEdit("")
    }

    /**
     * Used by edit. isEdit is already true here, so the rating assignment below enables submit for
     * a positive rating without posting, and the comment field is preloaded with the old text.
     */
    fun showRatingHideResultEdit(review: Review) {
        submit.visible()

        ratingWrap.visible()
        ratingWrap.slideInLeft()
        resultWrap.slideOutRight()

        ankoContext.ctx.timeout({ resultWrap.gone() }, 500L)

        menuView.gone()

        // A null rating becomes 0, which in edit mode leaves submit disabled.
        rating = (review.Rating) ?: 0F
        commentText.setTextEdit(review.Comment)
    }

    /**
     * Writes the request fields directly and skips the setters, so no view changes; only the next
     * post sees the cleared values.
     */
    fun deleteReviewSuccess() {
        postReviewRequest.Comment = ""
        postReviewRequest.Rating = 0F
    }

    /**
     * Undoes the swap made by postRating and re-enables submit, which edit mode may have greyed
     * out.
     */
    fun ratingError() {
        submit.visible()
        submit.run {
            textColorResource = R.color.text
            isEnabled = true
            isClickable = true
        }
        ratingSubmitProgress.gone()
    }

    /**
     * Undoes the swap made by the finish click and re-enables back, so the user can retry or
     * return.
     */
    fun commentError() {
        finishText.visible()
        commentSubmitProgress.gone()
        backText.run {
            textColorResource = R.color.text
            isEnabled = true
            isClickable = true
        }
    }
}

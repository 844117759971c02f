/*
 * Runs a two-step movie review modal, first a star rating and then an optional comment, on top of
 * a shared view model. onCreateView parses the UserFeatures JSON argument, builds the avatar URL
 * and wires the listeners. observe() then reacts to the view model's LiveData results. A rating
 * change is debounced for 500 ms, posted through setRating and postRating, and okRating swaps in
 * the comment panel. Finishing posts the comment, or skips by pushing null into okComment, whose
 * observer navigates back. The error observers put the buttons back and show a dialog. Soft input
 * is resize while the fragment exists and goes back to pan in onDestroyView.
 */
package com.renralin.mvvm.main.review

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.FragmentReviewBinding
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.invisible
import com.renralin.extentions.performance
import com.renralin.extentions.maxLength
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.slideInLeft
import com.renralin.extentions.slideInRight
import com.renralin.extentions.slideOutLeft
import com.renralin.extentions.slideOutRight
import com.renralin.extentions.timeout
import com.renralin.extentions.visible
import com.renralin.model.UserFeatures
import com.renralin.mvvm.main.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewFragment : BaseFragment<ReviewViewModel, FragmentReviewBinding>() {
    override fun getUI(): Int = R.layout.fragment_review

    override fun getViewModelClass(): Class<ReviewViewModel> = ReviewViewModel::class.java

    /**
     * Holds the pending debounce coroutine. Each rating change cancels the previous one, so only a
     * rating left untouched for 500 ms is posted. onDestroyView cancels it because GlobalScope
     * would otherwise outlive the view.
     */
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize lets the keyboard shrink the layout so the comment field stays visible.
        // onDestroyView restores pan.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel?.let { viewModel ->
            if (uiView != null) return uiView

            arguments?.let { args ->
                viewModel.userFeatures = Gson().fromJson(args.getString("userFeatures"), UserFeatures::class.java)
                val url: String? = viewModel.userFeatures?.ForceReview?.Avatar
                val performanceEnable = viewModel.isPerformanceEnable()
                // The avatar URL is the base URL plus "<w>x<h>.jpg", where both sizes come from
                // 60.performance(performanceEnable). If that call returns 60, the suffix is
                // "60x60.jpg".
                viewModel.avatar.value = url +
                        60.performance(performanceEnable) + "x" +
                        60.performance(performanceEnable) + ".jpg"
            }

            binding?.let { binding ->
                binding.viewModel = viewModel
                uiView = binding.root

                binding.desc.text = viewModel.userFeatures?.ForceReview?.Text

                // Full and partial stars both get the accent tint, so half-star states match full
                // stars.
                binding.reviewRating.supportProgressTintList =
                    ColorStateList.valueOf(binding.reviewRating.context.getColorAccent())
                binding.reviewRating.supportSecondaryProgressTintList =
                    ColorStateList.valueOf(binding.reviewRating.context.getColorAccent())
                binding.reviewRating.setOnRatingChangeListener { _, rating ->
                    binding.reviewRatingText.text = when {
                        // The label updates at once, before the debounce. For example, 2.0 falls
                        // in 1.5..2.5 and gives Disliked_it, and 3.5 gives its_ok. A value outside
                        // every listed range, such as 0 or 1.25, leaves the label empty.
                        rating in 0.5..1.0 -> resources.getString(R.string.Hated_it)
                        rating in 1.5..2.5 -> resources.getString(R.string.Disliked_it)
                        rating in 3.0..4.0 -> resources.getString(R.string.its_ok)
                        rating in 4.5..5.5 -> resources.getString(R.string.Liked_it)
                        rating == 6.0f -> resources.getString(R.string.Loved_it)
                        else -> ""
                    }

                    if (job != null && job?.isCompleted == false) {
                        job?.cancel()
                    }

                    // After 500 ms with no further change, the bar is locked as an indicator and
                    // unlocked 1000 ms later by timeout. Meanwhile setRating posts the value,
                    // which blocks repeated taps during the request.
                    job = GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        binding.reviewRating.setIsIndicator(true)
                        context?.let {
                            it.timeout(f = {
                                binding.reviewRating.setIsIndicator(false)
                            }, time = 1000)
                        }
                        setRating(rating)
                    }
                }

                // The comment length cap comes from remote config and is narrowed to Int by
                // toInt().
                context?.let { context ->
                    binding.reviewCommentEdittext.maxLength((context.applicationContext as RenraLin).remoteConfigHelper.getReviewMaxLength().toInt())
                }

                binding.reviewSubmit.isClickable = false
                binding.reviewSubmit.setOnClickListener { postRating() }
                // Back returns from the comment panel to the rating panel. The analytics event is
                // sent only when both the movie id and the title are non-null.
                binding.reviewBack.setOnClickListener {
                    showRatingHideComment()

                    viewModel.userFeatures?.ForceReview?.MovieId?.let { movieId ->
                        viewModel.userFeatures?.ForceReview?.MovieTitle?.let { movieTitle ->
                            viewModel.mixpanelHelper.review_back_pressed(movieId.toString(), movieTitle, "Review")
                        }
                    }
                }
                binding.reviewFinish.setOnClickListener {
                    // The text is trimmed, so a whitespace-only comment takes the skip branch. A
                    // null text leaves the click without effect.
                    val comment = binding.reviewCommentEdittext.text?.toString()?.trim()
                        ?: return@setOnClickListener
                    if (comment.isEmpty()) {
                        // Setting null still notifies the okComment observer, so skipping closes
                        // the screen the same way a successful post does.
                        viewModel.okComment.value = null

                        viewModel.userFeatures?.ForceReview?.MovieId?.let { movieId ->
                            viewModel.userFeatures?.ForceReview?.MovieTitle?.let { movieTitle ->
                                viewModel.mixpanelHelper.review_skip_pressed(movieId.toString(), movieTitle, "Review")
                            }
                        }
                    } else {
                        // The button is swapped for a progress spinner. One of the error observers
                        // in observe() puts it back if the post fails.
                        binding.reviewFinish.invisible()
                        binding.reviewFinishProgress.visible()

                        viewModel.postComment(comment)
                    }
                }
                binding.reviewRatingSkip.setOnClickListener {
                    viewModel.okComment.value = null

                    viewModel.userFeatures?.ForceReview?.MovieId?.let { movieId ->
                        viewModel.userFeatures?.ForceReview?.MovieTitle?.let { movieTitle ->
                            viewModel.mixpanelHelper
                                .review_rating_skip_pressed(movieId.toString(), movieTitle, "Review")
                        }
                    }
                }

                binding.reviewCommentEdittext.afterTextChanged {
                    // This check uses the untrimmed text. A comment made only of spaces therefore
                    // shows Finish but is still handled as a skip on click.
                    binding.reviewFinish.text = when {
                        it.isEmpty() -> resources.getString(R.string.Review_skip)
                        else -> resources.getString(R.string.Finish)
                    }
                }
            }

            observe()
            return uiView
        }

        return null
    }

    /**
     * Tears down in order: stop the pending rating post, resume video playback, then restore pan
     * input mode before the base class destroys the view.
     */
    override fun onDestroyView() {
        job?.cancel()
        job = null
        viewModel?.dataSender?.setNeedPauseVideo(false)
        viewModel?.navigationController?.playVideoReturn()
        viewModel?.navigationController?.playVideoReturn()
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        super.onDestroyView()
    }

    /**
     * For slide_in_up, the loaded animation gets a listener that fades the root background in once
     * the slide ends. slide_out_up is loaded with a listener that does nothing. Any other nextAnim
     * returns null, which leaves the default fragment transition.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        super.onCreateAnimation(transit, enter, nextAnim)

        var animation: Animation? = null
        when (nextAnim) {
            R.anim.slide_in_up -> {
                animation = AnimationUtils.loadAnimation(activity, nextAnim)
                animation.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        context?.let {
                            // The background animates from transparent to modal_bg over 300 ms. It
                            // only starts after the slide, so the dim is not drawn while the panel
                            // is still moving.
                            ObjectAnimator.ofInt(
                                binding?.rootLayout,
                                "backgroundColor",
                                ContextCompat.getColor(it, R.color.transparent),
                                ContextCompat.getColor(it, R.color.modal_bg)
                            ).apply {
                                // Without ArgbEvaluator, ofInt would interpolate the packed color
                                // ints as plain numbers and produce wrong in-between colors.
                                setEvaluator(ArgbEvaluator())
                                duration = 300
                                start()
                            }
                        }
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                })
            }
            R.anim.slide_out_up -> {
                animation = AnimationUtils.loadAnimation(activity, nextAnim)
                animation.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                })
            }
        }
        return animation
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop with the view. okRating advances
     * to the comment panel. okComment ends the flow.
     */
    fun observe() {
        viewModel?.okRating?.observe(viewLifecycleOwner, Observer {
            showCommentHideRating()
        })
        viewModel?.okComment?.observe(viewLifecycleOwner, Observer {
            // The okComment observer allows back navigation and hides the keyboard before goBack.
            // It clears the dimmed background so that color does not linger during the exit
            // animation.
            viewModel?.canBack = true
            binding?.reviewCommentEdittext?.let { editText ->
                context?.let { context ->
                    context.hideKeyboard(editText)
                }
            }
            viewModel?.navigationController?.goBack()
            context?.let { context ->
                binding?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }
        })
        // The noInternet observer ignores null values. Otherwise it shows both action buttons
        // again and hides both spinners, since either the rating or the comment request may have
        // failed, then shows a dialog.
        viewModel?.noInternet?.observe(viewLifecycleOwner, Observer { value ->
            if (value == null) return@Observer

            context?.let { context ->
                binding?.reviewFinish?.visible()
                binding?.reviewSubmit?.visible()
                binding?.reviewFinishProgress?.invisible()
                binding?.reviewSubmitProgress?.invisible()

                AlertDialog.Builder(context).apply {
                    setMessage(R.string.check_your_connection)
                    setPositiveButton(R.string.close) { _, _ -> }
                }.create()
                    .show()
            }
        })
        // The timeout observer follows the same recovery as noInternet, with a timeout message.
        viewModel?.timeout?.observe(viewLifecycleOwner, Observer { value ->
            if (value == null) return@Observer

            context?.let { context ->
                binding?.reviewFinish?.visible()
                binding?.reviewSubmit?.visible()
                binding?.reviewFinishProgress?.invisible()
                binding?.reviewSubmitProgress?.invisible()

                AlertDialog.Builder(context).apply {
                    setMessage(R.string.Timeout)
                    setPositiveButton(R.string.close) { _, _ -> }
                }.create()
                    .show()
            }
        })
        viewModel?.error?.observe(viewLifecycleOwner, Observer {
            // The server's error text is shown directly. Null or empty strings are ignored.
            if (!it.isNullOrEmpty()) {
                context?.let { context ->
                    binding?.reviewFinish?.visible()
                    binding?.reviewSubmit?.visible()
                    binding?.reviewFinishProgress?.invisible()
                    binding?.reviewSubmitProgress?.invisible()

                    AlertDialog.Builder(context).apply {
                        setMessage(it)
                        setPositiveButton(R.string.close) { _, _ -> }
                    }.create()
                        .show()
                }
            }
        })
    }

    private fun postRating() {
        // The rating is read from the bar itself. When binding is null the rating is null, so
        // nothing is posted, although the spinner calls are also skipped.
        val rating = binding?.reviewRating?.rating
        binding?.reviewSubmit?.invisible()
        binding?.reviewSubmitProgress?.visible()

        rating?.let {
            viewModel?.postRating(it)
        }
    }

    /**
     * The rating label is mapped again here because this runs 500 ms after the listener. The value
     * is written back to the bar before posting.
     */
    private fun setRating(rating: Float) {
        binding?.let { binding ->
            binding.reviewRatingText.text = when {
                rating in 0.5..1.0 -> resources.getString(R.string.Hated_it)
                rating in 1.5..2.5 -> resources.getString(R.string.Disliked_it)
                rating in 3.0..4.0 -> resources.getString(R.string.its_ok)
                rating in 4.5..5.5 -> resources.getString(R.string.Liked_it)
                rating == 6.0f -> resources.getString(R.string.Loved_it)
                else -> ""
            }

            binding.reviewRating.rating = rating
            postRating()
        }
    }

    /**
     * The rating panel slides out and is made invisible after 500 ms. After another 500 ms, about
     * 1000 ms in total, the keyboard opens. The comment panel appears and takes focus immediately.
     */
    private fun showCommentHideRating() {
        binding?.let { binding ->
            binding.reviewSubmitProgress.gone()

            binding.rating.slideOutLeft()

            context?.timeout(f = {
                binding.rating.invisible()

                context?.timeout(f = {
                    context?.let {
                        it.showKeyboard(binding.reviewCommentEdittext)
                    }
                }, time = 500)
            }, time = 500)

            binding.comment.visible()
            binding.comment.slideInRight()
            binding.reviewCommentEdittext.requestFocus()
        }
    }

    /**
     * This reverses the comment step. The comment panel and the keyboard are hidden 500 ms after
     * the slide starts. The submit button is shown again because postRating hid it.
     */
    private fun showRatingHideComment() {
        binding?.let { binding ->
            binding.rating.visible()
            binding.rating.slideInLeft()

            binding.comment.slideOutRight()
            context?.let {
                it.timeout({
                    binding.comment.invisible()
                }, 500)
                it.timeout({
                    binding.comment.invisible()
                }, 500)
                it.timeout({
                    binding.comment.hideKeyboard()
                }, 500)
            }
            binding.reviewSubmit.visible()
        }
    }

    fun canBack(): Boolean {
        // With no view model, back is allowed. Otherwise the view model's flag decides, and the
        // okComment observer sets it to true.
        return viewModel?.canBack ?: true
    }
}

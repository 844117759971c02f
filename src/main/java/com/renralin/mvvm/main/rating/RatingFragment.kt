/*
 * Hosts a rating screen where the user picks a star rating and an optional comment for the movie
 * passed in the arguments, then posts them through RatingViewModel. onCreateView hands the movie
 * id to the view model and registers observers, and onViewCreated fills the form from the
 * arguments and wires the controls. A successful rating either finishes the screen directly or
 * chains a comment post, and either path refreshes the previous screen and navigates back after
 * one second. The isTouch flag and the post button's state are shared between the click handler
 * and the failure observers, which re-arm them.
 */
package com.renralin.mvvm.main.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.res.ColorStateList
import androidx.appcompat.app.AlertDialog
import com.renralin.R
import com.renralin.databinding.FragmentRatingBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.maxLength
import com.renralin.extentions.setTextEdit
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.dialog.KinoWrapContentDialogFragment
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class RatingFragment : BaseFragment<RatingViewModel, FragmentRatingBinding>() {

    override fun getUI(): Int {
        return R.layout.fragment_rating
    }

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper
    /**
     * Guards the post button against repeated taps; set on the first tap and cleared only by the
     * noInternet, timeout and error observers, so after a success it stays set.
     */
    var isTouch = false
    override fun getViewModelClass(): Class<RatingViewModel> {
        return RatingViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode is set here and switched back to resize in onDestroyView, so the mode only
        // applies while this view exists.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Returns null when either the binding or the view model is missing, so no observers are
        // registered in that case.
        binding?.let { dataBinding ->
            viewModel?.let { viewModel ->
                val movieId = arguments?.getString("movieId") ?: ""

                // A missing "movieId" argument becomes an empty string rather than null.
                viewModel.movieId = movieId
                observe()
                uiView = dataBinding.root
                return uiView
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { viewBinding ->

            val rating = arguments?.getString("rating","0")?.toFloat() ?: 0f

            // Both the filled and secondary star tints use the accent colour, so partial stars
            // match full ones.
            viewBinding.rating.supportProgressTintList = ColorStateList.valueOf(viewBinding.rating.context.getColorAccent())
            viewBinding.rating.supportSecondaryProgressTintList = ColorStateList.valueOf(viewBinding.rating.context.getColorAccent())

            // The "rating" argument must parse as a float; when it is absent the default "0" gives
            // an unrated bar and an empty description.
            viewBinding.rating.rating = rating
            setRatingDesc(rating)

            // The initial comment arrives URL-encoded and is decoded as UTF-8; a missing "text"
            // argument gives an empty field.
            val text = URLDecoder.decode(arguments?.getString("text","") ?: "","utf-8")
            viewBinding.ratingComment.setTextEdit(text)

            // The post button is enabled only while the rating is above zero. Typing in the
            // comment re-checks the same condition, so a comment alone never enables posting.
            viewBinding.rating.setOnRatingChangeListener { _: MaterialRatingBar?, value: Float ->
                viewBinding.show.isEnabled = value > 0f
                setRatingDesc(value)
            }

            // The remote-config maximum is converted to Int before it is applied as the comment
            // field's length limit.
            viewBinding.ratingComment.maxLength(remoteConfigHelper.getReviewMaxLength().toInt())
            viewBinding.ratingComment.afterTextChanged {
                viewBinding.show.isEnabled = viewBinding.rating.rating > 0f
            }
            // Lock the parent dialog while the comment field is scrolled
            viewBinding.ratingComment.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = viewBinding.ratingComment.scrollY
                // Only a parent of type KinoWrapContentDialogFragment is affected; scrolling back
                // to the top (scrollY 0) unlocks it.
                val dialog = parentFragment as? KinoWrapContentDialogFragment
                dialog?.setLocked(scrollY > 0)
            }
            viewBinding.show.setOnClickListener {
                // Clearing the label, disabling the button and showing the progress view mark the
                // request as in flight until an observer restores them.
                if (!isTouch) {
                    isTouch = true
                    viewBinding.show.text = ""
                    viewBinding.show.isEnabled = false
                    viewBinding.progress.visible()
                    // Only the rating is sent here; the comment is posted afterwards from the
                    // okRating observer.
                    viewModel?.postRating(viewBinding.rating.rating)

                }
            }
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard and restores resize mode before super, while the binding is still
        // reachable.
        binding?.let {viewBinding ->
            viewBinding.ratingComment?.let { it.hideKeyboard() }
        }

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        super.onDestroyView()
    }

    /**
     * Must run after the view model and binding exist; each observer is tied to the view
     * lifecycle, so it stops when the view is destroyed.
     */
    fun observe() {
        viewModel?.let {viewModel ->
            binding?.let { viewBinding ->
                context?.let { ctx ->
                    viewModel.okRating.observe(viewLifecycleOwner) {
                        // Marks the rating as changed, which ratingChange exposes, even if the
                        // comment post that may follow fails.
                        viewModel.isRatingChange = true
                        val text =  "${viewBinding.ratingComment.text}"

                        // With no comment the screen finishes right away; otherwise the trimmed
                        // comment is posted, and okComment finishes the screen instead.
                        if (text.isEmpty()) {
                            viewModel.dataSender.refreshPrevFragment()
                            // The one-second wait runs on the main thread before going back to the
                            // previous screen.
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(1000)
                                viewModel.navigationController.goBack()
                            }
                        }
                        else viewModel.postComment(text.trim())
                    }

                    viewModel.okComment.observe(viewLifecycleOwner) {
                        viewModel.dataSender.refreshPrevFragment()
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(1000)
                            viewModel.navigationController.goBack()
                        }
                    }

                    // The three failure observers reset the button label, re-enable posting, hide
                    // progress and clear isTouch, so the user can retry.
                    viewModel.noInternet.observe(viewLifecycleOwner){
                        isTouch = false
                        viewBinding.show.text = resources.getString(R.string.post)
                        viewBinding.show.isEnabled = true
                        viewBinding.progress.gone()

                        val builder = AlertDialog.Builder(ctx)
                        builder.setMessage(R.string.check_your_connection)
                        builder.setPositiveButton(R.string.close) { _,_ ->}
                        builder.create()
                        builder.show()
                    }
                    viewModel.timeout.observe(viewLifecycleOwner){
                        isTouch = false
                        viewBinding.show.text = resources.getString(R.string.post)
                        viewBinding.show.isEnabled = true
                        viewBinding.progress.gone()

                        val builder = AlertDialog.Builder(ctx)
                        builder.setMessage(R.string.Timeout)
                        builder.setPositiveButton(R.string.close) { _,_ ->}
                        builder.create()
                        builder.show()
                    }
                    viewModel.error.observe(viewLifecycleOwner) { msg ->
                        isTouch = false
                        viewBinding.show.text = resources.getString(R.string.post)
                        viewBinding.show.isEnabled = true
                        viewBinding.progress.gone()
                        // A null or empty error message falls back to the generic "something went
                        // wrong" string.
                        val message = if (msg.isNullOrEmpty()) resources.getString(R.string.Something_went_wrong) else msg

                        val  builder = AlertDialog.Builder(ctx)
                        builder.setMessage(message)
                        builder.setPositiveButton(R.string.close) { _,_ ->}
                        builder.create()
                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * False when the view model is unavailable.
     */
    val ratingChange : Boolean
        get() = viewModel?.isRatingChange ?: false

    fun setRatingDesc(rating: Float) {
        binding?.let {viewBinding ->
            viewBinding.ratingDesc?.let {
                // Maps the rating to a label. For example, 2.0 falls in 1.5..2.5 and gives the
                // "Disliked it" text, and 6.0 must match exactly to give "Loved it". Any value
                // outside every listed range, including 0, clears the label.
                it.text = when (rating.toDouble()) {
                    in 0.5..1.0 -> resources.getString(R.string.Hated_it)
                    in 1.5..2.5 -> resources.getString(R.string.Disliked_it)
                    in 3.0..4.0 -> resources.getString(R.string.its_ok)
                    in 4.5..5.5 -> resources.getString(R.string.Liked_it)
                    6.0 -> resources.getString(R.string.Loved_it)
                    else -> ""
                }
            }
        }
    }
}

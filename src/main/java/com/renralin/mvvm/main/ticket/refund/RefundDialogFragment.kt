/*
 * Shows a refund screen for one ticket as a bottom sheet. The fragment arguments supply the ticket
 * JSON and an owner flag, the sheet starts hidden and is expanded shortly after onStart, and
 * loadUrl first fetches the refund page only when the sheet reaches full expansion. If the refund
 * URL is not known yet, loadUrl asks the view model for app features, and the getAppFeaturesResult
 * observer calls loadUrl again. Owners get a confirm button that shows a spinner until the view
 * model reports a result; the failure results restore the button and show a dialog. Dragging the
 * sheet fades the backdrop and tints the status bar gray, and hiding the sheet sets back and
 * navigates away.
 */
package com.renralin.mvvm.main.ticket.refund

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.FragmentDialogRefundBinding
import com.renralin.extentions.gone
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import com.renralin.mvvm.main.base.setTextColorAccent
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uses binding, viewModel, uiView, isWhite and isFirstDialog from BaseFragment; the methods here
 * return early whenever binding or viewModel is null.
 */
class RefundDialogFragment :
    BaseFragment<RefundViewModel, FragmentDialogRefundBinding>(
    ) {
    /**
     * Set in onViewCreated. It is null before that, or when the cast fails, and then every
     * behavior call in this class does nothing.
     */
    var behavior: MyBottomSheetBehavior<*>? = null
    /**
     * Becomes true only when the sheet reaches STATE_HIDDEN, and canBack reports it.
     */
    var back = false
    /**
     * Guards onSlide so that the page loads only the first time the sheet fully expands.
     */
    var isSlided = false

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun getUI(): Int {
        return R.layout.fragment_dialog_refund
    }

    override fun getViewModelClass(): Class<RefundViewModel> {
        return RefundViewModel::class.java
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding ?: return null
        val viewModel = viewModel ?: return null

        // A cached view is returned as is, so the arguments are parsed into the view model only on
        // the first creation.
        if (uiView != null)
            return uiView

        arguments?.apply {
            // The ticket arrives as a JSON string. Missing keys leave id and transactionId empty
            // and isOwner false.
            viewModel.ticket = Gson().fromJson(getString("Ticket"), YourTickets::class.java)
            viewModel.id = this.getString("id", "")
            viewModel.isOwner = this.getBoolean("isOwner", false)
            viewModel.transactionId = this.getString("transactionId", "")
        }
        binding.viewModel = viewModel
        uiView = binding.root
        return uiView
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val viewModel = viewModel ?: return

        // Both flags default to true when absent. isWhite picks the light drawables and the start
        // gray of the status bar.
        isWhite = arguments?.getBoolean("isWhite", true) ?: true
        isFirstDialog = arguments?.getBoolean("isFirstDialog", true) ?: true
        setBgColor()
        binding.title.text = viewModel.ticket?.MovieTitle ?: ""
        binding.subtitle.text =
            (viewModel.ticket?.TimeInfo?.Subtitle ?: "") + " " + (viewModel.ticket?.TimeInfo?.Title
                ?: "")
        val isOwner = viewModel.isOwner
        // The confirm button and its shadow appear only for the ticket owner.
        binding.confirmWrap.show(isOwner)
        binding.shadow.show(isOwner)


        binding.web.apply {
            // setOnScrollChangeListener on a View needs API 23, so older devices get no scroll
            // shadow or lock updates.
            if (Build.VERSION.SDK_INT >= 23)
                setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    binding.shadowUp.show(scrollY > 0)
                    // Runs 500 ms later on the main thread and passes true to setLocked while the
                    // page is scrolled below its top, and false once it is back at 0.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        behavior?.setLocked(scrollY != 0)
                    }
                }

            // Confirm is enabled here, so the refund action becomes available once a page load
            // succeeds.
            onSuccess = {
                binding.progress.gone()
                binding.noInternet.gone()
                binding.web.visible()
                binding.timeout.gone()
                binding.confirm.isEnabled = true
            }

            onTimeout = {
                binding.progress.gone()
                binding.noInternet.gone()
                binding.web.gone()
                binding.timeout.visible()
            }

            onNoInternet = {
                binding.progress.gone()
                binding.noInternet.visible()
                binding.web.gone()
                binding.timeout.gone()
            }
        }

        // Blanks the label and shows a spinner until one of the failure observers restores them;
        // showSuccess leaves the button in this state.
        binding.confirm.setOnClickListener {
            binding.confirm.text = ""
            binding.confirm.isEnabled = false
            binding.confirmProgress.visible()
            viewModel.confirm()
        }
        // Both retry buttons reset the panels to the progress state and reload in the same way.
        binding.NITryAgain.setOnClickListener {
            binding.progress.visible()
            binding.noInternet.gone()
            binding.web.gone()
            binding.timeout.gone()
            loadUrl()
        }
        binding.timeoutTryAgain.setOnClickListener {
            binding.progress.visible()
            binding.noInternet.gone()
            binding.web.gone()
            binding.timeout.gone()
            loadUrl()
        }
        // The sheet starts hidden with a zero peek height, and onStart later expands it.
        behavior = MyBottomSheetBehavior.from(binding.scroll) as? MyBottomSheetBehavior<*>
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        behavior?.peekHeight = 0
        behavior?.skipCollapsed = false
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reaching the hidden state, whether by dragging or through canBack, marks back
                // and leaves the screen.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    back = true
                    viewModel.navigationController.goBack()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.i("slideOffset", slideOffset.toString())
                // Backdrop alpha follows the offset, so the backdrop is transparent at offset 0
                // and opaque at 1.
                binding.bg.alpha = slideOffset
                val i = if (isWhite)
                    getColorValue(slideOffset, "ff", "66")
                else
                    getColorValue(slideOffset, "00", "66")
                viewModel.navigationController.setStatusBarColorParse(i)
                // Only the first full expansion triggers loadUrl; later ones are skipped through
                // isSlided.
                if (slideOffset == 1f && !isSlided) {
                    isSlided = true
                    loadUrl()
                }
            }
        })

        viewModel.gAHelper.sendScreenView(
            GAHelper.GAEventType.Refund,
            activity
        )
        observe()
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet 50 ms after start on the main thread. This drives onSlide up to 1 and
        // so triggers the first loadUrl.
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    override fun onDestroyView() {
        // Stops the web view's pending job and clears it before the base teardown runs.
        binding?.web?.cancelJob()
        binding?.web?.clear()
        super.onDestroyView()
    }

    fun observe() {
        val viewModel = viewModel ?: return
        val binding = binding ?: return
        // loadUrl requests app features when the URL is missing, and this observer retries loadUrl
        // when that result arrives.
        viewModel.getAppFeaturesResult.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            loadUrl()
        })
        viewModel.showSuccess.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding.successWrap?.visible()
        })
        // Null values are ignored. Otherwise the confirm button is restored and a connection
        // dialog is shown.
        viewModel.resultNoInternet.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it == null)
                return@Observer
            val context = context ?: return@Observer
            binding.confirm.isEnabled = true
            binding.confirm.text = resources.getString(R.string.ticket_action_refund)
            binding.confirmProgress.gone()
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.check_your_connection)
            builder.setPositiveButton(R.string.close) { _, _ -> }
            builder.create()
            val dialog = builder.show()
            setTextColorAccent(dialog)
        })
        viewModel.resultTimeout.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it == null)
                return@Observer
            val context = context ?: return@Observer
            binding.confirm.isEnabled = true
            binding.confirm.text = resources.getString(R.string.ticket_action_refund)
            binding.confirmProgress.gone()
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.Timeout)
            builder.setPositiveButton(R.string.close) { _, _ -> }
            builder.create()
            val dialog = builder.show()
            setTextColorAccent(dialog)
        })

        // Unlike the two observers above, null is not skipped here, and a null or empty message
        // falls back to a generic text.
        viewModel.resultError.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            val context = context ?: return@Observer
            binding.confirm.isEnabled = true
            binding.confirm.text = resources.getString(R.string.ticket_action_refund)
            binding.confirmProgress.gone()
            val message =
                if (it.isNullOrEmpty()) resources.getString(R.string.Something_went_wrong) else it
            val builder = AlertDialog.Builder(context)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.close) { _, _ -> }
            builder.create()
            val dialog = builder.show()
            setTextColorAccent(dialog)
        })

    }

    private fun loadUrl() {
        val viewModel = viewModel ?: return
        val binding = binding ?: return
        // Without a RefundUrl, loadUrl only starts the fetch and returns; the getAppFeaturesResult
        // observer calls it again.
        val url = viewModel.dataSender.appFeatures?.RefundUrl ?: run {
            viewModel.getAppFeatures()
            return
        }
        binding.progress.visible()
        binding.noInternet.gone()
        binding.web.gone()
        binding.timeout.gone()
        // Each load starts from clearState and sends an App header whose value comes from
        // remoteConfigHelper.
        binding.web.clearState()
        val header = with(HashMap<String, String>()) {
            this["App"] = remoteConfigHelper.app
            this
        }
        binding.web.loadUrl(url, header)
    }

    // Gray level for the status bar, interpolated between two two-digit hex values by the slide offset
    fun getColorValue(slideOffset: Float, startColor: String, endColor: String): Int {
        // When this is not the first dialog, start equals end, so the gray stays at the end value
        // for every offset. On the first dialog, "00" to "66" at offset 0.5 gives 0 + 102*0.5 =
        // 51.
        val start = if (isFirstDialog) startColor else endColor
        // getHexValue returns digit + 1, and the -17 here offsets both digits. "ff" gives 16*16+16-17 = 255,
        // "66" gives 7*16+7-17 = 102, and "00" gives 1*16+1-17 = 0.
        val startValue =
            (getHexValue(start.slice(0..0)) * 16 + getHexValue(start.slice(1..1)) - 17).toFloat()
        val endValue =
            (getHexValue(endColor.slice(0..0)) * 16 + getHexValue(endColor.slice(1..1)) - 17).toFloat()
        // The offset goes through its string form into BigDecimal and is rounded to two decimals,
        // so 0.505 becomes 0.5 and 0.515 becomes 0.52.
        val offset =
            BigDecimal(slideOffset.toString()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
        return if (startValue > endValue) {
            // With "ff" to "66" at offset 0.5, the result is 255 - 153*0.5 = 178.
            val value = (startValue - (startValue - endValue) * offset).toInt()
            Log.i("slideOffsetValue", value.toString())
            Color.rgb(value, value, value)
        } else {
            val value = (startValue + (endValue - startValue) * offset).toInt()
            Color.rgb(value, value, value)
        }
    }

    /**
     * Only lowercase hex digits are matched. Uppercase letters or any other string fall to the
     * else branch and count as 0.
     */
    fun getHexValue(s: String): Int {
        return when (s) {
            "0" -> 1
            "1" -> 2
            "2" -> 3
            "3" -> 4
            "4" -> 5
            "5" -> 6
            "6" -> 7
            "7" -> 8
            "8" -> 9
            "9" -> 10
            "a" -> 11
            "b" -> 12
            "c" -> 13
            "d" -> 14
            "e" -> 15
            "f" -> 16
            else -> 1
        }
    }

    /**
     * While the sheet is still showing, this starts hiding it and returns false. Once the hidden
     * callback has set back, it returns true.
     */
    fun canBack(): Boolean {
        if (!back) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        return back
    }

    /**
     * Returns 0 when there is no context or window manager, since the metrics object then keeps
     * its default fields.
     */
    private fun getDisplayHeightPixels(): Int {
        val display =
            (this.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        val metrics = DisplayMetrics()
        display?.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * The swipe line contrasts with the top: a grey line on the white top and a white line on the
     * gray top.
     */
    fun setBgColor() {
        val binding = binding ?: return
        val context = context ?: return

        binding.topWrap.background = ContextCompat.getDrawable(
            context, if (isWhite)
                R.drawable.corner_top_white_wrap
            else R.drawable.corner_top_gray_wrap
        )
        binding.top.background = ContextCompat.getDrawable(
            context, if (isWhite)
                R.drawable.corner_top_white
            else R.drawable.corner_top_gray
        )
        binding.swipeline.background = ContextCompat.getDrawable(
            context, if (isWhite)
                R.drawable.line_rounded_grey
            else R.drawable.line_rounded_white
        )
    }

}

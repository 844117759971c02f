/*
 * Shows a ticket's refund page in a web view and lets the ticket owner confirm the refund.
 * onCreateView copies the fragment arguments into the view model, ties the web view's success,
 * timeout and no-internet callbacks to the view model's page-state flags, and starts loading.
 * loadUrl needs the refund URL from the view model's app features. When that URL is missing,
 * loadUrl asks the view model to fetch the features, and the observer on that result calls loadUrl
 * again. Confirm locks its button until a no-internet, timeout or error result unlocks it and
 * shows a dialog.
 */
package com.renralin.mvvm.main.ticket.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.FragmentRefundBinding
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.setTextColorAccent
import javax.inject.Inject
import java.util.HashMap

class RefundFragment : BaseFragment<RefundViewModel, FragmentRefundBinding>() {

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun getViewModelClass(): Class<RefundViewModel> = RefundViewModel::class.java

    override fun getUI(): Int = R.layout.fragment_refund

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns null when the view model or binding is absent. A view that was already built is
        // returned as it is, so the arguments are not read again and listeners are not attached
        // twice.
        val vm = viewModel ?: return null
        val binding = binding ?: return null
        if (uiView != null) {
            return uiView
        }
        arguments?.apply {
            // The ticket arrives as a JSON string. If that argument is missing, Gson gets null and
            // the ticket becomes null.
            vm.ticket = Gson().fromJson(getString("Ticket"), YourTickets::class.java)
            vm.id = getString("id", "")
            vm.isOwner=getBoolean("isOwner",false)
            vm.transactionId=getString("transactionId","")
        }
        uiView = binding.root
        binding.viewModel = vm
        val isOwner=vm.isOwner
        // The confirm area and its shadow depend on the owner flag.
        binding.confirmWrap?.show(isOwner)
        binding.shadow?.show(isOwner)
        binding.webView?.apply {
            // The confirm button is enabled again only once the page has loaded successfully.
            onSuccess = {
                vm.loadingPage.value = false
                vm.timeout.value = false
                vm.noInternet.value = false
                vm.showWeb.value = true
                binding.confirm.isEnabled=true
            }
            onTimeout = {
                vm.loadingPage.value = false
                vm.timeout.value = true
                vm.showWeb.value = false
            }
            onNoInternet = {
                vm.loadingPage.value = false
                vm.noInternet.value = true
                vm.showWeb.value = false
            }
        }?.also {
            // Runs only when the binding has a web view.
            loadUrl()
        }
        binding.confirm.setOnClickListener {
            // The label is blanked and a progress indicator shown while the request runs. The
            // result observers put the refund label back.
            binding.confirm.setText("")
            binding.confirm.isEnabled=false
            binding.confirmProgress.visible()
            vm.confirm()
        }
        vm.gAHelper.sendScreenView(GAHelper.GAEventType.Refund,activity)
        observe()
        return uiView
    }

    override fun onDestroyView() {
        // The web view's job is cancelled and its content cleared before the base class tears down
        // the view.
        binding?.webView?.cancelJob()
        binding?.webView?.clear()
        super.onDestroyView()
    }

    fun observe() {
        val vm = viewModel ?: return
        val binding = binding ?: return
        // Both a retry and a fresh app-features result lead back to loadUrl.
        vm.tryAgain.observe(viewLifecycleOwner) {
            loadUrl()
        }
        vm.getAppFeaturesResult.observe(viewLifecycleOwner) {
            loadUrl()
        }
         vm.resultNoInternet.observe(viewLifecycleOwner) {
             // Null values are ignored here and in the timeout observer.
             if (it == null) return@observe
             context?.apply {
                 binding.confirm.isEnabled=true
                 binding.confirm.text= resources.getString(R.string.ticket_action_refund)
                 AlertDialog.Builder(this).apply {
                     setMessage(R.string.check_your_connection)
                     setPositiveButton(R.string.close) { _, _ ->
                     }
                     create()
                 }.show().setTextColorAccent()
             }
         }
        vm.resultTimeout.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            context?.apply {
                binding.confirm.isEnabled=true
                binding.confirm.text= resources.getString(R.string.ticket_action_refund)
                AlertDialog.Builder(this).apply {
                    setMessage(R.string.Timeout)
                    setPositiveButton(R.string.close) { _, _ ->
                    }
                    create()
                }.show().setTextColorAccent()
            }
        }
        vm.resultError.observe(viewLifecycleOwner) {
            context?.apply {
                binding.confirm.isEnabled=true
                binding.confirm.text= resources.getString(R.string.ticket_action_refund)
                AlertDialog.Builder(this).apply {
                    // A null or empty error falls back to a generic message.
                    setMessage(if (it.isNullOrEmpty()) resources.getString(R.string.Something_went_wrong) else it)
                    setPositiveButton(R.string.close) { _, _ ->
                    }
                    create()
                }.show().setTextColorAccent()
            }
        }
        vm.sendRefund.observe(viewLifecycleOwner){
            vm.gAHelper.sendRefund(it,activity)
        }
    }

    private fun loadUrl() {
        // Without a known refund URL, request the app features first
        val refundUrl = viewModel?.dataSender?.appFeatures?.RefundUrl ?: run {
            viewModel?.getAppFeatures()
            return
        }
        // Stale error flags are cleared and the loading flag is set before a new load, so the
        // screen shows loading rather than an old error.
        viewModel?.timeout?.value = false
        viewModel?.noInternet?.value = false
        viewModel?.loadingPage?.value = true
        binding?.webView?.clearState()
        val header=HashMap<String, String>()
        // Each page request carries an "App" header whose value comes from remote config.
        header["App"]=remoteConfigHelper.getApp()
        binding?.webView?.loadUrl(refundUrl,header)

    }

    /**
     * Allows going back when there is no view model.
     */
    fun canBack(): Boolean = viewModel?.canBack ?: true
}

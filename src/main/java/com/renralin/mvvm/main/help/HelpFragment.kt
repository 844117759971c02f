/*
 * Shows the help FAQ page in a web view that lives in the view model's dataSender, not in this
 * fragment's layout, so it keeps its loaded state across view rebuilds. Each onCreateView copies
 * the arguments into the view model, moves the shared web view into webWrap and picks the loading,
 * success or timeout path from the web view's state. loadUrl, onSuccess, onTimeout and
 * onNoInternet only set view model flags that the bound layout reads. onDestroyView detaches the
 * web view again and may reopen the payment bottom dialog.
 */
package com.renralin.mvvm.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renralin.R
import com.renralin.databinding.FragmentHelpBinding
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.Seat
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks.State
import javax.inject.Inject

class HelpFragment : BaseFragment<HelpViewModel, FragmentHelpBinding>(), Contact {

    @Inject lateinit var remoteConfigHelper : RemoteConfigHelper

    override fun getViewModelClass(): Class<HelpViewModel> {
        return HelpViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewModel = viewModel
        if (viewModel != null) {
            val bundle = arguments
            if (bundle != null) {
                // Each key has a default, so absent arguments become "", -1 or false.
                viewModel.from = bundle.getString("from", "")
                viewModel.method = bundle.getString("method", "")
                viewModel.movieId = bundle.getLong("movieId", -1L)
                viewModel.showId = bundle.getLong("showId", -1L)
                viewModel.transactionId = bundle.getString("transactionId", "")
                viewModel.screen = bundle.getString("screen", "")
                viewModel.providerName = bundle.getString("providerName", "")
                viewModel.isDx = bundle.getBoolean("isDx", false)
                val seats = bundle.getString("seats", "")
                // Seats arrive as a JSON array; anything that doesn't parse to a list falls back to empty
                viewModel.seats = if(seats.isNotEmpty()){
                    val type = object : TypeToken<List<Seat>>() {}.type
                    val list = Gson().fromJson<List<Seat>>(seats,type) as? ArrayList<Seat>
                    list ?: arrayListOf()
                } else{
                    arrayListOf()
                }

            }
            // With no arguments bundle, from stays at its previous value.
            viewModel.mixpanelHelper.help_opeded(viewModel.from);
            uiView = binding?.root
            binding?.viewModel = viewModel

            viewModel.dataSender.faq?.let { web->
                web.post {
                    web.layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT
                    web.layoutParams.height= ViewGroup.LayoutParams.MATCH_PARENT
                    web.requestLayout()
                }

                // Offline or never-loaded pages reload, a loaded page is shown and a timed-out
                // page shows the timeout flags. Any other state leaves the flags unchanged.
                when(web.state){
                    is State.NoInternet, is State.None -> loadUrl()
                    is State.Success -> onSuccess()
                    is State.Timeout -> onTimeout()
                    else -> {}
                }

                (web.parent as? ViewGroup)?.removeView(web)
                // The view is removed from its old parent first, because Android throws when
                // adding a view that already has a parent.
                binding?.webWrap?.addView(web)
            }

            binding?.contact?.setOnClickListener { view ->
                viewModel.navigationController.openURL(view.context.resources.getString(R.string.deeplink) + "://page/feedback")
            }

            observe()
            return uiView
        }
        // Without a view model no view is created.
        return null
    }

    override fun onDestroyView() {
        // Frees the shared web view so the next onCreateView can attach it.
        binding?.webWrap?.removeAllViews()
        // For example, showId 42 with isDx false shows the dialog, while the default showId -1 or
        // a null view model skips it.
        if ((viewModel?.showId ?: -1L) > 0 && ((viewModel?.isDx ?: false)==false)) {
            viewModel?.dataSender?.showPaymentFlowBottomDialog()
        }
        super.onDestroyView()
    }


    fun observe() {
        viewModel?.let { vm ->
            vm.tryAgain.observe(viewLifecycleOwner) { loadUrl() }
            vm.getAppFeaturesResult.observe(viewLifecycleOwner) { loadUrl() }
        }
    }

    private fun loadUrl() {
        viewModel?.apply {
            // When features or the Faq URL are missing, they are fetched and loading stops here.
            // getAppFeaturesResult then calls loadUrl again.
            val feature = dataSender.appFeatures?.Faq ?: run {
                getAppFeatures()
                return@apply
            }
            val faq = dataSender.faq
            // Error flags reset and loading shows before the web view's state is cleared.
            timeout.value = false
            noInternet.value = false
            loadingPage.value = true
            faq?.clearState()
            val headers = HashMap<String, String>()
            // Every FAQ request carries the app header from remote config.
            headers["App"] = remoteConfigHelper.app
            faq?.loadUrl(feature,headers)
        }
    }

    fun onSuccess() {
        viewModel?.apply {
            loadingPage.value = false
            timeout.value = false
            noInternet.value = false
            showWeb.value = true
        }
    }

    fun onTimeout() {
        viewModel?.apply {
            loadingPage.value = false
            // noInternet is left as it was.
            timeout.value = true
            showWeb.value = false
        }
    }

    fun onNoInternet() {
        viewModel?.apply {
            loadingPage.value = false
            // The timeout flag is left as it was.
            noInternet.value = true
            showWeb.value = false
        }
    }

    override fun contact() {
        // Forwards the contact action to the view model.
        viewModel?.contact()
    }

    override fun getUI(): Int {
        // Layout resource that backs this fragment's binding.
        return R.layout.fragment_help
    }
}

/*
 * Shows the privacy settings screen. The fragment builds its view through
 * PrivacySettingsFragmentUI, hands it a web view and then reacts to the view model's LiveData
 * streams. Settings results are loaded into the web view. Error, timeout and no-internet events
 * either switch the UI state or reload the cached json and show a dialog. The view model is set in
 * onAttach and ui in onCreateView, and both must exist before the observers in observe are
 * registered.
 */
package com.renralin.mvvm.main.settings.privacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renralin.R
import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class PrivacySettingsFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PrivacySettingsViewModel
    private lateinit var ui: PrivacySettingsFragmentUI
    var webView: AdvancedWebViewWithErrorsAndCallbacks? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is fetched here rather than in onCreateView because onCreateView reads it
        // right away. It is scoped to this fragment, so it outlives recreation of the view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PrivacySettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a context no view is returned, and onViewCreated is then not reached.
        val context = context ?: return null

        viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.PrivacySettings, activity)
        viewModel.mH.privacy_and_notifications_view_appeared()

        ui = PrivacySettingsFragmentUI(viewModel)
        return ui.createView(AnkoContext.create(context, this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment's own webView is used when it is set, otherwise the one held by
        // MainActivity. If neither exists, initWebView receives null.
        ui.initWebView(webView ?: (activity as? MainActivity)?.privacySettingsWebView)
        // This must run after ui is created in onCreateView, since every observer below calls into
        // ui.
        observe()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again for each new view without stacking duplicates.
     */
    fun observe() {
        //main observer
        viewModel.getSettingsResult.observe (
            viewLifecycleOwner,
            Observer { text ->
                text?.apply {
                    // A null result is ignored.
                    ui.loadUrl(this)
                }
            }
        )

        viewModel.getSettingsError.observe(viewLifecycleOwner,
            Observer { ui.showError() }
        )

        viewModel.getSettingsNoInternet.observe(viewLifecycleOwner,
            Observer { ui.showNoInternet() }
        )

        viewModel.getSettingsTimeout.observe(viewLifecycleOwner,
            Observer { ui.showTimeout() }
        )

        viewModel.showProgress.observe(viewLifecycleOwner, Observer { isShowed ->
            isShowed?.apply {
                // A null value leaves the progress indicator as it is.
                if (isShowed) {
                    ui.showProgress()
                } else {
                    ui.hideProgress()
                }
            }
        })

        viewModel.showTimeoutToast.observe(
                viewLifecycleOwner,
                Observer
                {
                    // Each toast handler shows progress and reloads the last json held by the view
                    // model before the dialog appears.
                    ui.showProgress()

                    viewModel.json?.let {
                        ui.loadUrl(it)
                    }
                    // If the fragment has no context, the handler stops after the reload and shows
                    // no dialog.
                    context ?: return@Observer

                    val builder = AlertDialog.Builder(context!!)
                    builder.setTitle(R.string.Timeout_Title)
                    builder.setMessage(R.string.Timeout_Subtitle)
                    builder.setPositiveButton(R.string.close, { dialog, id -> })
                    // The dialog cannot be dismissed by back or an outside tap, only by the close
                    // button, whose listener does nothing else.
                    builder.setCancelable(false)
                    builder.create()
                    builder.show().setTextColorAccent()
                }
        )


        viewModel.showErrorToast.observe(
                viewLifecycleOwner,
                Observer
                {
                    ui.showProgress()

                    viewModel.json?.let {
                        ui.loadUrl(it)
                    }
                    // A non-null message from the view model is shown as is. A null message falls
                    // back to a fixed string resource.
                    it?.apply {
                        context ?: return@Observer
                        val builder = AlertDialog.Builder(context!!)
                        builder.setMessage(it)
                        builder.setPositiveButton(R.string.close, { dialog, id -> })
                        builder.setCancelable(false)
                        builder.create()
                        builder.show().setTextColorAccent()
                    } ?: context?.let {
                        val builder = AlertDialog.Builder(context!!)
                        builder.setMessage(R.string.categoty_timeout_error)
                        builder.setPositiveButton(R.string.close, { dialog, id -> })
                        builder.setCancelable(false)
                        builder.create()
                        builder.show().setTextColorAccent()
                    }
                }
        )


        viewModel.showNoInternetToast.observe(
                viewLifecycleOwner,
                Observer
                {
                    ui.showProgress()

                    viewModel.json?.let {
                        ui.loadUrl(it)
                    }
                    context?.let {
                        val builder = AlertDialog.Builder(context!!)
                        builder.setMessage(R.string.check_your_connection)
                        builder.setPositiveButton(R.string.close, { dialog, id -> })
                        builder.setCancelable(false)
                        builder.create()
                        builder.show().setTextColorAccent()
                    }
                }
        )

        // This assumes the host is MainActivity. The saved json goes to its view model through
        // setPrivacy and also overwrites preload, so later readers of preload see the new value.
        viewModel.saveJson.observe(viewLifecycleOwner, Observer { json ->
            (activity as MainActivity).viewModel?.setPrivacy(json)

            //additionally refresh the preload value in the main view model
            (activity as MainActivity).viewModel?.preload?.value = json
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The UI is cleared with each view. A new ui is built in the next onCreateView.
        ui.cleared()
    }
}

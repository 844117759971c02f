/*
 * Runs the bottom-navigation screen. It gets a BottomNavViewModel from the injected factory in
 * onAttach, builds the view once through BottomNavFragmentUI and caches it. On the first
 * onViewCreated it either resumes a payment return or hands the stored deeplink Uri to the
 * navigation controller. Deeplink outcomes arrive through LiveData registered in observe(), which
 * shows a dialog or opens a URL. Most public methods pass straight through to ui or its tab
 * fragments and do nothing while ui is null.
 */
package com.renralin.mvvm.main.bottom_nav

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.AppFeature
import com.renralin.model.PrompterUser
import com.renralin.mvvm.main.RequestCode
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.custom.CustomFragment
import com.vansuita.pickimage.bean.PickResult
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class BottomNavFragment: DaggerFragment(), SoundListener {

    /**
     * The deeplink Uri is set from outside the fragment and read only in onViewCreated, on the
     * pass where the view model's isCreateUI is still false.
     */
    var data: Uri? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This stays null until onAttach. While it is null, onCreateView returns null and
     * onViewCreated and observe do nothing.
     */
    private var viewModel: BottomNavViewModel? = null
    var ui: BottomNavFragmentUI? = null
    /**
     * The root view is cached once built. Its null check lets later onCreateView calls skip
     * rebuilding ui and skip registering the observers a second time.
     */
    private var createView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is scoped to this fragment, so its flags such as isCreateUI and from
        // persist across view re-creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BottomNavViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Both the view model and a context are required; if either is null the fragment supplies
        // no view.
        viewModel?.let { viewModel ->

            context?.let { context ->

                // Request prompter movies and users
                viewModel.dataSender.requestPrompterMovies()
                viewModel.dataSender.requestPrompteUsers()

                // Observe the deeplink results, once: the view is built once
                if (createView == null) observe()

                // The built view is cached and reused on later calls, but the requests above
                // still run on every call.
                if (createView != null) {
                    return createView
                }

                // Create the Layout
                ui = BottomNavFragmentUI(viewModel)
                createView = ui?.createView(AnkoContext.create(context, this, false))

                // A missing arguments bundle or a missing "from" key both give "", so
                // viewModel.from is never null.
                val from: String? = arguments?.getString("from") ?: ""

                viewModel.from = from ?: ""

                // Feature loading runs only on the first build, because the cached-view branch
                // returns before reaching this line.
                viewModel.getUserFeatures()

                return createView
            } ?: return null
        } ?: return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.let { viewModel ->

            if (viewModel.isCreateUI) return
            // The flag lives on the view model, not the fragment, so the bottom nav is
            // re-initialised and the deeplink handled once, not on every new view.
            viewModel.isCreateUI = true

            ui?.reinitBottomNav()

            data?.let { uri ->
                Log.i("DLink", "BottomNav:$uri")

                val uriStr = uri.toString()

                // If Vipps go back
                if (uriStr.contains("returnVipps")) {
                    ui?.paymentFlowBottomDialog?.show()

                    continuePayment(uri)

                    return
                }

                // Any other deeplink goes to the navigation controller together with the guest
                // flag from the view model.
                viewModel.navigationController.openDeeplink(uri, viewModel.isGuest())
            }
        }
    }

    override fun onResume() {
        super.onResume()

        ui?.onResumeAds()

        // When a fragment tagged "custom" is present, only that fragment resumes playback.
        // Otherwise this screen's own video tabs do.
        val fragment = fragmentManager?.findFragmentByTag("custom")

        if (fragment == null) {
            playVideoReturn()
        } else {
            (fragment as? CustomFragment)?.playVideoReturn()
        }
    }

    /**
     * Only the home, programs and culture tabs are asked to resume playback. The tickets and
     * profile tabs are not called.
     */
    fun playVideoReturn() {
        ui?.homeFragment?.playVideoReturn()
        ui?.programsFragment?.playVideoReturn()
        ui?.cultureFragment?.playVideoReturn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only FULLSCREEN results are handled. The returned Intent, which may be null, is passed
        // unchanged to ui.onPlay.
        when (requestCode) {
            RequestCode.FULLSCREEN -> {
                ui?.onPlay(data)
            }
        }
    }

    /**
     * Observers are bound to the fragment's lifecycle, as the view is built once. Each error dialog
     * cannot be cancelled and is dismissed only with its close button.
     */
    fun observe() {
        viewModel?.let { viewModel ->
            // Load error message in case of failure
            viewModel.postDeeplinError.observe(this, Observer { message ->

                context?.let { context ->

                    AlertDialog.Builder(context).apply {
                        setMessage(message ?: "")
                        // The empty listener still adds the close button, and an AlertDialog
                        // button dismisses the dialog when pressed.
                        setPositiveButton(R.string.close) { dialogInterface, _ ->
                        }
                        setCancelable(false)
                        create()
                    }.show().setTextColorAccent()
                }
            })

            viewModel.postDeeplinNoInternet.observe(this, Observer {

                context?.let { context ->

                    AlertDialog.Builder(context).apply {
                        setMessage(R.string.No_internet_connection)
                        setPositiveButton(R.string.close) { dialogInterface, _ ->
                        }
                        setCancelable(false)
                        create()
                    }.show().setTextColorAccent()
                }
            })

            viewModel.postDeeplinTimeout.observe(this, Observer {

                context?.let { context ->

                    AlertDialog.Builder(context).apply {
                        setMessage(R.string.Timeout)
                        setPositiveButton(R.string.close) { dialogInterface, _ ->
                        }
                        setCancelable(false)
                        create()
                    }.show().setTextColorAccent()
                }
            })

            // A successful deeplink result is passed straight to openURL. No dialog is shown for
            // it.
            viewModel.postDeeplinkOK.observe(this, Observer { deepClick ->
                viewModel.navigationController.openURL(deepClick)
            })
        }
    }

    fun continuePayment(uri: Uri) {
        ui?.continuePayment(uri)
    }

    fun changeCinema() {
        ui?.changeCinema()
    }

    fun changePhoto(result: PickResult) {
        ui?.profileFragment?.changePhoto(result)
    }

    fun updatePhoto(result: PickResult) {
        ui?.profileFragment?.updatePhoto()
    }

    fun pauseVideo() {
        ui?.clearVideo()

    }

    /**
     * The same position and seek offset are sent to all three video tabs.
     */
    fun seekTo(position: Int, seek: Long) {
        ui?.homeFragment?.seekTo(position, seek)
        ui?.programsFragment?.seekTo(position, seek)
        ui?.cultureFragment?.seekTo(position, seek)
    }

    fun showPaymentFlowBottomDialog() {
        ui?.showPaymentFlowBottomDialog()
    }

    fun refreshTickets() {
        ui?.refreshTickets()
    }

    fun refreshTicketsAfterRefund() {
        ui?.refreshTicketsAfterRefund()
    }

    fun refreshProfile() {
        ui?.refreshProfile()
    }

    fun refreshTickedSharedUsers(ticketsNumber: Int, sharedUsers: List<PrompterUser>?) {
        ui?.refreshTickedSharedUsers(ticketsNumber, sharedUsers)
    }

    fun getUserFeaturesAfterRefand() {
        viewModel?.getUserFeaturesAfterRefand()
    }

    fun appFeaturesHandler(resultApp: Result<AppFeature>?) {
        ui?.appFeaturesHandler(resultApp)
    }

    fun refreshTop() {
        ui?.refreshTop()
    }

    fun setStoryShown(moviePrompterId: String) {
        ui?.setStoryShown(moviePrompterId)
    }

    fun refreshIfNoData() {
        ui?.refreshIfNoData()
    }

    /**
     * Unlike the video calls, the tab background update reaches all five tab fragments.
     */
    fun setTabsBackground() {
        ui?.homeFragment?.setTabsBackground()
        ui?.programsFragment?.setTabsBackground()
        ui?.cultureFragment?.setTabsBackground()
        ui?.ticketsFragment?.setTabsBackground()
        ui?.profileFragment?.setTabsBackground()
    }

    /**
     * Audio-focus gain from SoundListener is fanned out to all five tabs in a fixed order; loss
     * below mirrors it.
     */
    override fun gain() {
        ui?.homeFragment?.gain()
        ui?.programsFragment?.gain()
        ui?.cultureFragment?.gain()
        ui?.ticketsFragment?.gain()
        ui?.profileFragment?.gain()
    }

    override fun loss() {
        ui?.homeFragment?.loss()
        ui?.programsFragment?.loss()
        ui?.cultureFragment?.loss()
        ui?.ticketsFragment?.loss()
        ui?.profileFragment?.loss()
    }
}

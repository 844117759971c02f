/*
 * Builds the cinema picker screen with Anko: a toolbar title, a list of cinemas, and two hidden,
 * centered error panels for no internet and timeout. createView stores the AnkoContext and
 * registers the observers before building any views. Those observers later write to rv,
 * noInternetView and timeoutView, which are assigned further down in the same call. Each
 * getCinemasResult either fills the list's CinemaAdapter or reveals one error panel, and each
 * panel's retry button hides that panel and calls getCinemas again. Tapping a cinema branches on
 * isGuest: guests save it and go to bottom navigation, while others update it, record a visit and
 * go to the movie onboarding step.
 */
package com.renralin.mvvm.main.onboarding.cinema

import android.view.Gravity
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.bold
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.setTint
import com.renralin.extentions.visible
import com.renralin.views.SelectableButtonView

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * Anko layout for CinemaFragment, driven by the viewModel's LiveData results and calling back into
 * the viewModel on list taps and retries.
 */
class CinemasFragmentUI(internal val viewModel: CinemaViewModel) : AnkoComponent<CinemaFragment> {
    /**
     * Assigned when the list is built in createView, and its adapter is always a CinemaAdapter,
     * which the Ok branch casts to.
     */
    private lateinit var rv: RecyclerView

    /**
     * Error panels captured from inside their own frameLayout builders so that the observer and
     * the retry lambdas can toggle their visibility.
     */
    private lateinit var noInternetView: FrameLayout
    private lateinit var timeoutView: FrameLayout

    /**
     * Stored first in createView because observe needs the fragment owner before the layout
     * exists.
     */
    private lateinit var ankoContext: AnkoContext<CinemaFragment>
    /**
     * Observers are registered before the lateinit views are assigned, which works because
     * LiveData delivers values only once the view lifecycle owner is started, after createView has
     * returned.
     */
    private fun observe() {
        viewModel.getCinemasResult.observe(ankoContext.owner.viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.NoInternet -> {
                    noInternetView.visible()
                }
                is Result.Timeout -> {
                    timeoutView.visible()
                }
                is Result.Ok -> result.value?.let { cinemas ->
                    (rv.adapter as CinemaAdapter).setData(cinemas)
                }
                else -> {
                    // Every result type not matched above, for example an error, shows the timeout
                    // panel rather than a panel of its own.
                    timeoutView.visible()
                }
            }
        })
        // The callback ignores every value, but registering it still makes updateCinemasResult
        // active for the view's lifecycle.
        viewModel.updateCinemasResult.observe(ankoContext.owner.viewLifecycleOwner, Observer {})
    }

    /**
     * The order of steps matters: ankoContext must be set before observe, which reads
     * ankoContext.owner.
     */
    override fun createView(ui: AnkoContext<CinemaFragment>) = with(ui) {
        ankoContext = ui
        observe()
        relativeLayout {
            backgroundColorResource = R.color.white
            lparams(width = matchParent, height = matchParent)
            toolbar {
                id = R.id.toolbar
                backgroundColorResource = R.color.white
                relativeLayout {
                    textView {
                        textSize = 30f
                        textColorResource = R.color.black
                        bold()
                        rightPadding = dip(20)
                        setText(R.string.Pick_Cinema)
                    }.lparams {
                        centerVertically()
                    }
                }.lparams(width = matchParent, height = wrapContent)
            }.lparams(width=matchParent, height = wrapContent)
            rv = recyclerView {
                lparams(width = matchParent, height = wrapContent) {
                    // Positions the list under the toolbar, which is why the toolbar needs an
                    // explicit id.
                    below(R.id.toolbar)
                }
                layoutManager = LinearLayoutManager(ui.ctx)
                // For guests the cinema is only saved locally before leaving onboarding; signed-in
                // users update the cinema, log the visit, then continue to movie onboarding.
                adapter = CinemaAdapter(itemClick = { cinema ->
                    if (viewModel.isGuest()) {
                        viewModel.saveCinema(cinema)
                        viewModel.navigationController.goToBottomNav("onboarding cinema")
                    }
                    else {
                        viewModel.updateCinema(cinema)
                        viewModel.saveCinemaVisit()

                        viewModel.goToOnboardingMovie()
                    }
                })
                addItemDecoration(DividerItemDecoration(ui.ctx, DividerItemDecoration.VERTICAL))
                // Lets rows draw into the RecyclerView's padding area instead of being clipped at
                // its edge.
                clipToPadding = false
            }
            // A five-dip shadow strip under the toolbar that is created already gone, and nothing
            // in this class shows it again.
            view {
                backgroundResource = R.drawable.updown_shadow_light
                lparams(width = matchParent, height = dip(5)) {
                    below(R.id.toolbar)
                }
                gone()
            }
            // no internet/timeout views
            frameLayout {
                noInternetView = this
                // The panel starts hidden and only observe reveals it, when a NoInternet result
                // arrives.
                isClickable = false
                gone()
                verticalLayout {
                    imageView {
                        imageResource = R.drawable.ic_error
                        setTint(R.color.gray)
                    }
                    textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSize = 20f
                        bold()
                        textColorResource = R.color.text
                        setText(R.string.No_internet_connection)
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(12)
                    }
                    textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSize = 14f
                        textColorResource = R.color.text
                        // The secondary message is created gone and is never made visible here.
                        gone()
                        setText(R.string.You_can_still_view_your_previously_purchased_tickets)
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(12)
                    }
                    linearLayout {
                        // The lambda argument is the retry action; the other arguments are passed
                        // straight to SelectableButtonView without being read here.
                        val tryAgainButton = SelectableButtonView(
                                getString(R.string.try_again),
                                0,
                                null,
                                true,
                                {
                                    // Hiding the panel before reloading means that a repeated
                                    // failure makes the observer show it again as a new state.
                                    noInternetView.gone()
                                    viewModel.getCinemas()
                                },
                                "left",
                                ContextCompat.getColor(context, R.color.white)
                        )
                        // ankoView inflates the button's own AnkoComponent into this linearLayout
                        // using the current context.
                        ankoView({ tryAgainButton.createView(AnkoContext.create(it)) }, theme = 0) {}
                                .lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(12)
                                }
                    }.lparams(width = wrapContent, height = dip(60)) {
                        horizontalPadding = dip(16)
                    }
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                centerInParent()
            }
            // Same structure as the no-internet panel, but without the secondary message, and it
            // is shown for Timeout and for any unmatched result.
            frameLayout {
                timeoutView = this
                isClickable = false
                gone()
                verticalLayout {
                    imageView {
                        imageResource = R.drawable.ic_error
                        setTint(R.color.gray)
                    }
                    textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSize = 20f
                        bold()
                        textColorResource = R.color.text
                        setText(R.string.Timeout)
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(12)
                    }
                    linearLayout {
                        val tryAgainButton = SelectableButtonView(
                                getString(R.string.try_again),
                                0,
                                null,
                                true,
                                {
                                    // Hides only the timeout panel, so a following NoInternet
                                    // result switches to the other panel instead.
                                    timeoutView.gone()
                                    viewModel.getCinemas()
                                },
                                "left",
                                ContextCompat.getColor(context, R.color.white)
                        )
                        ankoView({ tryAgainButton.createView(AnkoContext.create(it)) }, theme = 0) {}
                                .lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(12)
                                }
                    }.lparams(width = wrapContent, height = dip(60)) {
                        horizontalPadding = dip(16)
                    }
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                centerInParent()
            }
        }
    }
}

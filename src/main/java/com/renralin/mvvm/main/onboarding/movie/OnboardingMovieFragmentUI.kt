/*
 * Builds the onboarding screen where the user picks upcoming movies for a watchlist, as an Anko
 * view tree bound to OnboardingMovieViewModel. createView first registers LiveData observers, then
 * lays out a paging scroll view holding a two-column grid, two hidden error overlays, a bottom
 * Next button and a centered loading spinner. Pages come in through getOnboardingResult and go to
 * setMovies, showNoInternet or showTimeout, while scrolling to the end and the retry buttons call
 * getOnboarding again. Grid taps go to collectionItem or removeFromCollection, and Next either
 * deep-links to pinch onboarding or opens the bottom navigation. Every lateinit widget is set
 * inside createView, so the public methods may only run after it.
 */
package com.renralin.mvvm.main.onboarding.movie

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.GridSpaceItemDecoration
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.bold
import com.renralin.extentions.bottom
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.gone
import com.renralin.extentions.getString
import com.renralin.extentions.setTint
import com.renralin.extentions.style_page_title
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.OnboardingMovie
import com.renralin.mvvm.main.base.setProgressBarAccentColor
import com.renralin.views.SelectableButtonView
import com.renralin.views.TabObservableScrollViewWithPaging

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.view
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView

class OnboardingMovieFragmentUI(
    private val viewModel: OnboardingMovieViewModel
): AnkoComponent<OnboardingMovieFragment> {

    // Widgets
    private lateinit var rv: RecyclerView
    /**
     * Kept from createView so observe(), the Next handler and checkLocationPermission can reach
     * the fragment's context, its activity and its view lifecycle owner.
     */
    private lateinit var ankoContext: AnkoContext<OnboardingMovieFragment>
    private lateinit var tabObservableScrollViewWithPaging: TabObservableScrollViewWithPaging
    /**
     * Footer row with a small spinner under the grid. It is shown when a scroll to the end asks
     * for another page, and setMovies, showNoInternet or showTimeout hide it again.
     */
    private lateinit var progressWrap: LinearLayout
    /**
     * Centered spinner for the first load and for retries. It starts visible and is hidden by the
     * same three methods.
     */
    private lateinit var progressBar: ProgressBar
    /**
     * Holds the whole no-internet overlay, not its inner column. It is taken from the column's
     * parent because the frameLayout call itself is not assigned.
     */
    private lateinit var noInternetView: FrameLayout
    private lateinit var timeoutView: FrameLayout
    /**
     * Next button. It is created disabled and is enabled only once setMovies runs, whatever list
     * that call receives.
     */
    private lateinit var btn: SelectableButtonView

    override fun createView(ui: AnkoContext<OnboardingMovieFragment>): View = with(ui) {

        // ankoContext must be set before observe(), because each observer is registered against
        // ankoContext.owner's view lifecycle.
        ankoContext = ui

        observe()

        relativeLayout {
            lparams(width = matchParent, height = matchParent)
            backgroundColorResource = R.color.white
            // Bottom padding of 90dp with clipToPadding off lets the last rows scroll up past the
            // 72dp button bar that covers the bottom of the screen.
            tabObservableScrollViewWithPaging = ankoView({ TabObservableScrollViewWithPaging(it) }, theme = 0) {

                bottomPadding = dip(90)
                clipToPadding = false

                relativeLayout {
                    topPadding = dip(16)

                    toolbar {
                        id = R.id.toolbar
                        backgroundColorResource = R.color.transparent

                        relativeLayout {
                            textView {
                                id = R.id.title
                                style_page_title()
                                rightPadding = dip(20)
                                setText(R.string.Upcoming_movies)
                            }.lparams(width = matchParent, height = wrapContent) {
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                            }
                        }.lparams(width = matchParent, height = matchParent)
                    }.lparams(width = matchParent, height = wrapContent)

                    textView {
                        id = R.id.subtitle
                        textSize = 14f
                        textColorResource = R.color.third_text
                        horizontalPadding = dip(16)
                        setText(R.string.Add_to_watchlist_to_get_a_notification)
                    }.lparams(width = matchParent, height = wrapContent) {
                        below(R.id.toolbar)
                        topMargin = dip(12)
                    }

                    rv = recyclerView {
                        id = R.id.rv
                        layoutManager = GridLayoutManager(ui.ctx, 2)
                        // The handler stores the movie in viewModel.movie first, because the
                        // collectionItemResult observer reads it back to log the analytics event
                        // when the request answers. It branches on isWatchlist as it stands when
                        // the callback runs: true calls collectionItem, false calls
                        // removeFromCollection, and a null MovieId sends nothing.
                        adapter = OnboardingMovieAdapter(
                            itemClick = { movie ->
                                viewModel.movie = movie

                                if (movie.isWatchlist) {
                                    movie.MovieId?.let { viewModel.collectionItem(it) }

                                    viewModel.mixpanelHelper.watchlisting_view_appeared()

                                } else {
                                    movie.MovieId?.let { viewModel.removeFromCollection(it) }
                                }
                            }
                        )
                        addItemDecoration(GridSpaceItemDecoration())
                        clipToPadding = false
                        verticalPadding = dip(6)
                        horizontalPadding = dip(10)
                        // The grid has wrap_content height inside the paging scroll view, so
                        // nested scrolling is off. The outer view does the scrolling and reports
                        // when the scroll reaches the end.
                        isNestedScrollingEnabled = false
                    }.lparams(width = matchParent, height = wrapContent) {
                        below(R.id.subtitle)
                    }

                    progressWrap = linearLayout {
                        gravity = Gravity.CENTER_HORIZONTAL
                        gone()

                        progressBar {
                            changeColorCompat(context.getColorAccent())
                        }.lparams(width = dip(40), height = dip(40))
                    }.lparams(width = matchParent) {
                        below(R.id.rv)
                    }

                    view {
                        backgroundResource = R.drawable.updown_shadow_light
                        gone()
                    }.lparams(width = matchParent, height = dip(5)) {
                        below(R.id.toolbar)
                    }
                }

                setScrollViewListener(
                    object : TabObservableScrollViewWithPaging.TabScrollViewListener {
                        override fun onScrollEnded(scrollView: TabObservableScrollViewWithPaging, x: Int, y: Int, oldx: Int, oldy: Int) {
                            // At the end of the scroll, another page is requested only while the
                            // adapter holds fewer than 300 items. At 300 or more, the footer
                            // spinner stays hidden and no call is made.
                            with (rv.adapter as OnboardingMovieAdapter) {
                                if (itemCount < 300) {
                                    progressWrap.visible()
                                    viewModel.getOnboarding()
                                }
                            }
                        }
                    }
                )
            }

            // Shadow strip that sits just above the bottom button bar, since its bottomMargin of
            // 72 matches the bar's 72dp height.
            view {
                id = R.id.downup_shadow
                backgroundResource = R.drawable.downup_shadow_light
            }.lparams(width = matchParent, height = dip(5)) {
                bottom()
                bottomMargin = dip(72)
            }

            // No-internet overlay, centered and hidden at first. showNoInternet reveals it only
            // while the grid is still empty.
            frameLayout {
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
                    }.lparams(width = matchParent) { topMargin = dip(12) }

                    textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSize = 14f
                        textColorResource = R.color.text
                        gone()
                        setText(R.string.You_can_still_view_your_previously_purchased_tickets)
                    }.lparams(width = matchParent) { topMargin = dip(12) }

                    linearLayout {
                        SelectableButtonView(getString(R.string.try_again), 0, null, true, {
                            progressBar.visible()
                            // Moves skip back by one take before asking again, so the retry starts
                            // take items earlier. For example, skip 40 with take 20 becomes 20
                            // before getOnboarding runs.
                            viewModel.skip -= viewModel.take
                            noInternetView.gone()
                            viewModel.getOnboarding()
                        }, "left", ContextCompat.getColor(context, R.color.white)).createView(AnkoContext.create(context)).also {
                            addView(it)
                        }.lparams(width = matchParent) {
                            topMargin = dip(12)
                        }
                    }.lparams(width = wrapContent, height = dip(60)) {
                        horizontalPadding = dip(16)
                    }
                }.apply {
                    // Here this is the verticalLayout, so its parent is the enclosing frameLayout,
                    // which is shown and hidden as a whole.
                    noInternetView = this.parent as FrameLayout
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                centerInParent()
            }

            // Timeout overlay, built the same way as the no-internet one. showTimeout shows it
            // only while the grid is empty.
            frameLayout {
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
                    }.lparams(width = matchParent) { topMargin = dip(12) }

                    linearLayout {
                        SelectableButtonView(getString(R.string.try_again), 0, null, true, {
                            progressBar.visible()
                            // Same rewind of skip by one take as the no-internet retry, done
                            // before reloading.
                            viewModel.skip -= viewModel.take
                            timeoutView.gone()
                            viewModel.getOnboarding()
                        }, "left", ContextCompat.getColor(context, R.color.white)).createView(AnkoContext.create(context)).also {
                            addView(it)
                        }.lparams(width = matchParent) {
                            topMargin = dip(12)
                        }
                    }.lparams(width = wrapContent, height = dip(60)) {
                        horizontalPadding = dip(16)
                    }
                }.apply {
                    timeoutView = this.parent as FrameLayout
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                centerInParent()
            }

            relativeLayout {
                backgroundColorResource = R.color.white
                horizontalPadding = dip(16)
                verticalPadding = dip(12)

                // Next saves the visit, then picks a route. With a non-empty pinch service key and
                // fine location not yet granted, it deep-links to the pinch onboarding page. If
                // the key is empty or the permission is already granted, it goes to the bottom
                // navigation.
                btn = SelectableButtonView(getString(R.string.next), 0, context.getDrawableCompat(R.drawable.button_gray), true, {
                    viewModel.saveOnboardingMovieVisit()

                    val app = ankoContext.ctx.applicationContext as RenraLin
                    var launchPinch: Boolean = false
                    val servicePinchKey = RemoteConfigHelper(app).getServicePinchKey()
                    if (ContextCompat.checkSelfPermission(ankoContext.ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        launchPinch = true
                    }

                    if (!servicePinchKey.isEmpty() && !launchPinch) {
                        viewModel.navigationController.sendDeeplink("page/pinch-onboarding", "from=onboarding")
                    } else {
                        viewModel.goToBottomNav()
                    }
                }, "left", ContextCompat.getColor(context, R.color.white))
                addView(btn.createView(AnkoContext.create(context)))
                // Stays disabled until the first setMovies call enables it and sets its active
                // color.
                btn.disable()
            }.lparams(width = matchParent, height = dip(72)) {
                bottom()
            }

            // Added last, so it draws above the other children of the root layout. It is visible
            // from the start and covers the first load.
            progressBar = progressBar {
                setProgressBarAccentColor(this, true)
            }.lparams(width = wrapContent, height = wrapContent) {
                centerInParent()
            }
        }
    }

    private fun observe() {
        // A NoInternet result goes to showNoInternet and an Ok result to setMovies. A Timeout
        // result, and any other result type, falls back to showTimeout.
        viewModel.getOnboardingResult.observe(ankoContext.owner.viewLifecycleOwner, object: Observer<Result<List<OnboardingMovie>>> {
            override fun onChanged(result: Result<List<OnboardingMovie>>) {
                if (result is Result.NoInternet) {
                    showNoInternet()
                } else if (result is Result.Timeout) {
                    showTimeout()
                } else if (result is Result.Ok) {
                    setMovies(result.value)
                } else {
                    showTimeout()
                }
            }
        })

        // An Ok result carrying true, or a NoContent result, logs movie_added_to_collection for
        // the movie stored by the last grid tap, with its MovieId as text, its Title and the
        // source label Onboarding. Ok with false or null, and every other result, logs nothing.
        viewModel.collectionItemResult.observe(ankoContext.owner.viewLifecycleOwner, object: Observer<Result<Boolean>> {
            override fun onChanged(result: Result<Boolean>) {
                if (result is Result.Ok) {
                    if (result.value != null && result.value) {
                        viewModel.movie?.let { viewModel.mixpanelHelper.movie_added_to_collection(it.MovieId.toString(), it.Title!!, "Onboarding") }
                    }
                } else if (result is Result.NoContent) {
                    viewModel.movie?.let { viewModel.mixpanelHelper.movie_added_to_collection(it.MovieId.toString(), it.Title!!, "Onboarding") }
                }
            }
        })

        viewModel.removeFromCollectionResult.observe(ankoContext.owner.viewLifecycleOwner, object: Observer<Result<Boolean>> {
            override fun onChanged(result: Result<Boolean>) {
            }
        })
    }

    /**
     * When the remote flag from isEnablePure is on and fine location is not granted, it requests
     * the permission with request code 99 and returns false without starting pure. The answer then
     * arrives through the activity's onRequestPermissionsResult. When the flag is off or the
     * permission is held, it starts pureHelper and returns true.
     */
    fun checkLocationPermission(): Boolean {
        val app = ankoContext.ctx.applicationContext as RenraLin
        val isEnablePinch = RemoteConfigHelper(app).isEnablePure()

        if (isEnablePinch) {
            if (ContextCompat.checkSelfPermission(ankoContext.ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ankoContext.owner.activity as Activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(ankoContext.owner.activity as Activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 99)
                } else {
                    ActivityCompat.requestPermissions(ankoContext.owner.activity as Activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 99)
                }

                return false
            }
        }

        viewModel.pureHelper.startPure()

        return true
    }

    /**
     * Runs for each Ok page. It hides the center spinner, enables Next and sets its active color,
     * even for a null or empty list. A null list leaves the footer spinner, loadNext and the
     * adapter as they were.
     */
    fun setMovies(movies: List<OnboardingMovie>?) {
        progressBar.gone()

        btn.enable()
        btn.setActiveColor()

        if (movies != null) {
            if (movies.isEmpty()) {
                viewModel.isLastPage = true
                progressWrap.gone()
            } else {
                // Only a non-empty page sets loadNext again, so scrolling can ask for more. An
                // empty page instead marks lastPage. Either way the footer spinner is hidden.
                progressWrap.gone()
                tabObservableScrollViewWithPaging.loadNext = true
                with(rv.adapter as OnboardingMovieAdapter) {
                    insertData(movies)
                }
            }
        }
    }

    /**
     * Hides both spinners. The overlay appears only when the adapter is empty, so a failed later
     * page keeps the loaded grid on screen and shows no error.
     */
    fun showNoInternet() {
        progressBar.gone()
        progressWrap.gone()

        if ((rv.adapter as OnboardingMovieAdapter).itemCount == 0) {
            noInternetView.visible()
        }
    }

    /**
     * Follows the same rule as showNoInternet but uses the timeout overlay. The observer also
     * sends unknown result types here.
     */
    fun showTimeout() {
        progressBar.gone()
        progressWrap.gone()

        if ((rv.adapter as OnboardingMovieAdapter).itemCount == 0) {
            timeoutView.visible()
        }
    }
}

/*
 * Builds the cinema picker screen in code with Anko: a toolbar holding a back button and a title,
 * and below it a vertical, divided list of cinemas. createView stores the Anko context and
 * registers the view model observers before building the views, so the observers can reach the
 * fragment's view lifecycle owner. The cinema list observer fills the RecyclerView adapter held in
 * a field that is assigned at the end of the layout. Tapping a cinema saves the choice through the
 * view model, notifies its data sender and navigates back.
 */
package com.renralin.mvvm.main.settings.cinema

import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.tintRes
import com.renralin.extentions.show
import com.renralin.extentions.style_page_title

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * The fragment is the Anko owner, which gives the observers its viewLifecycleOwner; the view model
 * comes through the constructor.
 */
class CinemaSettingsFragmentUI(val viewModel: CinemaSettingsViewModel) : AnkoComponent<CinemaSettingsFragment> {

    /**
     * Assigned only at the end of createView; the cinema list observer reads its adapter.
     */
    private lateinit var rv: RecyclerView
    /**
     * Must be set before observe() runs, because observe() reads the owner from it.
     */
    private lateinit var ankoContext: AnkoContext<CinemaSettingsFragment>

    override fun createView(ui: AnkoContext<CinemaSettingsFragment>): View {
        ankoContext = ui
        // Runs after ankoContext is assigned on the line above and before any view exists.
        observe()
        return with(ui) {
            frameLayout {
                id = R.id.main_container
                    relativeLayout {
                        // A clickable view consumes touch events, so taps on empty parts of the
                        // page stay in this layout.
                        isClickable = true
                        id = R.id.content_container
                        backgroundColorResource = R.color.white
                        lparams(matchParent, matchParent)
                        toolbar {
                            id = R.id.toolbar
                            backgroundColorResource = R.color.transparent
                            // Removes the toolbar's default start and end insets so the custom row
                            // begins at the toolbar edge.
                            setContentInsetsAbsolute(0, 0)
                            relativeLayout {
                                // A tap anywhere on the row goes back only when the view model
                                // reports performance enabled; otherwise the tap does nothing.
                                setOnClickListener {
                                    if (viewModel.isPerformanceEnable()) {
                                        viewModel.goBack()
                                    }
                                }
                                imageButton {
                                    id = R.id.profile_settings_close
                                    imageResource = R.drawable.ic_arrow_back_black_36dp
                                    tintRes(context.getColorAccent())
                                    selectableBorderless()
                                    setOnClickListener { viewModel.goBack() }
                                    show(viewModel.isPerformanceEnable())
                                }.lparams(wrapContent, wrapContent) {
                                    padding = dip(9)
                                    leftMargin = dip(6)
                                    rightMargin = dip(20)
                                    centerVertical()
                                }
                                textView {
                                    gravity = Gravity.CENTER
                                    style_page_title()
                                    setText(R.string.Pick_Cinema)
                                }.lparams(wrapContent, wrapContent) {
                                    centerVertical()
                                    rightOf(R.id.profile_settings_close)
                                    // Adds a gap only when isPerformanceEnable() returns false:
                                    // true gives 0dp beside the button, false gives 10dp.
                                    leftMargin = if (viewModel.isPerformanceEnable()) dip(0) else dip(10)
                                }

                            }.lparams(matchParent, wrapContent)
                        }.lparams(matchParent, wrapContent) {
                            // The negative margin moves the whole toolbar 5dp to the left.
                            leftMargin = dip(-5)
                        }
                        val rv = recyclerView {
                            layoutManager = LinearLayoutManager(ui.ctx)
                            // The click handler runs in order: store the picked cinema, tell the
                            // data sender the cinema changed, then leave the screen.
                            adapter = CinemaSettingsAdapter(
                                itemClick = {
                                    viewModel.updateCinema(it)
                                    viewModel.dataSender.changeCinema()
                                    viewModel.goBack()
                                })
                            addItemDecoration(DividerItemDecoration(ui.ctx, DividerItemDecoration.VERTICAL))
                            // Lets list rows draw inside the RecyclerView padding instead of being
                            // clipped at it.
                            clipToPadding = false
                        }.lparams(matchParent, wrapContent) {
                            below(R.id.toolbar)
                        }
                        // The qualified name is needed because the local val rv hides the field of
                        // the same name.
                        this@CinemaSettingsFragmentUI.rv = rv
                    }
            }
        }
    }

    private fun observe() {
        // Delivered only while the fragment's view lifecycle is active. Only an Ok result with a
        // non-null value reaches the adapter; all other results are dropped. The cast depends on
        // the adapter type set in createView.
        viewModel.getCinemasResult.observe(
                ankoContext.owner.viewLifecycleOwner,
                Observer { result ->
                    if (result is Result.Ok) {
                        result.value?.let { cinemas -> (rv.adapter as CinemaSettingsAdapter).setData(cinemas) }
                    }
                }
        )

        viewModel.updateCinemasResult.observe(
                ankoContext.owner.viewLifecycleOwner,
                Observer { }
        )
    }

    fun onSlideDown() {

    }

}

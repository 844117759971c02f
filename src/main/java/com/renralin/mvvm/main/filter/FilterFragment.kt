/*
 * Builds a screen of selectable sorting and filter chips from two lists that are set on the
 * fragment before its view is created, then passes the chosen values back to a parent dialog.
 * onCreateView adds one SelectedTextView per entry into each FlowLayout and tags each chip with
 * its entry's Value. A click first deselects every chip in that chip's group. The show button sets
 * needAction and navigates back. onSlideDown then maps the selected tags back to entries, converts
 * them to JSON and hands them, with the save checkbox state, to the parent
 * KinoWrapContentDialogFragment.
 */
package com.renralin.mvvm.main.filter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.FragmentFilterBinding
import com.renralin.extentions.bold
import com.renralin.extentions.children
import com.renralin.extentions.show
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.Filter
import com.renralin.model.SortingType
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.dialog.KinoWrapContentDialogFragment
import com.renralin.views.SelectedTextView
import com.nex3z.flowlayout.FlowLayout

import javax.inject.Inject

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColorResource

class FilterFragment : BaseFragment<FilterViewModel, FragmentFilterBinding>() {

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Only the show button sets this; while it is false, onSlideDown returns early and no result
     * reaches the parent.
     */
    var needAction = false
    var needSaveFilters: Boolean = false

    /**
     * Both lists must be assigned before onCreateView, because the chips are built once from them;
     * an empty list hides its title and its flow.
     */
    var filtersValue: List<Filter> = ArrayList()
    var sortingValue: List<SortingType> = ArrayList()

    override fun getViewModelClass(): Class<FilterViewModel> {
        return FilterViewModel::class.java
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // If either the context or the binding is null, the method falls through and returns null
        // instead of a view.
        context?.let { context ->
            binding?.let { dataBinding ->

                observe()
                uiView = dataBinding.root
                dataBinding.viewModel = viewModel

                with(dataBinding.sortingTitle) {
                    show(sortingValue.isNotEmpty())
                }

                with(dataBinding.sortingFlow) {
                    show(sortingValue.isNotEmpty())

                    sortingValue.forEach { type ->
                        addView(SelectedTextView(context).apply {
                            // The tag carries the entry's Value, so that onSlideDown can match the
                            // selected chip back to its sortingValue entry.
                            tag = type.Value
                            text = type.Name
                            backgroundResource = R.drawable.button_white
                            setPadding(context.dip(10), context.dip(10), context.dip(10), context.dip(10))
                            textSize = 16f
                            textColorResource = R.color.movie_subtitle
                            gravity = Gravity.CENTER
                            bold()
                            this.isSelectedTextView = type.IsSelected

                            select(this.isSelectedTextView)

                            // The whole group is cleared before this chip is toggled, so earlier
                            // selections in the same group do not remain selected.
                            setOnClickListener {
                                clearAllGroup(dataBinding.sortingFlow)
                                select(!this.isSelectedTextView)
                            }
                        })
                    }
                }

                with(dataBinding.filtersTitle) {
                    show(filtersValue.isNotEmpty())
                }

                with(dataBinding.filtersFlow) {
                    show(filtersValue.isNotEmpty())

                    filtersValue.forEach { filter ->
                        addView(SelectedTextView(context).apply {
                            tag = filter.Value
                            text = filter.Name
                            backgroundResource = R.drawable.button_white
                            setPadding(context.dip(10), context.dip(10), context.dip(10), context.dip(10))
                            textSize = 16f
                            textColorResource = R.color.movie_subtitle
                            gravity = Gravity.CENTER
                            bold()
                            this.isSelectedTextView = filter.IsSelected

                            select(this.isSelectedTextView)

                            setOnClickListener {
                                clearAllGroup(dataBinding.filtersFlow)
                                select(!this.isSelectedTextView)
                            }
                        })
                    }
                }

                with(dataBinding.saveFilter) {
                    // The checkbox only starts from needSaveFilters; onSlideDown reports the
                    // checkbox's state, not this field.
                    isChecked = needSaveFilters
                }

                dataBinding.show.setOnClickListener {
                    needAction = true
                    viewModel?.navigationController?.goBack()
                }

                return uiView
            }
        }
        return null
    }

    fun observe() {
        val viewModel = viewModel
    }

    /**
     * Only SelectedTextView children are deselected; any other child view is skipped.
     */
    fun clearAllGroup(flowLayout: FlowLayout) {
        flowLayout.children.forEach { element ->
            if (element is SelectedTextView) {
                element.select(false)
            }
        }
    }

    /**
     * Runs on slide-down and reports a result only after the show button was used.
     */
    override fun onSlideDown() {

        if (!needAction) return

        binding?.let { dataBinding ->

            val filterType = dataBinding.sortingFlow.children.find { element ->
                (element as SelectedTextView).isSelectedTextView
            }?.tag

            // The match is by Value: a chip tagged with Value X yields the first sortingValue
            // entry whose Value equals X, or null if there is none.
            val sortingFilter = sortingValue.find { it.Value == filterType }

            val filterTag = dataBinding.filtersFlow.children.find { element ->
                (element as SelectedTextView).isSelectedTextView
            }?.tag

            val filter = filtersValue.find { it.Value == filterTag }

            val saveFilter = dataBinding.saveFilter.isChecked

            (parentFragment as? KinoWrapContentDialogFragment)?.let { parentFragment ->
                val intent = Intent()
                // Gson writes a null selection as the JSON text "null", so the extra is still
                // present.
                intent.putExtra("sortingType", Gson().toJson(sortingFilter))
                intent.putExtra("filter", Gson().toJson(filter))
                intent.putExtra("needSaveFilter", saveFilter)
                parentFragment.onDataResult(intent)
            }

        }
    }

    override fun getUI(): Int {
        return R.layout.fragment_filter
    }

}

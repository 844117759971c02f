/*
 * Shows movie suggestions for a search query in a RecyclerView hosted by a parent
 * SearchDialogFragment. onCreateView builds the view only once: it sets up an adapter whose bind
 * handles real movie rows and an empty placeholder, registers observers, then asks the view model
 * for default movies or for results of the parent's query. The view model's isClean, isSuccess and
 * isLoading LiveData then drive the adapter, clearing it, filling it or passing it a loading item.
 * setQuery lets the parent rerun the search, and both click handlers share the isTouch flag to
 * drop repeated taps.
 */
package com.renralin.mvvm.main.search.movie

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.databinding.FragmentSearchMovieBinding
import com.renralin.databinding.ItemBaseEmptyBinding
import com.renralin.databinding.ItemPrompterMovieBinding
import com.renralin.extentions.cacheBackdrop
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.performance
import com.renralin.extentions.timeout
import com.renralin.model.PrompterMovie
import com.renralin.mvvm.main.base.BaseAdapter
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.search.SearchDialogFragment

class SearchMovieFragment : BaseFragment<SearchMovieViewModel, FragmentSearchMovieBinding>() {
    override fun getViewModelClass() = SearchMovieViewModel::class.java

    override fun getUI() = R.layout.fragment_search_movie


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return viewModel?.let {
            // When the view already exists, it is returned as is, so the adapter, listeners and
            // first fetch are not set up again; with a null viewModel the whole method returns
            // null.
            if (uiView != null) return@let uiView
            uiView = binding?.root
            // Read once and captured by the bind closure, so every image size in this adapter uses
            // the same setting.
            val isPerformanceEnable = it.isPerformanceEnable()

            binding?.let { binding ->
                binding.viewModel = it
                binding.rv.apply {
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context)
                    adapter = object : BaseAdapter<PrompterMovie, ItemPrompterMovieBinding>() {
                        override val layout = R.layout.item_prompter_movie

                        override fun bind(entity: PrompterMovie, binding: ViewDataBinding, position: Int) {
                            // The binding class picks the branch: movie rows and the empty
                            // placeholder each get their own handling. Any other binding only
                            // reaches executePendingBindings.
                            when (binding) {
                                is ItemPrompterMovieBinding -> {
                                    binding.movie = entity
                                    // The displayed image URL is Backdrop followed by
                                    // "<w>x<h>.jpg", with both sides taken from 40.performance;
                                    // the second argument is the colour string passed to
                                    // loadMovieWithColor.
                                    binding.image.loadMovieWithColor(
                                        "${entity.Backdrop}${40.performance(isPerformanceEnable)}x${40.performance(
                                            isPerformanceEnable
                                        )}.jpg", "#cccccc"
                                    )
                                    // Poster at 90x136 and backdrop at 320x168, both passed
                                    // through performance, are only handed to cacheBackdrop. Only
                                    // the 40x40 backdrop is shown in this row.
                                    binding.image.context.cacheBackdrop("${entity.Poster}${90.performance(isPerformanceEnable)}x${136.performance(isPerformanceEnable)}.jpg")
                                    binding.image.context.cacheBackdrop("${entity.Backdrop}${320.performance(isPerformanceEnable)}x${168.performance(isPerformanceEnable)}.jpg")
                                    binding.root.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            // The first tap sets isTouch, and timeout clears it
                                            // after 1000 ms. Any tap in that window returns here
                                            // without navigating.
                                            if (isTouch) return
                                            isTouch = true
                                            this@apply.context?.timeout({
                                                isTouch = false
                                            }, 1000L)
                                            (parentFragment as? SearchDialogFragment)?.apply {
                                                hideKeyboard()
                                            }
                                            it.networkHelper.isAutoplay()
                                            // Opens the movie's Link, then logs the event with the
                                            // view model's oldQuery and the label "Movie".
                                            it.navigationController.openURL(entity.Link)
                                            it.mixpanelHelper.Prompter_text_changed(
                                                it.oldQuery,
                                                "Movie"
                                            )
                                        }
                                    })
                                }
                                is ItemBaseEmptyBinding -> {
                                    // ORing the flag adds the underline and keeps the other paint
                                    // flags.
                                    binding.visit.paintFlags = binding.visit.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                    binding.visit.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(view: View?) {
                                            if (isTouch) return
                                            isTouch = true
                                            this@apply.context?.timeout({
                                                isTouch = false
                                            }, 1000L)
                                            (parentFragment as? SearchDialogFragment)?.apply {
                                                this.hideKeyboard()
                                            }
                                            viewModel?.navigationController?.goToHelp("Search movie", null, null, null, null, null, null, null, false, false, false)
                                        }
                                    })
                                }
                            }
                            // Applies the bound values now rather than on the next frame, so a
                            // recycled row does not briefly show its previous item.
                            binding.executePendingBindings()
                        }
                    }
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // Any scroll state change, including the start of a drag, hides the
                        // parent's keyboard.
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            (parentFragment as? SearchDialogFragment)?.apply {
                                hideKeyboard()
                            }
                        }
                    })
                }
            }


            // Observers are registered before the first fetch below.
            observe()

            // With no SearchDialogFragment parent the query is empty, so default movies are
            // loaded.
            val query = (parentFragment as? SearchDialogFragment)?.query ?: ""
            if (query.isEmpty()) {
                it.getDefaultMovies()
            } else {
                it.getMovies(query)
            }
            uiView
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner. isClean clears the adapter, and a null
     * isSuccess value is ignored. An empty result list is replaced by one placeholder item, so the
     * adapter never gets an empty list from here. isLoading calls load only when it is true.
     */
    fun observe() {
        viewModel?.isClean?.observe(viewLifecycleOwner, Observer {
            (binding?.rv?.adapter as? BaseAdapter<PrompterMovie, *>)?.apply {
                clean()
            }
        })
        viewModel?.isSuccess?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (binding?.rv?.adapter as? BaseAdapter<PrompterMovie, *>)?.apply {
                    // An empty result is shown as a single placeholder item of type 0
                    setData(if (it.isEmpty()) mutableListOf(PrompterMovie().apply {
                        type = 0
                    }) else it)
                }
            }
        })
        viewModel?.isLoading?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                (binding?.rv?.adapter as? BaseAdapter<PrompterMovie, *>)?.apply {
                    // The loading item uses type -1, which is distinct from the type 0 empty
                    // placeholder.
                    load(PrompterMovie().apply {
                        type = -1
                    })
                }
            }
        })
    }

    /**
     * Unlike onCreateView, this always calls getMovies, even for an empty query.
     */
    fun setQuery(query: String) {
        viewModel?.getMovies(query)
    }
}

/*
 * Shows user search results in a list hosted inside a SearchDialogFragment parent. onCreateView
 * builds the view once: it sets up the adapter and a scroll listener, subscribes to the view
 * model, and then fetches either default users or users for the parent's current query. The
 * observers clear the adapter, replace its data, or add a loading item to it. The parent can call
 * setQuery to search again. One shared isTouch flag guards every click handler.
 */
package com.renralin.mvvm.main.search.user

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
import com.renralin.databinding.FragmentSearchUserBinding
import com.renralin.databinding.ItemBaseEmptyBinding
import com.renralin.databinding.ItemPrompterUserBinding
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.performance
import com.renralin.extentions.timeout
import com.renralin.model.PrompterUser
import com.renralin.mvvm.main.base.BaseAdapter
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.search.SearchDialogFragment

class SearchUserFragment : BaseFragment<SearchUserViewModel, FragmentSearchUserBinding>() {

	override fun getViewModelClass(): Class<SearchUserViewModel> {
		return SearchUserViewModel::class.java
	}

	override fun getUI(): Int = R.layout.fragment_search_user

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// Reuses the view built earlier, so the adapter, the listeners, the observers and the
		// first fetch are set up only on the first call.
		if (uiView != null) return uiView
		viewModel?.let { vm ->
			val isPerformance = vm.isPerformanceEnable()
			uiView = binding?.root
			binding?.let { it ->
				it.viewModel = vm
				it.rv.apply {
					layoutManager = LinearLayoutManager(context)
					adapter = object : BaseAdapter<PrompterUser, ItemPrompterUserBinding>() {
						override val layout: Int = R.layout.item_prompter_user
						override fun bind(entity: PrompterUser, binding: ViewDataBinding, position: Int) {
							if (binding is ItemPrompterUserBinding) {
								binding.user = entity
								// The avatar URL is the Avatar value followed by "<w>x<h>.jpg",
								// where both sides come from 100.performance(isPerformance).
								binding.image.loadUserCircle("${entity.Avatar}${100.performance(isPerformance)}x${100.performance(isPerformance)}" + ".jpg")
								binding.root.setOnClickListener {
									// The first tap sets isTouch, and timeout clears it after 1000
									// ms. Any tap on any row during that second is ignored.
									if (!isTouch) {
										isTouch = true
										context?.timeout({ isTouch = false }, 1000)
										val search = parentFragment as? SearchDialogFragment
										search?.hideKeyboard()
										vm.mixpanelHelper.Prompter_text_changed(vm.oldQuery,"User")
										entity.Link?.let {
											vm.navigationController.openURL(it)
										}
									}
								}
							} else if (binding is ItemBaseEmptyBinding) {
								// Rows bound as ItemBaseEmptyBinding get underlined visit text
								// that opens the FAQ deep link.
								binding.visit.paintFlags = binding.visit.paintFlags or Paint.UNDERLINE_TEXT_FLAG
								binding.visit.setOnClickListener {
									if (!isTouch) {
										isTouch = true
										context?.timeout({ isTouch = false }, 1000)
										val search = parentFragment as? SearchDialogFragment
										search?.hideKeyboard()
										vm.navigationController.openURL(context?.resources?.getString(R.string.deeplink) + "://page/faq")
									}
								}
							}
							// Applies the binding values at once instead of on the next frame, so
							// the recycled row shows this entity straight away.
							binding.executePendingBindings()
						}
					}
					addOnScrollListener(object : RecyclerView.OnScrollListener() {
						// Any change of scroll state, including a stop, hides the dialog's
						// keyboard.
						override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
							val search = parentFragment as? SearchDialogFragment
							search?.hideKeyboard()
						}
					})
				}
			}
			observe()

			// A missing parent or an empty query falls back to the default user list.
			val query = (parentFragment as? SearchDialogFragment)?.query ?: ""
			if (query.isEmpty()) {
				vm.getDefaultUsers()
			} else {
				vm.getUsers(query)
			}
			return uiView
		}
		return null
	}

	@Suppress("UNCHECKED_CAST")
	fun observe() {
		// Each isClean emission empties the adapter.
		viewModel?.isClean?.observe(viewLifecycleOwner, Observer {
			(binding?.rv?.adapter as? BaseAdapter<*, *>)?.clean()
		})
		viewModel?.isSuccess?.observe(viewLifecycleOwner, Observer { users ->
			users?.let {
				var list = it
				(binding?.rv?.adapter as? BaseAdapter<PrompterUser, *>)?.apply {
					// An empty result is shown as a single placeholder item
					if (list.isEmpty()) {
						list = mutableListOf(PrompterUser().apply { type = 0 })
					}
					setData(list)
				}
			}
		})
		// While loading, an item with type -1 is passed to the adapter's load.
		viewModel?.isLoading?.observe(viewLifecycleOwner, Observer {
			if (it == true) {
				(binding?.rv?.adapter as? BaseAdapter<PrompterUser, *>)?.let { adapter ->
					adapter.load(PrompterUser().apply { type = -1 })
				}
			}
		})
	}

	/**
	 * Does nothing if the view model is null.
	 */
	fun setQuery(query: String) {
		viewModel?.getUsers(query)
	}
}

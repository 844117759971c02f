/*
 * Shows the users a ticket can be shared with and lets each one be added to or removed from the
 * ticket's shares. The ticket arrives as JSON in the arguments and is stored on the view model,
 * and the first load runs either the default list or a search for the parent dialog's query.
 * Observers on the view model's state LiveData replace the adapter contents, either with users or
 * with one placeholder row whose type picks a load, empty, error, timeout, no-internet or
 * exception layout. A tap on a row's button starts a share or unshare call that carries the row's
 * adapter position, and the result LiveData use that position to update the row's visible view
 * holder. setupRecyclerView must run before shareAdapter is read, because every list update goes
 * through shareAdapter.
 */
package com.renralin.mvvm.main.ticket.share_tabs.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.FragmentShareUsersBinding
import com.renralin.databinding.ItemBaseEmptyBinding
import com.renralin.databinding.ItemBaseErrorBinding
import com.renralin.databinding.ItemBaseExceptionBinding
import com.renralin.databinding.ItemBaseNoInternetBinding
import com.renralin.databinding.ItemBaseTimeoutBinding
import com.renralin.databinding.ItemTicketShareUserBinding
import com.renralin.extentions.changeColor
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.performance
import com.renralin.extentions.show
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.timeout
import com.renralin.extentions.visible
import com.renralin.model.PrompterUser
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseAdapter
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.mvvm.main.ticket.share_tabs.ShareTabsDialogFragment

class ShareTicketUsersFragment : BaseFragment<ShareTicketUsersViewModel, FragmentShareUsersBinding>() {

    override fun getUI(): Int =
        R.layout.fragment_share_users

    override fun getViewModelClass() = ShareTicketUsersViewModel::class.java

    /**
     * Holds the adapter that setupRecyclerView installs, read back by onCreateView; it stays null
     * until then, so any list update sent before that point is dropped.
     */
    var shareAdapter: BaseAdapter<PrompterUser, ItemTicketShareUserBinding>? = null
    var ticket: YourTickets? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // observe runs before the cached-view check, so registration also happens on passes that
        // return the earlier view.
        observe()

        viewModel?.let { viewModel ->

            if (uiView != null) return uiView

            uiView = binding?.root

            arguments?.apply {
                // bind compares the ticket's SharedWithUsers with every row, so the ticket must be
                // stored here before any user rows are bound.
                viewModel.ticket = Gson().fromJson(getString("ticket"), YourTickets::class.java)
            }

            binding?.run {
                this.viewModel = viewModel
                // The adapter is created here and read back just below, so this call has to come
                // first.
                setupRecyclerView(rv, viewModel)
            }

            shareAdapter = binding?.rv?.adapter as? BaseAdapter<PrompterUser, ItemTicketShareUserBinding>

            // Until the first result arrives, the list holds one row typed Load, which the adapter
            // shows as the loading layout.
            shareAdapter?.setData(listOf(PrompterUser().apply { type = BaseAdapter.State.Load.state }))

            // The search text is kept on the parent ShareTabsDialogFragment; if there is no such
            // parent, the query falls back to empty.
            var query = (parentFragment as? ShareTabsDialogFragment)?.query ?: ""

            // For example, a query of "" calls getDefaultUsers, and a query of "ann" calls
            // searchUsers("ann").
            when {
                query.isEmpty() -> viewModel.getDefaultUsers()
                else -> viewModel.searchUsers(query)
            }

            return uiView

        }

        // Reached only when no view model exists, in which case no view is created.
        return null
    }

    fun observe() {

        viewModel?.let { viewModel ->

            context?.let { ctx ->

                // global
                viewModel.apply {
                    // Every state except success replaces the whole list with a single
                    // PrompterUser whose type selects the matching state row, so the users shown
                    // before are discarded.
                    loadingState.observe(viewLifecycleOwner, Observer {
                        shareAdapter?.setData(listOf(PrompterUser().apply {
                            type = BaseAdapter.State.Load.state
                        }))
                    })
                    successState.observe(viewLifecycleOwner, Observer {
                        it?.let { listUsers ->
                            shareAdapter?.setData(listUsers)
                        }
                    })
                    emptyState.observe(viewLifecycleOwner, Observer {
                        shareAdapter?.setData(listOf(PrompterUser().apply {
                            type = BaseAdapter.State.Empty.state
                        }))
                    })
                    noInternetState.observe(viewLifecycleOwner, Observer {
                        shareAdapter?.setData(listOf(PrompterUser().apply {
                            type = BaseAdapter.State.NoInternet.state
                        }))
                    })
                    timeoutState.observe(viewLifecycleOwner, Observer {
                        shareAdapter?.setData(listOf(PrompterUser().apply {
                            type = BaseAdapter.State.Timeout.state
                        }))
                    })
                    errorState.observe(viewLifecycleOwner, Observer { errorText ->
                        val message = errorText ?: ""
                        // A null or empty error text leaves the current list alone instead of
                        // showing a blank error row.
                        if (message.isEmpty()) return@Observer
                        shareAdapter?.setData(listOf(PrompterUser().apply {
                            type = BaseAdapter.State.Error.state
                            ErrorMessage = message
                        }))
                    })
                    exceptionState.observe(viewLifecycleOwner, Observer {
                        shareAdapter?.setData(listOf(PrompterUser().apply {
                            type = BaseAdapter.State.Exception.state
                        }))
                    })
                }

                // The share-result LiveData show a one-button dialog instead of changing the list,
                // so the users stay visible after a failed share.
                viewModel.isNoInternetOnShare.observe(viewLifecycleOwner, Observer {
                    // A null value is skipped, so clearing the LiveData to null does not open a
                    // dialog.
                    it ?: return@Observer
                    AlertDialog.Builder(ctx).apply {
                        setMessage(R.string.check_your_connection)
                        setPositiveButton(R.string.close) { _, _ -> }
                        create()
                        show().apply {
                            setTextColorAccent(this)
                        }
                    }
                })
                viewModel.isTimeoutOnShare.observe(viewLifecycleOwner, Observer {
                    it ?: return@Observer
                    AlertDialog.Builder(ctx).apply {
                        setMessage(R.string.Timeout)
                        setPositiveButton(R.string.close) { _, _ -> }
                        create()
                        show().apply {
                            setTextColorAccent(this)
                        }
                    }
                })

                viewModel.isErrorOnShare.observe(viewLifecycleOwner, Observer {
                    // A null or empty error message falls back to the generic Something_went_wrong
                    // text.
                    val message = if (it.isNullOrEmpty()) resources.getString(R.string.Something_went_wrong) else it
                    AlertDialog.Builder(ctx).apply {
                        setMessage(message)
                        setPositiveButton(R.string.close) { _, _ -> }
                        create()
                        show().apply {
                            setTextColorAccent(this)
                        }
                    }
                })

                // The value is the adapter position sent with shareTicket or unshareTicket. If
                // that row is off screen, findViewHolderForAdapterPosition returns null and
                // nothing changes until the row is bound again.
                viewModel.isSuccessShare.observe(viewLifecycleOwner, Observer {
                    it?.let { position ->
                        binding?.rv?.findViewHolderForAdapterPosition(position)?.let {
                            if (it is BaseAdapter<*, *>.BaseViewHolder){
                                (it.binding as? ItemTicketShareUserBinding)?.let { b ->
                                    val user = b.user
                                    b.load.gone()
                                    // The label comes from the bound user's IsSelected flag, which
                                    // the view model is expected to have changed by the time this
                                    // fires; a null user counts as not shared.
                                    val isShared = user?.IsSelected ?: false
                                    b.send.apply {
                                        if (isShared){
                                            text = resources.getString(R.string.Added)
                                            setTextColor(context.getColorAccent())
                                        }else{
                                            text = resources.getString(R.string.Add)
                                            setTextColor(ContextCompat.getColor(b.send.context, R.color.white))
                                        }
                                        background = if (isShared) ContextCompat.getDrawable(b.send.context, R.drawable.button_transparent_with_gray_border) else context.getButtonAccent()
                                    }
                                }
                            }
                        }
                    }
                })

                // Stops the spinner and puts the label and text color back to match IsSelected,
                // but leaves the button background as it was.
                viewModel.cancelLoadShare.observe(viewLifecycleOwner, Observer {
                    it?.let { position ->
                        binding?.rv?.findViewHolderForAdapterPosition(position)?.let {
                            if (it is BaseAdapter<*, *>.BaseViewHolder){
                                (it.binding as? ItemTicketShareUserBinding)?.let { b ->
                                    val user = b.user
                                    b.load.gone()
                                    if (user?.IsSelected == true){
                                        b.send.text = resources.getString(R.string.Added)
                                        b.send.setTextColor(b.send.context.getColorAccent())
                                    }else{
                                        b.send.text = resources.getString(R.string.Add)
                                        b.send.setTextColor(ContextCompat.getColor(b.send.context, R.color.white))
                                    }
                                }
                            }
                        }
                    }
                })

            }

        }

    }

    private fun setupRecyclerView(rv: RecyclerView, viewModel: ShareTicketUsersViewModel) {
        rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                object : BaseAdapter<PrompterUser, ItemTicketShareUserBinding>() {
                    override val layout: Int = R.layout.item_ticket_share_user

                    override fun bind(entity: PrompterUser, binding: ViewDataBinding, position: Int) {
                        when (binding) {
                            is ItemTicketShareUserBinding -> {
                                binding.apply {

                                    // The performance flag is passed into the same size value for
                                    // both image dimensions, which gives an avatar URL of the form
                                    // Avatar + size + "x" + size + ".jpg".
                                    val enable = viewModel.isPerformanceEnable()
                                    this.user = entity

                                    image.loadUserCircle("${entity.Avatar}${100.performance(enable)}x${100.performance(enable)}.jpg")

                                    phone.show(!entity.Phone.isNullOrEmpty())

                                    val ticket = viewModel.ticket
                                    // A ticket without a SharedWithUsers list counts as shared
                                    // with nobody, so every row shows Add.
                                    val isShared = ticket?.SharedWithUsers ?: arrayListOf()
                                    val user = isShared.find {
                                        it.Id == entity.Id
                                    }
                                    // IsSelected is worked out again on every bind from the
                                    // ticket's shared list, matched by Id, so the ticket's list
                                    // decides the state and any earlier flag on the entity is
                                    // overwritten.
                                    if (user != null) {
                                        load.gone()
                                        send.apply {
                                            text = resources.getString(R.string.Added)
                                            setTextColor(context.getColorAccent())
                                        }
                                        entity.IsSelected = true
                                    } else {
                                        load.gone()
                                        send.apply {
                                            text = resources.getString(R.string.Add)
                                            setTextColor(ContextCompat.getColor(send.context, R.color.white))
                                        }
                                        entity.IsSelected = false
                                    }
                                    // A shared row gets the transparent bordered background, and
                                    // an unshared row gets the accent button background.
                                    send.background = if (entity.IsSelected) send.context.getDrawableCompat(R.drawable.button_transparent_with_gray_border) else send.context.getButtonAccent()

                                    send.setOnClickListener {
                                        // isTouch blocks taps on the button for 1000 ms after each
                                        // accepted tap, because the timeout callback is what
                                        // clears it.
                                        if (isTouch) return@setOnClickListener
                                        isTouch = true
                                        context?.let {
                                            it.timeout({
                                                isTouch = false
                                            }, 1000L)
                                        }
                                        // IsLoading stops a second request for a row whose earlier
                                        // request is still running. While loading, the label is
                                        // cleared and the spinner shows in its place.
                                        if (!entity.IsLoading) {
                                            entity.IsLoading = true
                                            send.text = ""
                                            load.visible()
                                            // An unshared user is shared with a white spinner, and
                                            // a shared user is unshared with an accent spinner.
                                            // The position goes with the call so the result
                                            // observers can find this row.
                                            if (!entity.IsSelected) {
                                                load.changeColor(R.color.white)
                                                viewModel.shareTicket(entity, position)
                                            } else {
                                                load.changeColorCompat(rv.context.getColorAccent())
                                                viewModel.unshareTicket(entity, position)
                                            }
                                        }
                                    }

                                    // A tap elsewhere on the row opens the user's Link, and
                                    // nothing happens when the link is null or empty.
                                    root.setOnClickListener {
                                        (entity.Link ?: "").apply {
                                            if (isNotEmpty()) {
                                                viewModel.navigationController.openURL(this)
                                            }
                                        }
                                    }

                                }
                            }
                            is ItemBaseErrorBinding -> {
                                (entity.ErrorMessage ?: "").apply {
                                    // The error row shows the text that the errorState observer
                                    // put on the placeholder entity.
                                    binding.title.text = this
                                    binding.visit.setOnClickListener {
                                        hideKeyboard()
                                        viewModel.navigationController.goToHelp("Share ticket")
                                    }
                                    // Retry repeats the last query that the view model kept in
                                    // oldQuery, not the text currently typed in the parent.
                                    binding.button.setOnClickListener {
                                        tryAgain(viewModel.oldQuery)
                                    }
                                }
                            }
                            is ItemBaseNoInternetBinding -> {
                                binding.apply {
                                    visit.setOnClickListener {
                                        hideKeyboard()
                                        viewModel.navigationController.goToHelp("Share ticket")
                                    }
                                    button.setOnClickListener {
                                        tryAgain(viewModel.oldQuery)
                                    }
                                }
                            }
                            is ItemBaseTimeoutBinding -> {
                                binding.apply {
                                    visit.setOnClickListener {
                                        hideKeyboard()
                                        viewModel.navigationController.goToHelp("Share ticket")
                                    }
                                    button.setOnClickListener {
                                        tryAgain(viewModel.oldQuery)
                                    }
                                }
                            }
                            is ItemBaseExceptionBinding -> {
                                binding.apply {
                                    visit.setOnClickListener {
                                        hideKeyboard()
                                        viewModel.navigationController.goToHelp("Share ticket")
                                    }
                                    button.setOnClickListener {
                                        tryAgain(viewModel.oldQuery)
                                    }
                                }
                            }
                            is ItemBaseEmptyBinding -> {
                                binding.visit.setOnClickListener {
                                    hideKeyboard()
                                    viewModel.navigationController.goToHelp("Share ticket")
                                }
                            }
                        }
                        // Applies the data-binding changes at once, so a recycled row never shows
                        // the previous entity's values for a frame.
                        binding.executePendingBindings()
                    }

                }
            // Any change in scroll state, including the start of a drag, hides the keyboard.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    hideKeyboard()
                }
            })
        }
    }

    /**
     * Called when the search text changes. It runs a search on the view model and does nothing
     * while there is no view model.
     */
    fun setQuery(query: String) {
        viewModel?.let {
            it.searchUsers(query)
        }
    }

    /**
     * Called by the retry buttons of the state rows with viewModel.oldQuery, and it does nothing
     * while there is no view model.
     */
    fun tryAgain(query: String) {
        viewModel?.apply {
            tryAgain(query)
        }
    }

    /**
     * Opens the keyboard for the layout root, and only when both the binding and a context exist.
     */
    fun showKeyboard() {
        binding?.run {
            root?.let {
                context?.apply {
                    showKeyboard(it)
                }
            }
        }
    }

    /**
     * Hides the keyboard for the activity's focused view, and does nothing when no view has focus
     * or the fragment has no activity.
     */
    fun hideKeyboard() {
        binding?.apply {
            if (root != null) {
                activity?.apply {
                    val view = this.currentFocus
                    if (view != null) {
                        context?.apply {
                            hideKeyboard(view)
                        }
                    }
                }
            }
        }
    }

}

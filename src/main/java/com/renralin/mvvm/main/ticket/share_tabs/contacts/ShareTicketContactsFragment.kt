/*
 * Lists the device's phone contacts so the ticket passed in the arguments can be shared with or
 * unshared from each person. onCreateView parses the ticket into the view model, builds the list
 * adapter with one entry of type -1, then calls setQuery. setQuery loads contacts through
 * getContactList on the first call and reuses the view model's cached contacts after that, then
 * filters them by prefix. A row tap calls shareTicket or unshareTicket on the view model with the
 * row position, and the LiveData results are handled in observe() by showing dialogs or refreshing
 * that row. onDestroyView nulls those LiveData values so a recreated view does not replay old
 * results.
 */
package com.renralin.mvvm.main.ticket.share_tabs.contacts

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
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
import com.renralin.databinding.FragmentShareContactsBinding
import com.renralin.databinding.ItemBaseEmptyBinding
import com.renralin.databinding.ItemTicketShareUserBinding
import com.renralin.extentions.changeColor
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.timeout
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.PrompterUser
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseAdapter
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.mvvm.main.ticket.share_tabs.ShareTabsDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareTicketContactsFragment : BaseFragment<ShareTicketContactsViewModel, FragmentShareContactsBinding>() {

    override fun getUI(): Int = R.layout.fragment_share_contacts

    /**
     * The same object as binding.rv.adapter, kept typed so setQuery can replace its data; null
     * until onCreateView has built the list.
     */
    var shareAdapter : BaseAdapter<PrompterUser, ItemTicketShareUserBinding>? = null

    @Inject
    internal lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun getViewModelClass(): Class<ShareTicketContactsViewModel> =
        ShareTicketContactsViewModel::class.java

    /**
     * observe() runs on every call, before the cached-view check, so each new view lifecycle gets
     * its own observers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        observe()
        // A cached view is returned as is, so the ticket, adapter and initial query are set up
        // only the first time.
        if (uiView != null) return uiView
        binding?.let { binding ->
            viewModel?.let { viewModel ->
                context?.let { context ->
                    arguments?.let {
                        // The ticket arrives as JSON under the "ticket" key; when there are no
                        // arguments, the view model keeps whatever ticket it already had.
                        viewModel.ticket = Gson().fromJson(it.getString("ticket"), YourTickets::class.java)
                    }
                    binding.rv.apply {
                        layoutManager = LinearLayoutManager(this.context)
                        adapter = object : BaseAdapter<PrompterUser, ItemTicketShareUserBinding>() {

                            override val layout: Int = R.layout.item_ticket_share_user

                            // Handles two row kinds: a contact row with an add/added button, and
                            // an empty row whose button leads to help.
                            override fun bind(entity: PrompterUser, binding: ViewDataBinding, position: Int) {
                                when (binding) {
                                    is ItemTicketShareUserBinding -> {
                                        binding.user = entity
                                        // A missing avatar becomes an empty string before it is
                                        // passed to loadUserCircle.
                                        val avatar = entity.Avatar ?: ""
                                        binding.image.loadUserCircle(avatar)
                                        binding.load.gone()
                                        binding.send.apply {
                                            if (entity.IsSelected) {
                                                text = resources.getString(R.string.Added)
                                                setTextColor(context.getColorAccent())
                                                background = ContextCompat.getDrawable(context, R.drawable.button_transparent_with_gray_border)
                                            } else {
                                                text = resources.getString(R.string.Add)
                                                setTextColor(ContextCompat.getColor(context, R.color.white))
                                                background = context.getButtonAccent()
                                            }
                                        }
                                        // The button above follows the entity's current
                                        // selection, so a rebound row keeps its state.
                                        binding.send.setOnClickListener {
                                            // After an accepted tap, isTouch stays set for 1000
                                            // ms, so further taps on any row within that window
                                            // are ignored.
                                            if (!isTouch) {
                                                isTouch = true
                                                this@apply.context?.timeout({
                                                    isTouch = false
                                                }, 1000L)
                                                // IsLoading stops a second request for the same
                                                // contact while one is pending; this code only sets
                                                // it.
                                                if (!entity.IsLoading) {
                                                    entity.IsLoading = true
                                                    binding.send.text = ""
                                                    binding.load.visible()
                                                    // The current selection chooses the request: an
                                                    // unselected contact is shared, with a white spinner
                                                    // on the accent button, and a selected one is
                                                    // unshared, with an accent spinner on the bordered
                                                    // button. The position is sent so the result can be
                                                    // matched back to this row in observe().
                                                    if (!entity.IsSelected) {
                                                        binding.load.changeColor(R.color.white)
                                                        viewModel.shareTicket(entity, position)
                                                    } else {
                                                        binding.load.changeColorCompat(this@apply.context.getColorAccent())
                                                        viewModel.unshareTicket(entity, position)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    is ItemBaseEmptyBinding -> {
                                        // The empty row's button hides the keyboard and opens help
                                        // with the "Share ticket" topic.
                                        binding.visit.setOnClickListener {
                                            this@apply.hideKeyboard()
                                            viewModel.navigationController.goToHelp("Share ticket")
                                        }
                                    }
                                }
                                // Applies the new user variable at once, so a recycled row does
                                // not show the previous entity's data for a frame.
                                binding.executePendingBindings()
                            }
                        }
                        // Any change in scroll state, such as the start of a drag, hides the
                        // keyboard.
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                this@apply.hideKeyboard()
                            }
                        })
                    }
                    // The cast cannot fail, because the adapter was created just above with these
                    // type arguments.
                    shareAdapter = binding.rv.adapter as? BaseAdapter<PrompterUser, ItemTicketShareUserBinding>
                    // The list starts with a single entry of type -1 until setQuery replaces the
                    // data.
                    shareAdapter?.setData(listOf(PrompterUser().apply { type = -1 }))
                    uiView = binding.root
                    // The first filter comes from the parent dialog's query, or is empty when the
                    // parent is not a ShareTabsDialogFragment.
                    val query = (parentFragment as? ShareTabsDialogFragment)?.query ?: ""
                    setQuery(query)
                    return uiView
                }
            }
        }
        // Reached only when the binding, view model or context is missing.
        return null
    }

    /**
     * LiveData hands its last value to new observers. Setting each value to null means the
     * observers of a recreated view receive null and ignore it, instead of showing an old dialog
     * again or updating a row.
     */
    override fun onDestroyView() {
        viewModel?.isNoInternetOnShare?.value = null
        viewModel?.isTimeoutOnShare?.value = null
        viewModel?.isErrorOnShare?.value = null
        viewModel?.isSuccessShare?.value = null
        viewModel?.cancelLoadShare?.value = null
        super.onDestroyView()
    }

    /**
     * Each LiveData drives one UI reaction. The share results carry the adapter position of the
     * row they belong to.
     */
    fun observe() {
        viewModel?.apply {
            isNoInternetOnShare.observe(viewLifecycleOwner, Observer {
                // Null is the cleared state set in onDestroyView.
                if (it == null) return@Observer
                context?.let {
                    AlertDialog.Builder(it).apply {
                        setMessage(R.string.check_your_connection)
                        setPositiveButton(R.string.close) { _, _ -> }
                        create()
                        val dialog = show()
                        dialog.setTextColorAccent()
                    }
                }
            })

            isTimeoutOnShare.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                context?.let {
                    AlertDialog.Builder(it).apply {
                        setMessage(R.string.Timeout)
                        setPositiveButton(R.string.close) { _, _ -> }
                        create()
                        val dialog = show()
                        dialog.setTextColorAccent()
                    }
                }
            })

            // The dialog shows the user's ErrorMessage, or a generic message when it is null or
            // empty. Its positive button opens an SMS to that user instead.
            isErrorOnShare.observe(viewLifecycleOwner, Observer { user ->
                context?.let { context ->
                    user?.let {
                        var message = user.ErrorMessage
                        if (message.isNullOrEmpty()) {
                            message = resources.getString(R.string.Something_went_wrong)
                        }
                        AlertDialog.Builder(context).apply {
                            setMessage(message)
                            setPositiveButton(R.string.Send_SMS) { _, _ ->
                                user.let {
                                    // A missing phone becomes "", which sendSMS ignores, so the
                                    // button then does nothing.
                                    sendSMS(it.Phone ?: "", it.Name ?: "")
                                }
                            }
                            setNegativeButton(R.string.close) { _, _ -> }
                            create()
                            val dialog = show()
                            dialog.setTextColorAccent()
                        }
                    }
                }
            })

            // The label is redrawn from user.IsSelected as it stands when the value arrives, so
            // the row shows whatever state the view model left on the entity.
            isSuccessShare.observe(viewLifecycleOwner, Observer {
                it?.let { position ->
                    val holder = binding?.rv?.findViewHolderForAdapterPosition(position)
                    when (holder) {
                        is BaseAdapter<*, *>.BaseViewHolder -> {
                            when (val binding = holder.binding) {
                                is ItemTicketShareUserBinding -> {
                                    val user = binding.user
                                    binding.load.gone()
                                    binding.send.apply {
                                        val isSelected = user?.IsSelected ?: false
                                        if (isSelected) {
                                            text = resources.getString(R.string.Added)
                                            setTextColor(context.getColorAccent())
                                        } else {
                                            text = resources.getString(R.string.Add)
                                            setTextColor(ContextCompat.getColor(context, R.color.white))
                                        }
                                        background = if (isSelected) {
                                            ContextCompat.getDrawable(context, R.drawable.button_transparent_with_gray_border)
                                        } else {
                                            context.getButtonAccent()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // Hides the spinner and restores only the text and its color, leaving the background
            // as it was. A selected row gets black text here, while bind uses the accent color.
            cancelLoadShare.observe(viewLifecycleOwner, Observer {
                it?.let { position ->
                    val holder = binding?.rv?.findViewHolderForAdapterPosition(position)
                    when (holder) {
                        is BaseAdapter<*, *>.BaseViewHolder -> {
                            when (val binding = holder.binding) {
                                is ItemTicketShareUserBinding -> {
                                    val user = binding.user
                                    binding.load.gone()
                                    if (user?.IsSelected == true) {
                                        binding.send.apply {
                                            text = this@ShareTicketContactsFragment.resources.getString(R.string.Added)
                                            setTextColor(ContextCompat.getColor(context, R.color.black))
                                        }
                                    } else {
                                        binding.send.apply {
                                            text = this@ShareTicketContactsFragment.resources.getString(R.string.Add)
                                            setTextColor(ContextCompat.getColor(context, R.color.white))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * An empty phone returns without doing anything. The body is the Send_SMS_text format filled
     * with the contact name, the movie title (or "" when there is no ticket), the app name and the
     * link from branchHelper, in that order.
     */
    fun sendSMS(phone: String, name: String) {
        if (phone.isEmpty()) return
        viewModel?.let {
            context?.let { context ->
                val uri = Uri.parse("smsto:$phone")
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                val link = it.branchHelper.shareForSms(context)
                val ticketName = it.ticket?.MovieTitle ?: ""
                val smsText = String.format(resources.getString(R.string.Send_SMS_text), name, ticketName, resources.getString(R.string.app_name), link)
                intent.putExtra("sms_body", smsText)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs on the main dispatcher. Only the first load reads the contacts provider, on
     * Dispatchers.Default; later calls reuse viewModel.contacts. The filter is a case-insensitive
     * prefix match on name or phone: the query "an" keeps "Anna" but drops "Joanne". When nothing
     * matches, the list is a single Empty-state row.
     */
    fun setQuery(query: String) {
        viewModel?.apply {
            GlobalScope.launch(Dispatchers.Main) {
                var list: List<PrompterUser>? = null
                // getContactList stores its raw list in contacts, duplicates included, so the
                // cached branch dedupes and sorts again in the same way.
                if (contacts == null) {
                    list = withContext(Dispatchers.Default) {
                        getContactList()
                    }
                } else {
                    list = contacts?.distinctBy { it.Phone }?.sortedBy { it.Name }
                }
                // From here the list is non-null, and a null or empty result becomes an empty
                // list.
                list = if (list.isNullOrEmpty())  arrayListOf() else list
                if (query.isNotEmpty()) {
                    list = list.filter {
                        it.Name?.lowercase()?.startsWith(query.lowercase()) == true || it.Phone?.lowercase()?.startsWith(query.lowercase()) == true
                    }
                }
                if (list.isEmpty()) {
                    shareAdapter?.setData(listOf(PrompterUser().apply { type = BaseAdapter.State.Empty.state }))
                } else {
                    shareAdapter?.setData(list)
                }
            }
        }
    }

    /**
     * Reads every contact and, for each one that has a phone number, queries that contact's
     * numbers by CONTACT_ID, adding one PrompterUser per number. A contact with two numbers
     * therefore yields two entries with the same Id and Name.
     */
    fun getContactList(): List<PrompterUser> {
        val list = arrayListOf<PrompterUser>()
        val cr: ContentResolver? = activity?.getContentResolver()
        val cur: Cursor? =
            cr?.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        // Skips the loop when the resolver or cursor is null, or when there are no contacts.
        if ((cur?.getCount() ?: 0) > 0) {
            while (cur != null && cur.moveToNext()) {
                val id =
                    cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                val name: String? =
                    cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val photo: String? =
                    cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                // Contacts without a phone number produce no entry.
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    val pCur: Cursor? = cr?.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
                    )
                    while (pCur != null && pCur.moveToNext()) {
                        val phone: String? =
                            pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // The _ID column is numeric, so the string converts to a Long.
                        list.add(PrompterUser(Id = id.toLong(), Name = name, Phone = phone, Avatar = photo))
                    }
                    pCur?.close()
                }
            }
        }
        cur?.close()
        // Caches the list before deduplication, so the cached branch of setQuery repeats the same
        // distinct and sort steps.
        viewModel?.contacts = list
        // distinctBy keeps the first entry for each phone in cursor order, so two contacts sharing
        // "555" keep only the first one read. sortedBy places entries with a null name first.
        return list.distinctBy { it.Phone }.sortedBy { it.Name }
    }

    /**
     * Requests the keyboard against the root view; does nothing once the binding or context is
     * gone.
     */
    fun showKeyboard() {
        binding?.root?.let {
            context?.let { context ->
                context.showKeyboard(it)
            }
        }
    }

    /**
     * Hides the keyboard against the activity's focused view, and does nothing when the binding is
     * gone or nothing has focus.
     */
    fun hideKeyboard() {
        if (binding?.root == null) return
        activity?.currentFocus?.let {
            context?.hideKeyboard(it)
        }
    }
}

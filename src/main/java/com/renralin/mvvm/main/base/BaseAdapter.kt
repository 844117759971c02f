/*
 * Base RecyclerView adapter that picks each row's layout from its entry's type. Success rows use
 * the subclass's layout and binding type B; empty, loading, no-internet, timeout, error and
 * exception rows use fixed layouts. getItemViewType reads the type code, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands each row to the subclass's bind. The
 * list is replaced by setData or load, or emptied by clean, and each triggers a full refresh.
 */
package com.renralin.mvvm.main.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.databinding.ItemBaseEmptyBinding
import com.renralin.databinding.ItemBaseErrorBinding
import com.renralin.databinding.ItemBaseExceptionBinding
import com.renralin.databinding.ItemBaseNoInternetBinding
import com.renralin.databinding.ItemBaseTimeoutBinding
import com.renralin.databinding.ItemSearchLoadBinding
import com.renralin.model.Type

abstract class BaseAdapter<E : Type, B : ViewDataBinding> constructor(
    private var list: List<E> = ArrayList()
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * binding arrives as plain ViewDataBinding, so implementations must cast it to B or to a state
     * binding, choosing by entry.type.
     */
    abstract fun bind(entity: E, binding: ViewDataBinding, position: Int)
    /**
     * Layout inflated for Success rows; its generated binding class must be B, because the inflate
     * result is assigned to B.
     */
    abstract val layout: Int

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every adapter instance and can
         * be read or written without one.
         */
        var isTouch: Boolean = false
    }

    /**
     * Codes stored in an entry's type field: Success is 1 and every other state is zero or
     * negative.
     */
    enum class State(val state: Int) {
        Success(1),
        Empty(0),
        Load(-1),
        NoInternet(-2),
        Timeout(-3),
        Error(-4),
        Exception(-5)
    }

    /**
     * For example, an entry with type -3 gets the timeout row. A value with no State match falls
     * to the else branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            State.Empty.state -> {
                val item: ItemBaseEmptyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_base_empty,
                    parent,
                    false
                )
                EmptyViewHolder(item)
            }
            State.Load.state -> {
                val item: ItemSearchLoadBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_load,
                    parent,
                    false
                )
                LoadViewHolder(item)
            }
            // Only this branch uses the subclass's layout; every other branch inflates a fixed
            // resource.
            State.Success.state -> {
                val item: B = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    layout,
                    parent,
                    false
                )
                BaseViewHolder(item)
            }

            State.NoInternet.state -> {
                val item: ItemBaseNoInternetBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_base_no_internet,
                    parent,
                    false
                )
                NoInternetViewHolder(item)
            }

            State.Timeout.state -> {
                val item: ItemBaseTimeoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_base_timeout,
                    parent,
                    false
                )
                TimeoutViewHolder(item)
            }

            State.Error.state -> {
                val item: ItemBaseErrorBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_base_error,
                    parent,
                    false
                )
                ErrorViewHolder(item)
            }

            State.Exception.state -> {
                val item: ItemBaseExceptionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_base_exception,
                    parent,
                    false
                )
                ExceptionViewHolder(item)
            }
            else -> {
                val item: ItemBaseEmptyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_base_empty,
                    parent,
                    false
                )
                EmptyViewHolder(item)
            }
        }
    }

    // The loading row is not bound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexed by adapter position, so the list must not change without a notify call, or this
        // lookup can go out of range.
        val entry = list[position]
        when (holder) {
            is BaseAdapter<*, *>.BaseViewHolder -> holder.binding?.let { bind(entry, it ,position) }
            is BaseAdapter<*, *>.EmptyViewHolder -> holder.binding?.let { bind(entry, it ,position) }
            is BaseAdapter<*, *>.NoInternetViewHolder -> holder.binding?.let { bind(entry, it ,position) }
            is BaseAdapter<*, *>.TimeoutViewHolder -> holder.binding?.let { bind(entry, it ,position) }
            is BaseAdapter<*, *>.ErrorViewHolder -> holder.binding?.let { bind(entry, it ,position) }
            is BaseAdapter<*, *>.ExceptionViewHolder -> holder.binding?.let { bind(entry, it ,position) }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Being inner, each holder belongs to the adapter that made it, which is why onBindViewHolder
     * matches with star projections.
     */
    inner class BaseViewHolder(val binding: B) : RecyclerView.ViewHolder(binding.root)

    inner class EmptyViewHolder(val binding: ItemBaseEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)


    inner class LoadViewHolder(val binding: ItemSearchLoadBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NoInternetViewHolder(val binding: ItemBaseNoInternetBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TimeoutViewHolder(val binding: ItemBaseTimeoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ErrorViewHolder(val binding: ItemBaseErrorBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ExceptionViewHolder(val binding: ItemBaseExceptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<E>) {
        /**
         * Stores the caller's list by reference without copying, so later edits to it show after
         * the next refresh.
         */
        this.list = list
        notifyDataSetChanged()
    }


    // Expects the current list to be mutable.
    fun clean() {
        (this.list as MutableList<E>).clear()
        // Clears in place, so a list passed earlier to setData is emptied for its caller too.
        notifyDataSetChanged()
    }

    /**
     * Swaps in a new one-item mutable list, e.g. a Load entry with type -1 shows only the loading
     * row, and a later clean can clear it.
     */
    fun load(loadingItem: E) {
        list = mutableListOf(loadingItem)
        notifyDataSetChanged()
    }


}

/*
 * Shows receipt products in a RecyclerView, binding each Product into an inflated
 * item_receipt_product layout. After a row is attached, it reports that row's measured name width
 * and whether it is the last row to setNameWidth. The caller can then pass a shared width to
 * setMinWidthForRecieptNames to line up visible names. addAll and clear cast list to ArrayList, so
 * the constructor list must be an ArrayList; the default mutableListOf() is one.
 */
package com.renralin.mvvm.main.ticket

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.databinding.ItemReceiptProductBinding
import com.renralin.model.Product

class ReceiptProductAdapter(private val list: List<Product> = mutableListOf(), val setNameWidth: (Int, isLast: Boolean) -> Unit = { _: Int, _: Boolean -> })
: RecyclerView.Adapter<ReceiptProductAdapter.ProductViewHolder>() {

    fun addAll(add_list: MutableList<Product>) {
        (list as ArrayList<Product>).addAll(add_list)
        // Rebinds every row, since no range of changes is reported.
        notifyDataSetChanged()
    }

    fun clear() {
        (list as ArrayList<Product>).clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding: ItemReceiptProductBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_receipt_product, parent, false)
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onViewAttachedToWindow(holder: ProductViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The post defers reading the width until after layout, when the name view has been
        // measured.
        holder.binding.root.post {
            // The last-row flag is true when adapterPosition equals itemCount - 1, for example
            // position 4 of 5 items.
            setNameWidth(holder.binding.name.width,holder.adapterPosition == itemCount-1)
        }
    }

    fun setMinWidthForRecieptNames(rv: RecyclerView, width: Int) {
        repeat(itemCount) {
            // Only positions with a live view holder are found; rows off screen give null and are
            // skipped.
            val holder = rv.findViewHolderForAdapterPosition(it) as? ProductViewHolder
            holder?.binding?.run {
                name.minWidth = width
                name.requestLayout()
            }
        }
    }

    inner class ProductViewHolder(val binding: ItemReceiptProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product) {
            binding.product = product
        }
    }
}

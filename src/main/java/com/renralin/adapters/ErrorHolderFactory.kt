/*
 * Each invoke creates a new ErrorHolder over the holder's ItemErrorBinding with the adapter's
 * tryAgain callback. ExceptionHolderFactory casts to this same binding type.
 */
package com.renralin.adapters

import com.renralin.adapters.items.ErrorHolder
import com.renralin.databinding.ItemErrorBinding

internal class ErrorHolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> ErrorHolder {
    override fun invoke(): ErrorHolder {
        val binding = holder.binding as ItemErrorBinding
        return ErrorHolder(
            binding = binding,
            tryAgain = adapter.tryAgain
        )
    }
}

/*
 * Matches ErrorHolderFactory: it uses the same ItemErrorBinding cast and the same tryAgain
 * callback, and differs only in returning an ExceptionHolder.
 */
package com.renralin.adapters

import com.renralin.adapters.items.ExceptionHolder
import com.renralin.databinding.ItemErrorBinding

internal class ExceptionHolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> ExceptionHolder {
    override fun invoke(): ExceptionHolder {
        val binding = holder.binding as ItemErrorBinding
        return ExceptionHolder(
            binding = binding,
            tryAgain = adapter.tryAgain
        )
    }
}

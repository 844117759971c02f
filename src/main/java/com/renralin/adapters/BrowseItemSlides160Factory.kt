/*
 * Builds a Slides160Holder from the browse item's binding, cast to ItemSlides160Binding. The only
 * adapter member it passes is openUrl.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Slides160Holder
import com.renralin.databinding.ItemSlides160Binding

internal class BrowseItemSlides160Factory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> Slides160Holder {
    override fun invoke(): Slides160Holder = Slides160Holder(holder.binding as ItemSlides160Binding, adapter.openUrl)
}

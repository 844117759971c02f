/*
 * Shows or hides the toolbar refresh icon from an Int state: any value other than 0, null
 * included, passes true to show.
 */
package com.renralin.mvvm.main.custom

import androidx.lifecycle.Observer
import com.renralin.databinding.FragmentCustomDialogBinding
import com.renralin.extentions.show

internal class RefreshVisibilityObserver(private val binding: FragmentCustomDialogBinding) : Observer<Int> {
    override fun onChanged(state: Int?) = binding.toolbar.refresh.show(state != 0)
}

/*
 * Tints the toolbar refresh icon on each Boolean emission. It uses the context's accent color when
 * true and the white color resource otherwise. Both colors are resolved at each change through the
 * context passed in.
 */
package com.renralin.mvvm.main.custom

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.databinding.FragmentCustomDialogBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.setTintCompat

internal class RefreshTintObserver(
    private val binding: FragmentCustomDialogBinding,
    private val context: Context
) : Observer<Boolean> {
    override fun onChanged(isAccent: Boolean) {
        binding.toolbar.refresh.setTintCompat(
            if (isAccent) context.getColorAccent()
            else ContextCompat.getColor(context, R.color.white)
        )
    }
}

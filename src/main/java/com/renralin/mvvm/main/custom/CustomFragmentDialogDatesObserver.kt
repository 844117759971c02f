/*
 * Opens a bottom sheet for picking a date when the view model has dates and the dialog still has a
 * context. Before the sheet opens, it pauses video. It also records the autoplaying item's
 * position and whether that item's player was playing. Picking a date closes the sheet, stores the
 * date in currentDate and refreshes the dialog. Closing the sheet any other way only resets the
 * touch flag. After showing the sheet, it clears openDatesDialog.
 */
package com.renralin.mvvm.main.custom

import android.os.Build
import android.view.View

import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.FragmentCustomDialogBinding
import com.renralin.enums.TrendingType
import com.renralin.mvvm.main.bottom_nav.programs.ProgrammDatesBottomDialogUI
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment

import org.jetbrains.anko.AnkoContext

class CustomFragmentDialogDatesObserver<T>(private val customFragmentDialog: CustomFragmentDialog,
                                           private val viewModel: CustomViewModel,
                                           private val binding: FragmentCustomDialogBinding)
    : Observer<Boolean> {
    override fun onChanged(any: Boolean?) {
        val context = customFragmentDialog.context
        // A null value or a fragment with no context does nothing; the boolean itself is never
        // read, so false opens the sheet just as true does.
        if (any != null && context != null) {
            // Without dates nothing happens at all, not even pausing video.
            viewModel.dates?.let { dates->
                customFragmentDialog.pauseVideo()
                // The position comes from whichever parent type matches, KinoDialogFragment first;
                // any other parent, or a missing binding, gives null.
                val pos = (customFragmentDialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.currentAutoplayItemPosition ?:
                (customFragmentDialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.currentAutoplayItemPosition

                // Remember whether the autoplaying item was playing before the dates sheet opens
                if ((pos ?: -1) > -1) {
                    // pos cannot be null here, because the guard above counted null as -1.
                    viewModel.position = pos!!
                    // Only a holder bound at that position is checked; if it is off screen, the
                    // lookup gives null and the play flag keeps its old value.
                    when (val holder = binding.rv.findViewHolderForAdapterPosition(pos)) {
                        is UniversalAdapter.BrowseItemHolder -> {
                            when (holder.type) {
                                TrendingType.UCARD -> {
                                    // A missing or empty card group leaves the play state as it
                                    // was; the sheet still opens.
                                    val item = holder.uCardHolder.item

                                    if (item?.items?.isEmpty() == false) {
                                        // For a card group, the state comes from the first nested
                                        // item's player; a missing holder or player counts as not
                                        // playing.
                                        viewModel.play = (holder.uCardHolder.binding.rv.findViewHolderForAdapterPosition(0) as? UniversalAdapter.BrowseItemHolder)
                                                ?.uCardHolder?.playerView?.isPlay() ?: false
                                    }
                                }
                                TrendingType.VIDEO -> viewModel.play = holder.videoHolder.ui.playerView?.isPlay() ?: false
                                TrendingType.CARD -> viewModel.play = holder.cardHolder.ui.playerView?.isPlay() ?: false
                                else -> {}
                            }
                        }
                    }
                }
                val dialog = BottomSheetDialog(context, R.style.TopRoundDialogTheme)

                // The light status bar flag exists from API 23; clearing it on the sheet's window
                // turns off light-status-bar mode.
                if (Build.VERSION.SDK_INT >= 23) {
                    dialog.window?.let { window ->
                        window.decorView.run {
                            systemUiVisibility = systemUiVisibility and
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                }

                // Both listeners reset touch, so it is cleared however the sheet closes.
                dialog.setOnCancelListener { viewModel.touch = false }
                dialog.setOnDismissListener { viewModel.touch = false }
                dialog.setContentView(ProgrammDatesBottomDialogUI(dates) {
                    dialog.cancel()
                    viewModel.currentDate.value = it
                    customFragmentDialog.refresh()
                }.createView(AnkoContext.create(context, false)))
                dialog.show()
                viewModel.mixpanelHelper.choose_date_view_appeared()
                // A null that reaches onChanged is ignored by the guard above.
                viewModel.openDatesDialog.value = null
            }
        }
    }
}

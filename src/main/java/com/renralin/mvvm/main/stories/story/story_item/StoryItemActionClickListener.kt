/*
 * Toggles a story item's action on each accepted tap: it flips the shared selected flag, posts the
 * new state through the view model, switches the bookmark icon and label to match, then logs the
 * press. The fragment's isTouchScreen flag, set here and cleared after one second on the main
 * thread, drops any taps that come in between.
 */
package com.renralin.mvvm.main.stories.story.story_item

import android.view.View
import androidx.core.content.ContextCompat
import com.renralin.R
import com.renralin.databinding.FragmentStoryItemBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryItemActionClickListener(
    private val fragment: StoryItemFragment,
    private val isSelected: Ref.BooleanRef,
    private val viewModel: StoryItemViewModel,
    private val action: String,
    private val binding: FragmentStoryItemBinding,
    private val selectedTitle: String,
    private val title: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!fragment.isTouchScreen) {
            fragment.isTouchScreen = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                fragment.isTouchScreen = false
            }
            // isSelected is a shared Ref box, so the toggle persists across taps; for example,
            // false becomes true, true is posted, and the filled icon appears with selectedTitle.
            isSelected.element = !isSelected.element
            viewModel.postData(action, isSelected.element)
            // With no context the icon, label and event are skipped, although the new state has
            // already been posted.
            fragment.context?.let {
                binding.actionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, if (isSelected.element) R.drawable.ic_bookmark_black_24dp
                        else R.drawable.ic_bookmark_border_black_24dp
                    )
                )
                binding.actionText.text =
                    if (isSelected.element) selectedTitle else title

                // A missing position is logged as 0, and a null story item counts as having no
                // video and no ad.
                viewModel.mixpanelHelper.story_button_pressed(
                    viewModel.storyId,
                    viewModel.storyTitle,
                    viewModel.numberOfItems,
                    viewModel.storyItem?.Video?.isNotEmpty() ?: false,
                    viewModel.position ?: 0,
                    viewModel.storyItem?.Ad != null,
                    "Action", false, action,  if (isSelected.element) selectedTitle else title)
            }

        }

    }
}

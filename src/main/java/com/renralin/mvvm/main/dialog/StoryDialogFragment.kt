/*
 * Hosts a SlideFragment in a bottom sheet whose behavior belongs to the container view that holds
 * the child. The sheet is forced hidden in onViewCreated and expanded in onStart. Reaching hidden
 * sets back and navigates away, and the drag offset only drives the background alpha. Sound
 * callbacks and progress resumption are passed to the child when it is a StoriesFragment and
 * ignored otherwise.
 */
package com.renralin.mvvm.main.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renralin.R
import com.renralin.databinding.FragmentDialogStoryBinding
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.MyBottomSheetBehavior
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.stories.StoriesFragment
import dagger.android.support.AndroidSupportInjection

class StoryDialogFragment : BaseFragment<KinoDialogViewModel, FragmentDialogStoryBinding>(),
    SoundListener {

    /**
     * Becomes true once the sheet hides; canBack uses it to choose between hiding the sheet and
     * letting back proceed.
     */
    var back = false
    var fragment: SlideFragment? = null

    private var behavior: MyBottomSheetBehavior<View>? = null

    override fun getUI(): Int = R.layout.fragment_dialog_story
    override fun getViewModelClass(): Class<KinoDialogViewModel> =
        KinoDialogViewModel::class.java

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(KinoDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding ?: return null
        // Runs only while uiView is unset, so the child is added once even if the view is
        // recreated; a missing child makes the dialog navigate back right away.
        uiView ?: run {
            uiView = binding.root

            if (fragment == null) {
                viewModel?.navigationController?.goBack()
            }

            fragment?.let {
                childFragmentManager.beginTransaction().add(R.id.container, it, tag).apply {
                    this.addToBackStack(null)
                    commitAllowingStateLoss()
                }
            }
        }
        return uiView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val viewModel = viewModel ?: return

        // A behavior of another type leaves this null, which makes every later behavior call a
        // no-op.
        behavior = MyBottomSheetBehavior.from(binding.container) as? MyBottomSheetBehavior<View>

        // Hidden with a zero peek height so that the expand in onStart slides the sheet up from
        // the bottom.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN

        behavior?.peekHeight = 0

        behavior?.skipCollapsed = false

        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {


                    back = true
                    viewModel.navigationController.goBack()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.i("slideOffset", "$slideOffset")

                binding.bg.alpha = slideOffset

            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Expands straight away with no delay; if onViewCreated returned early, behavior is null
        // and nothing happens.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * The first call hides the sheet and returns false; after onStateChanged has set back, later
     * calls return true.
     */
    fun canBack(): Boolean {
        return if (!back) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        } else {
            true
        }
    }


    fun setLocked(isLocked: Boolean) {
        behavior?.setLocked(isLocked)
    }

    fun resumeProgress() {
        (fragment as? StoriesFragment)?.resumeProgress()
    }

    /**
     * SoundListener callbacks reach the child only when it is a StoriesFragment.
     */
    override fun gain() {
        (fragment as? StoriesFragment)?.gain()
    }

    override fun loss() {
        (fragment as? StoriesFragment)?.loss()
    }
}

package com.renralin.di.viewModels

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

/**
 * Children bottom sheet dialogs that use dependency injection must extend this class.
 */
abstract class DaggerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before any fragment
        // lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}

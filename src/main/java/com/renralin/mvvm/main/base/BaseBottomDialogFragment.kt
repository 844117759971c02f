/*
 * Generic base for injected bottom-sheet dialogs: a factory supplied by injection builds the view
 * model when the fragment attaches, and the data-binding layout chosen by the subclass is inflated
 * once and reused afterwards. Subclasses only supply the view model class and the layout resource
 * id.
 */
package com.renralin.mvvm.main.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renralin.di.viewModels.DaggerBottomSheetDialogFragment

import javax.inject.Inject

abstract class BaseBottomDialogFragment<V : ViewModel, B : ViewDataBinding> : DaggerBottomSheetDialogFragment() {

    var binding: B? = null
    var viewModel: V? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /************************ life-cycle **************************/

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needs viewModelFactory injected before this line, and the instance is scoped to this
        // fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once; later onCreateView calls return the kept binding's root again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getUI(), container, false)
            binding?.lifecycleOwner = this
        }

        return binding?.root
    }

    /************************ abstract methods **************************/

    abstract fun getViewModelClass(): Class<V>
    abstract fun getUI(): Int
}

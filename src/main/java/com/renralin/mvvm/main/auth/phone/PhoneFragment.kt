/*
 * Wires the layout's buttons to a PhoneAuthDelegate built in onCreateView. send starts
 * verification with the trimmed number, and the delegate's showPinCode callback reveals and
 * focuses the code field and confirm button. confirm passes the trimmed code to the delegate, and
 * sendToken hands the token on before closing. Errors and timeouts only show a long toast.
 */
package com.renralin.mvvm.main.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.renralin.R
import com.renralin.databinding.FragmentPhoneBinding
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.auth.PhoneAuthDelegate
import com.renralin.mvvm.main.base.BaseFragment

import javax.inject.Inject

/**
 * The older phone login (opened by NavigationController.goToLoginPhone): the user enters a phone
 * number, Firebase sends an SMS code, and the ID token of the verified number goes to the login
 * screen (DataSender.sendIdTokenToLogin), which posts it; this screen then closes.
 */
class PhoneFragment : BaseFragment<PhoneViewModel, FragmentPhoneBinding>() {

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Kept for the life of the fragment so the send and confirm listeners reach the delegate that
     * received the SMS callbacks.
     */
    private var phoneAuth: PhoneAuthDelegate? = null

    override fun getViewModelClass(): Class<PhoneViewModel> = PhoneViewModel::class.java

    override fun getUI(): Int = R.layout.fragment_phone

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With no view model or binding, no view is returned. With no activity, the layout is
        // returned without the delegate or any click listeners, including back.
        val viewModel = viewModel ?: return null
        val binding = binding ?: return null
        binding.viewModel = viewModel
        val activity = activity ?: return binding.root

        phoneAuth = PhoneAuthDelegate(
            activity,
            showPinCode = {
                binding.code.visible()
                binding.confirm.visible()
                binding.code.requestFocus()
            },
            sendToken = { _, idToken ->
                viewModel.dataSender.sendIdTokenToLogin(idToken)
                viewModel.navigationController.goBack()
            },
            showError = { error, _ -> Toast.makeText(activity, error, Toast.LENGTH_LONG).show() },
            showTimeOut = { error -> Toast.makeText(activity, error, Toast.LENGTH_LONG).show() }
        )

        binding.back.setOnClickListener { viewModel.navigationController.goBack() }
        binding.send.setOnClickListener {
            val phone = binding.phone.text.toString().trim()
            // A blank or all-space entry does nothing, so no SMS is requested.
            if (phone.isNotEmpty()) phoneAuth?.doLogin("", phone, null)
        }
        binding.confirm.setOnClickListener {
            val code = binding.code.text.toString().trim()
            // An empty code is ignored, leaving the current verification pending.
            if (code.isNotEmpty()) phoneAuth?.sendPhoneCode("", code)
        }
        return binding.root
    }
}

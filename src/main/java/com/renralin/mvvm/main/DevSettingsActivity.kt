/*
 * Lets a developer edit a custom server URL and shows app details. The stored value comes from
 * SharedPreferencesHelper and is shown in the edit field. Every later edit is normalized and saved
 * at once. The "Current:" label shows the saved value, or "Default domain" when it is blank.
 */
package com.renralin.mvvm.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.renralin.R
import com.renralin.databinding.ActivityDevSettingsBinding
import com.renralin.helpers.SharedPreferencesHelper
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

@SuppressLint("SetTextI18n")
class DevSettingsActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Dagger base activity injects fields inside onCreate, so sharedPreferencesHelper can
        // be read only after this call; reading it earlier throws
        // UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        val devSettingBinding: ActivityDevSettingsBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_dev_settings)

        // The text is filled before the watcher is attached, so loading the saved value does not
        // save it again.
        devSettingBinding.editTextDevUrl.setText(sharedPreferencesHelper.devMarsUrl)
        devSettingBinding.editTextDevUrl.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Stored without spaces and without the scheme prefix
                    val temp = s.toString().replace(" ", "").replace("http://", "")
                        .replace("http//", "").replace("https://", "").replace("https//", "")
                    sharedPreferencesHelper.saveDevMarsUrl(temp)
                    devSettingBinding.textDevCurrentUrl.text =
                        "Current: ${if (temp.isBlank()) "Default domain" else temp}"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The watcher did not fire for the initial setText, so the label is set here from the
        // stored value.
        val currentUrl = sharedPreferencesHelper.devMarsUrl
        devSettingBinding.textDevCurrentUrl.text =
            "Current: ${if (currentUrl.isBlank()) "Default domain" else currentUrl}"

        showAppInfo(devSettingBinding)
    }

    /**
     * Builds one comma-separated line from fixed package and version text, the default domain in
     * R.string.app_mars_url and the R.string.deeplink resource.
     */
    private fun showAppInfo(devSettingBinding: ActivityDevSettingsBinding) {
        val tempAppInfo = buildString {
            append("Package com.example.cinema, ")
            append("version code 1453, ")
            append("version name 4.10.353-cinema, ")

            append("default domain ")
            append(resources.getString(R.string.app_mars_url))
            append(", ")

            append("deeplink ")
            append(resources.getString(R.string.deeplink))
        }
        devSettingBinding.appDevInfo.text = tempAppInfo
    }
}

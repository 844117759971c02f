/*
 * Locks the screen to portrait and retargets the launching intent at MainActivity. It starts that
 * activity only when the intent carries data, and it finishes itself in both cases.
 */
package com.renralin.mvvm.main.delegate

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renralin.mvvm.main.MainActivity

class DelegateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val intent = intent
        intent.setClass(this, MainActivity::class.java)
        if (intent.data != null) {
            startActivity(intent)
            finish()
        } else
            finish()
    }
}

/*
 * Shows a view borrowed from MainActivity.webViewVideo full screen inside this activity's
 * container and registers the activity in MainActivity.fullScreenActivity. On destroy it reports
 * RESULT_OK with an empty intent and detaches the view again.
 */
package com.renralin.mvvm.fullscreenvideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.renralin.R
import com.renralin.mvvm.main.MainActivity

class FullScreenActivityFromWebView: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_from_web_view)
        MainActivity.fullScreenActivity = this

        val container = findViewById<FrameLayout>(R.id.container)
        MainActivity.webViewVideo?.let{ container?.addView(it) }

    }

    override fun onDestroy() {
        setResult(
            Activity.RESULT_OK,
            Intent()
        )
        val container = findViewById<FrameLayout>(R.id.container)
        // Detaching frees the borrowed view from this parent so that it can be added to another
        // layout.
        container?.removeAllViews()
        super.onDestroy()
    }
}

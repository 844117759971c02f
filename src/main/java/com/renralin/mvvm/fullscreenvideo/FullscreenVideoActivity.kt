/*
 * Plays one video full screen with FullscreenPlayerView and hands the playback outcome back to the
 * caller as an activity result. onCreate wires the player callbacks to the view model, copies the
 * launch extras into it, fixes the orientation and requests audio focus. Depending on SDK level,
 * the lifecycle methods prepare and pause the player either at start and stop or at resume and
 * pause. The end of playback, a player error, the exit click and back all lead to onBackPressed,
 * which packs the seek position, list position and flags into the result.
 */
package com.renralin.mvvm.fullscreenvideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.views.FullscreenPlayerView
import dagger.android.support.DaggerAppCompatActivity
import java.io.Serializable
import javax.inject.Inject

class FullscreenVideoActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var viewModel: FullscreenActivityViewModel? = null

    var player: FullscreenPlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(FullscreenActivityViewModel::class.java)
        setContentView(R.layout.activity_fullscreen)
        player = findViewById<FullscreenPlayerView>(R.id.player)

        // Reaching the end marks isEnded before leaving, so the result reports it.
        player?.onPlayerStateEnded = {
            viewModel?.isEnded = true
            onBackPressed()
        }
        player?.seenTrailer = {
            viewModel?.seenTrailer()
            viewModel?.isSeenTrailer = true
        }

        player?.onPlayerError = {
            onBackPressed()
        }
        player?.exit?.setOnClickListener {
            onBackPressed()
        }

        // Missing extras fall back to id 0 and position -1, while title and url stay null.
        viewModel?.id = intent.getLongExtra("id", 0L)
        viewModel?.title = intent?.getStringExtra("title")
        viewModel?.url = intent?.getStringExtra("url")
        viewModel?.position = intent.getIntExtra("position", -1)

        // Orientation defaults to landscape when isHorizontal is absent.
        requestedOrientation = if (intent.getBooleanExtra("isHorizontal", true)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        setFullscreen()
        requestAudioFocus()


        val app = applicationContext as? RenraLin
        app?.soundOn = true
    }

    override fun onStart() {
        super.onStart()
        // From API 24 an activity can stay visible without being resumed, as in multi-window, so
        // there the player follows start and stop; on 23 and below it follows resume and pause.
        if (Build.VERSION.SDK_INT > 23) {
            preparePlayer()
        }
        val app = applicationContext as? RenraLin
        // Focus is requested again only while the app-wide soundOn flag is set.
        app?.let { if (app.soundOn) requestAudioFocus() }
    }
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT <= 23) {
            preparePlayer()
        }
        // The immersive flags are applied again on every resume.
        setFullscreen()
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= 23) {
            player?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            player?.pause()
        }
        // Focus is given up on every stop, whatever the SDK level.
        abandonAudioFocusRequest()
    }

    override fun onDestroy() {
        player?.release()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * Any loss of focus mutes the player, and any gain sets the app-wide soundOn flag and unmutes
     * it; other focus codes, such as ducking, are ignored.
     */
    val focusChangeListener = AudioManager.OnAudioFocusChangeListener {
        Log.i("FocusAAA", it.toString())
        when(it) {
            AudioManager.AUDIOFOCUS_LOSS -> player?.setValumeOff()
            AudioManager.AUDIOFOCUS_GAIN -> {
                val app = applicationContext as? RenraLin
                app?.soundOn = true
                player?.setValumeOn()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> player?.setValumeOff()
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                val app = applicationContext as? RenraLin
                app?.soundOn = true
                player?.setValumeOn()
            }
        }
    }

    private fun abandonAudioFocusRequest() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
            audioManager?.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            audioManager?.abandonAudioFocus(focusChangeListener)
        }
    }

    /**
     * Returns true only for AUDIOFOCUS_REQUEST_GRANTED; a failed or any other code, or a missing
     * AudioManager giving null, yields false.
     */
    private fun requestAudioFocus(): Boolean {
        val audioManager =
            getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val focusRequest: Int?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
            focusRequest = audioManager?.requestAudioFocus(audioFocusRequest)
        } else {
            focusRequest = audioManager?.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        return when (focusRequest) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> false
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED ->
                true
            else -> false
        }
    }

    fun preparePlayer() {
        val seek = intent.getLongExtra("seek", 0)
        when {
            // An already initialised player is just started and keeps its position; otherwise it
            // is built and prepared, and it seeks only for a positive seek extra, so 0 plays from
            // the beginning.
            player?.isInitPlayer == true -> player?.start()
            else -> {
                player?.initializePlayer()
                val url = intent?.getStringExtra("url")?: ""
                player?.prepare(url)
                if (seek > 0) {
                    player?.seekTo(seek)
                }
            }
        }
    }

    fun setFullscreen() {
        window?.decorView?.run {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    override fun onBackPressed() {

        player?.pause()

        val dataIntent = Intent()

        // The position goes in as a Serializable because it is null when the player is null.
        dataIntent.putExtra("seek", player?.getCurrentPosition() as Serializable?)

        dataIntent.putExtra("position", viewModel?.position ?: -1)

        dataIntent.putExtra("isEnded", viewModel?.isEnded ?: false)

        dataIntent.putExtra("isSeenTrailer", viewModel?.isSeenTrailer ?: false)

        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(
            Activity.RESULT_OK,
            dataIntent
        )

        super.onBackPressed()
    }
}

/*
 * Wraps an ExoPlayer in an inflated layout with the built-in controller turned off, and lays its
 * own volume, pause and time views over it. Callers run initializePlayer, then prepare with a URL,
 * then start or pause. The listener reacts to the ready and ended states by driving a CountDown,
 * which writes time text into durationView, and by calling the public callback properties. Taps on
 * the root view show the overlay for two seconds through showControlJob, and hideDurationPanel
 * switches those taps off. release cancels the countdown and frees the player.
 */
package com.renralin.views

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.gone
import com.renralin.extentions.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class KinoPlayerCustom2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Stays null until initializePlayer runs, and every use goes through ?., so player calls made
     * earlier do nothing.
     */
    var player: ExoPlayer? = null
    private var simpleExoPlayerView: PlayerView? = null
    private var duration: Long = 0
    var isInitPlayer = false
    private var durationPanel: ConstraintLayout? = null
    private var rootView: RelativeLayout? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var isValumeOn: Boolean = false
    /**
     * Built on the first startCountDown call and reused by every later call.
     */
    private var countDownTimer: CountDown? = null
    internal var valumeView: ImageButton? = null
    internal var pauseView: ImageButton? = null
    internal var durationView: TextView? = null

    /**
     * Holds the pending hide of the overlay, so that a new tap can cancel it and restart the
     * two-second window.
     */
    var showControlJob: Job? = null
    val listener: Player.Listener = object : Player.Listener {

        // READY fires again after buffering, seeks and pause toggles. Each time, it reports the
        // duration to both callbacks, then either starts the countdown and shows the time for two
        // seconds, or pauses the countdown.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Когда плеер готв - показать тайминг дорожки
            if (playbackState == Player.STATE_READY) {
                onDurationVideo?.invoke(player?.duration ?: 0)
                onPlayerStateStarted(playWhenReady, player?.duration ?: 0)
                if (playWhenReady) {
                    startCountDown(player?.duration ?: 0)
                    showDuration()
                    // This hide coroutine is not stored in showControlJob, so a tap within those
                    // two seconds does not cancel it.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(2000)
                        hideDuration()
                        valumeView?.gone()
                        pauseView?.gone()
                    }

                } else {
                    pauseCountDown()
                }
            }
            // On ENDED it clears isPlay, notifies the caller, then stops and resets the countdown
            // before hiding the time text.
            if (playbackState == Player.STATE_ENDED) {
                isEnded = true
                isPlay = false
                onPlayerStateEnded()
                cancelCountDown()
                resetCountDown()
                hideDuration()
            }
        }

        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        fun onSeekProcessed() {}

        override fun onPlayerError(error: PlaybackException) {
            // The string template gives the cause's toString(), or the text "null" when the error
            // has no cause.
            this@KinoPlayerCustom2View.onPlayerError("${error.cause}")
            isPlay = false
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    }

    /**
     * This one is nullable and is called with ?.invoke. The other callbacks default to no-ops, so
     * callers may leave them unset.
     */
    var onDurationVideo: ((Long) -> Unit)? = null
    var seenTrailer: () -> Unit = {

    }
    var onPlayerStateEnded: () -> Unit = {}
    var onPlayerStateStarted: (Boolean, Long) -> Unit = { _: Boolean, _: Long -> }
    var onPlayerError: (String) -> Unit = {}
    var changeValume: (Boolean) -> Unit = { _ ->
    }
    var onClick: () -> Unit = {

    }
    var onFullVideo: () -> Unit = {

    }
    var isEnded = false
    var isPlay = false
    var isSeek = false

    /**
     * This has to run before prepare. Otherwise prepare's player?. call silently does nothing.
     */
    fun initializePlayer() {
        isInitPlayer = true
        player = ExoPlayer.Builder(context).build()
        player?.addListener(listener)
        simpleExoPlayerView?.player = player
        setValume()
        checkVolume()

    }

    /**
     * The sound setting is read from RenraLin. Any other application context falls back to muted.
     */
    fun checkVolume() {
        val app = context.applicationContext
        if (app is RenraLin && app.soundOn) {
            setValumeOn()
        } else {
            setValumeOff()
        }
    }

    fun setValume() {

    }

    fun setValumeOn() {

    }

    fun setValumeOff() {

    }

    fun start() {
        player?.playWhenReady = true
    }

    /**
     * The countdown is moved first, so the shown time follows the new position.
     */
    fun seekTo(position: Long) {
        countDownTimer?.seekTo(position)
        player?.seekTo(position)
    }

    fun release() {
        countDownTimer?.cancel()
        player?.release()
    }

    /**
     * Setting playWhenReady to false makes the listener receive READY with playWhenReady false,
     * which pauses the countdown.
     */
    fun pause() {
        player?.playWhenReady = false
    }

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_player_black, this, true)
        simpleExoPlayerView = findViewById(R.id.player_view)
        durationPanel = findViewById(R.id.durationPanel)
        pauseView = findViewById(R.id.pauseBtn)
        rootView = findViewById(R.id.rootView)

        // With the controller off, only the custom overlay below is shown.
        simpleExoPlayerView?.useController = false
        // Built once here. When it is null, the !! in buildMediaSource throws NullPointerException
        // at prepare time.
        mediaDataSourceFactory = buildDataSourceFactory()
        valumeView = findViewById(R.id.volume)
        durationView = findViewById(R.id.duration)
        // A click on the volume button calls onFullVideo, not a volume change.
        valumeView?.setOnClickListener {
            onFullVideo()
        }
        pauseView?.setOnClickListener {
            pause()
        }
        valumeView?.gone()
        pauseView?.gone()
        rootView?.setOnClickListener {
            valumeView?.visible()
            durationView?.visible()
            pauseView?.visible()
            // Each tap restarts the two-second window. For example, taps at 0 s and 1.5 s hide the
            // controls at 3.5 s.
            if (showControlJob?.isActive == true) {
                showControlJob?.cancel()
            }
            showControlJob = GlobalScope.launch(Dispatchers.Main) {
                delay(2000)
                valumeView?.gone()
                durationView?.gone()
                pauseView?.gone()
            }
        }
    }

    /**
     * No override extension is passed, so the stream type comes from the URI alone. Playback waits
     * until start sets playWhenReady.
     */
    fun prepare(url: String) {
        val uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri, null)
        player?.prepare(mediaSource)
    }

    fun getCurrentPosition(): Long {
        // Returns 0 before initializePlayer has run.
        return player?.currentPosition ?: 0
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    fun resetCountDown() {
        countDownTimer?.reset()
    }

    fun startCountDown(duration: Long) {
        context ?: return

        this.duration = duration
        // Only the first call passes its duration to the timer. Later calls start the existing
        // timer and only update the duration field.
        if (countDownTimer == null) {
            countDownTimer = CountDown(duration, 1000L, 15000L).apply {
                // The first tick also reveals the volume button. Later ticks only update the text.
                onTickFirst = { time ->
                    valumeView?.visible()
                    setDuration(time)
                }
                onTick = { time ->
                    setDuration(time)
                }
                onFinish = {
                    setDuration(getTime(0))
                }
                onSeenTrailer = {
                    seenTrailer()
                }
            }
        }

        countDownTimer?.start()
    }

    fun pauseCountDown() {
        countDownTimer?.pause()
    }

    fun resumeCountDown() {
        countDownTimer?.resume()
    }

    fun hideDurationPanel() {
        // Without the listener, taps no longer bring the overlay back.
        rootView?.setOnClickListener(null)
        rootView?.isClickable = false
        durationPanel?.gone()
        simpleExoPlayerView?.hideController()
    }

    private fun showDuration() {
        durationView?.visible()
    }

    fun hideDuration() {
        durationView?.gone()
    }

    private fun setDuration(duration: String) {
        durationView?.text = duration
    }

    /**
     * Treats the milliseconds as an instant in UTC and takes the minute-of-hour and
     * second-of-minute, zero-padding each to two digits. For example, 125000 ms gives "02:05".
     * Hours are dropped, so 3725000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    private fun getTime(duration: Long): String {
        val dateTime = DateTime(duration).withZone(DateTimeZone.UTC)
        val minute: Int = dateTime.minuteOfHour().asString.toInt()
        val minuteStr: String = if (minute > 9) {
            (dateTime.minuteOfHour().asString)
        } else {
            "0" + dateTime.minuteOfHour().asString
        }
        val second: Int = dateTime.secondOfMinute().asString.toInt()
        val secondStr: String = if (second > 9) {
            (dateTime.secondOfMinute().asString)
        } else {
            "0" + dateTime.secondOfMinute().asString
        }
        return "$minuteStr:$secondStr"
    }

    /**
     * Returns the application's DataSource factory.
     *
     * @return A DataSource factory, or null when the application context isn't [RenraLin].
     */
    private fun buildDataSourceFactory(): DataSource.Factory? {
        context ?: return null
        val app = context.applicationContext
        if (app !is RenraLin) {
            return null
        }
        return app.buildDataSourceFactory()
    }

    /**
     * inferContentType works from the extension, e.g. ".m3u8" gives HLS and ".mpd" gives DASH.
     * Anything unrecognised falls to TYPE_OTHER and is played progressively. The factory must be
     * non-null, so the application context has to be RenraLin.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val type =
            if (TextUtils.isEmpty(overrideExtension)) Util.inferContentType(uri)
            else Util.inferContentType(".$overrideExtension")
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(mediaDataSourceFactory!!)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_SS -> SsMediaSource.Factory(mediaDataSourceFactory!!)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory!!)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(mediaDataSourceFactory!!)
                .createMediaSource(MediaItem.fromUri(uri))
            else -> {
                // Any type value not matched above ends here with an exception, not a fallback.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun isHorizontalVideo(): Boolean {
        val width = player?.videoFormat?.width ?: 0
        val height = player?.videoFormat?.height ?: 0
        // Until a video format is known, both sides read 0, so this returns true. Square video
        // also counts as horizontal.
        return width >= height
    }
}

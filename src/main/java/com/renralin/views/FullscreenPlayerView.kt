/*
 * Wraps an ExoPlayer in an inflated fullscreen layout and pairs it with a CountDown timer that
 * follows playback. initializePlayer builds the player, registers the shared listener and attaches
 * the player to the PlayerView. prepare then turns a URL into a media source using the data source
 * factory made at construction. The listener drives the timer from player state: ready and playing
 * starts it, ready and paused pauses it, and ended cancels and resets it while raising the
 * callbacks. Player calls made before initializePlayer are skipped by the null-safe calls.
 */
package com.renralin.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.renralin.RenraLin
import com.renralin.R

class FullscreenPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var isPlay = false
    var isInitPlayer = false
    var isEnded = false

    private var duration : Long = 0
    private var countDownTimer : CountDown? = null

    private var simpleExoPlayerView: PlayerView? = null
    var player: ExoPlayer? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null

    /**
     * Looked up in the PlayerView's controller layout on every access; null if that layout has no
     * exo_exit view.
     */
    val exit: ImageButton?
        get() = simpleExoPlayerView?.findViewById(R.id.exo_exit)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_fullscreen_black, this, true)

        simpleExoPlayerView = findViewById(R.id.player_view)
        simpleExoPlayerView?.useController = true

        // Built once at construction and reused by every prepare call.
        mediaDataSourceFactory = buildDataSourceFactory()
    }

    val listener: Player.Listener = object : Player.Listener {
        override fun onLoadingChanged(isLoading: Boolean) { }
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onRepeatModeChanged(repeatMode: Int) { }
        fun onSeekProcessed() { }
        override fun onPositionDiscontinuity(reason: Int) { }

        // Passes only the cause's string form, which becomes the text "null" when the exception
        // has no cause.
        override fun onPlayerError(error: PlaybackException) {
            onPlayerError.invoke("${error.cause}")
            isPlay = false
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // READY can be reported again after buffering or seeking, so the same timer may be
            // started or paused several times.
            if (playbackState == Player.STATE_READY) {
                onPlayerStateStarted.invoke(playWhenReady, player?.duration ?: 0)
                if (playWhenReady) {
                    startCountDown(player?.duration ?: 0)
                } else {
                    pauseCountDown()
                }
            }

            // Sets both flags before the callback so handlers already see the ended state; the
            // timer is then cancelled and reset.
            if (playbackState == Player.STATE_ENDED) {
                isEnded = true
                isPlay = false
                onPlayerStateEnded.invoke()
                cancelCountDown()
                resetCountDown()
            }
        }
    }

    var seenTrailer: () -> Unit = {}
    var onPlayerStateEnded: () -> Unit = {}
    var onPlayerStateStarted: (Boolean, Long) -> Unit = { _, _ -> }
    var onPlayerError : (String) -> Unit = {}

    /**
     * Must run before start, pause, seekTo or prepare reach a player; leaves the player set to
     * play as soon as prepare supplies media.
     */
    fun initializePlayer() {
        context ?: return
        isInitPlayer = true

        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val loadControl = MyLoadControl()
        val renderersFactory = DefaultRenderersFactory(context)

        player = ExoPlayer.Builder(context).build()

        player?.addListener(listener)

        simpleExoPlayerView?.player = player

        start()
    }

    fun start() {
        player?.playWhenReady = true
    }

    /**
     * Moves the timer and the player to the same position so the countdown stays in step with
     * playback.
     */
    fun seekTo(position: Long) {
        countDownTimer?.seekTo(position)
        player?.seekTo(position)
    }

    /**
     * Cancels the timer before releasing the player; the CountDown instance is kept, so a later
     * startCountDown reuses it.
     */
    fun release() {
        countDownTimer?.cancel()
        player?.release()
    }

    fun pause() {
        player?.playWhenReady = false
    }

    /**
     * Parses the URL and picks a source from its inferred type; unsupported types throw in
     * buildMediaSource.
     */
    fun prepare(url: String) {
        val uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri)
        player?.prepare(mediaSource)
    }

    fun getCurrentPosition() : Long {
        return player?.currentPosition ?: 0
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    fun resetCountDown() {
        countDownTimer?.reset()
    }

    fun startCountDown(duration : Long) {
        context ?: return
        this.duration = duration

        // Only the first call creates the timer with that duration; later calls reuse it, so a new
        // duration is stored in this.duration but not given to the existing timer. The timer's
        // trailer event is forwarded to seenTrailer.
        countDownTimer = countDownTimer ?: CountDown(duration, 1000, 15000).apply {
            onSeenTrailer = { seenTrailer.invoke() }
        }

        countDownTimer?.start()
    }

    fun pauseCountDown() {
        countDownTimer?.pause()
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // The type comes from the URI: for example, a path ending in .m3u8 gives TYPE_HLS, and a
        // plain .mp4 falls to TYPE_OTHER and a progressive source. Any other type throws.
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DashMediaSource.Factory(mediaDataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_SS ->   SsMediaSource.Factory(mediaDataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_HLS ->  HlsMediaSource.Factory(mediaDataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(mediaDataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Null unless the application is RenraLin. buildMediaSource then fails on !!.
     */
    private fun buildDataSourceFactory(): DataSource.Factory? {
        return (context ?: return null).applicationContext.let {
            (it as? RenraLin ?: return null).buildDataSourceFactory()
        }
    }

    /**
     * Full volume. setValumeOff sets 0 to mute without pausing playback.
     */
    fun setValumeOn() {
        player?.volume = 1f
    }

    fun setValumeOff() {
        player?.volume = 0f
    }

}

/*
 * A LinearLayout that inflates a layout holding an ExoPlayer PlayerView and drives one player
 * whose media restarts from the start whenever it ends. The init block inflates the views and gets
 * a data source factory from the application object. initializePlayer must run before prepare,
 * start, pause or seekTo, because each of them reaches the player through a null-safe call and
 * does nothing while it is null. prepare picks a media source type from the URL, and the listener
 * reports errors and readiness through two callback properties that callers can replace.
 */
package com.renralin.views

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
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

class VideoPlayerFor170 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Built once in init and shared by every media source that buildMediaSource creates.
     */
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var simpleExoPlayerView: PlayerView? = null
    var player: ExoPlayer? = null
    private var rootView: RelativeLayout? = null

    /**
     * The listener sets this true when playback ends and false on an error; any other change is up
     * to callers.
     */
    var isPlay: Boolean = false
    val listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // When the error has no cause, Kotlin's toString on null passes the text "null".
            onPlayerError.invoke(error.cause.toString())
            isPlay = false
        }

        override fun onLoadingChanged(isLoading: Boolean) {}

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // On end of playback, restart from the beginning
            when (playbackState) {
                // On end, playback seeks to 0 and resumes, so media loops forever. isPlay stays
                // true while the loop keeps playing.
                Player.STATE_ENDED -> {
                    isPlay = true
                    player?.seekTo(0)
                    player?.playWhenReady = true
                }
            }
            // This runs on every callback that reports READY, including a change of playWhenReady
            // alone, so the callback can fire several times. The 0 fallback applies only when
            // player is null.
            if (playbackState == Player.STATE_READY) {
                onPlayerStateStarted.invoke(playWhenReady, player?.duration ?: 0L)
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onPositionDiscontinuity(reason: Int) {
        }

        fun onSeekProcessed() {
        }

    }
    /**
     * Both callbacks are no-ops until a caller assigns them, so events raised before that are
     * lost.
     */
    var onPlayerStateStarted: (Boolean,Long) -> Unit = { _, _ -> }
    var onPlayerError: (String) -> Unit = {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_player_for_170, this, true)
        // The inflated layout must contain both ids; otherwise the cast of a null result throws
        // during construction.
        simpleExoPlayerView = findViewById<PlayerView>(R.id.player_view) as PlayerView
        rootView = findViewById<RelativeLayout>(R.id.rootView) as RelativeLayout

        simpleExoPlayerView?.useController = false

        mediaDataSourceFactory = buildDataSourceFactory()
    }

    fun initializePlayer() {
        player = ExoPlayer.Builder(context).build()

        player?.addListener(listener)

        simpleExoPlayerView?.player = player

        // Clearing the listener and clickable flag stops the root from handling taps.
        rootView?.setOnClickListener(null)
        rootView?.isClickable = false
        simpleExoPlayerView?.hideController()
    }

    fun start() {
        player?.playWhenReady = true
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    /**
     * The player reference stays set after release; call initializePlayer again before reusing
     * this view.
     */
    fun release() {
        player?.release()
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun prepare(url: String) {
        val uri: Uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri, null)
        // This only loads the media; playback begins once start sets playWhenReady.
        player?.prepare(mediaSource)
    }

    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        // prepare always passes null here, so the type comes from the URI path: one ending in
        // ".m3u8" gives TYPE_HLS and builds an HLS source, and one ending in ".mp4" gives
        // TYPE_OTHER and builds a progressive source.
        @C.ContentType val type = if (TextUtils.isEmpty(overrideExtension)) Util.inferContentType(uri)
        else Util.inferContentType(".$overrideExtension")
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(
                    mediaDataSourceFactory!!
            )
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_SS -> SsMediaSource.Factory(
                    mediaDataSourceFactory!!
            )
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_HLS -> HlsMediaSource.Factory(
                mediaDataSourceFactory!!
            )
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(
                mediaDataSourceFactory!!
            )
                .createMediaSource(MediaItem.fromUri(uri))
            else -> {
                // Reached for any inferred type other than the four handled above.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    private fun buildDataSourceFactory(): DataSource.Factory? {
        // Yields null when the application object is not a RenraLin. buildMediaSource then fails
        // with a NullPointerException at its `!!`.
        return (context?.applicationContext as? RenraLin)?.buildDataSourceFactory()
    }

}

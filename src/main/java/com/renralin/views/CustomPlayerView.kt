/*
 * Plays a video with ExoPlayer inside an Anko-built layout that has a video area, a loading
 * spinner, a remaining-time label and a fullscreen button. Player state events drive a countdown
 * timer, which updates the label and reports progress through the constructor callbacks. The
 * public flags (isReady, isPlay, isEnded, isSeek) are the state that the listener, the timer and
 * callers share. Calls must come in order: createView first (it sets the lateinit views and
 * ankoContext), then initializePlayer, then prepare(url), because start only sets playWhenReady
 * and nothing loads until prepare hands the player a media source.
 */
package com.renralin.views

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.EventListener
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.createMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.gone
import com.renralin.extentions.playerView
import com.renralin.extentions.right
import com.renralin.extentions.selectableImageForPlayer
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.base.setProgressBarAccentColor

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CustomPlayerView(
        val onPlayerError: (String) -> Unit = {},
        val onPlayerStateEnded: () -> Unit,
        val onPlayerStateStarted: (Boolean) -> Unit,
        val onClick: () -> Unit,
        val seenTrailer: () -> Unit,
        val changeValume: (Boolean) -> Unit,
        val app: Application?,
        val pad: Int = 5,
        val onFullVideo: () -> Unit = {}
) : AnkoComponent<Context> {

    // Set true on the first READY and false on ENDED or stop. While it is false, taps on the
    // overlay are ignored, and the next READY is handled as a first start, so the label and timer
    // are reset.
    var isReady = false
    private var isValumeOn = false
    // Makes the seek in initializePlayer(seek) happen only once. Nothing in this class resets it,
    // so a second initializePlayer(seek) on the same instance skips the seek.
    var isSeek = false
    var isPlay = false
    var isEnded = false
    var isInitPlayer = false

    lateinit private var valumeView: RelativeLayout
    var player: SimpleExoPlayer? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var ankoContext: AnkoContext<Context>
    private lateinit var simpleExoPlayerView: KinoPlayerView

    private var countDownTimer: CountDownTimerWithPause? = null

    // The last length passed to startCountDown. resumeCountDown subtracts a position from it to
    // set the timer's new end.
    private var duration: Long = 0

    private lateinit var playerProgress: ProgressBar
    private lateinit var durationView: TextView

    // Built once, at construction. It is null when app is null, and buildMediaSource then throws
    // on its !! when prepare is called.
    private var mediaDataSourceFactory = buildDataSourceFactory(true)
    // The no-argument Handler binds to the constructing thread's Looper, so the view must be built
    // on a thread that has one, such as the main thread.
    private val mainHandler = Handler()

    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        ankoContext = ui
        relativeLayout {
            // 200dp tall, so the bar declared below can overlap its bottom edge.
            simpleExoPlayerView = playerView {
                this.player.useController = false
                id = R.id.player
                bottomPadding = dip(15)
                bottomPadding = dip(15)
            }.lparams(matchParent, dip(200))

            // Transparent tap layer, 248dp tall, over the video. It forwards taps only after the
            // first READY has set isReady.
            relativeLayout {
                setOnClickListener {
                    if (isReady) {
                        onClick()
                    }
                }
            }.lparams(matchParent, dip(248))

            // Visible from the start as the loading spinner. The first READY hides it, and callers
            // can show it again through showProgress.
            playerProgress = progressBar {
                setProgressBarAccentColor(this, true)
            }.lparams {
                centerInParent()
            }

            // The bar is placed below the player but pulled up by 20dp, so it overlaps the bottom
            // of the video area.
            relativeLayout {
                durationView = textView {
                    gone()
                    padding = dip(3)
                    textSize = 12f
                    textColorResource = R.color.white
                }.lparams {
                    leftMargin = dip(16)
                    centerVertically()
                }

                // The button is 48dp square, pinned to the right edge, and calls onFullVideo when
                // tapped.
                valumeView = selectableImageForPlayer(R.drawable.ic_fullscreen_black_24dp, R.color.white, {
                    onFullVideo()
                }, pad = pad).lparams(dip(48), dip(48)) {
                    right()
                    rightMargin = dip(6)
                }
            }.lparams(matchParent, dip(48)) {
                below(R.id.player)
                topMargin = dip(-20)
            }
        }
    }

    // Does nothing at all when app is null. ankoContext and simpleExoPlayerView must already be
    // set by createView, or the lateinit access throws.
    fun initializePlayer(seek: Long) {
        app?.let {
            this.isInitPlayer = true
            val bandwidthMeter = DefaultBandwidthMeter()
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

            val loadControl = DefaultLoadControl()

            player = ExoPlayerFactory.newSimpleInstance(ankoContext.ctx, DefaultRenderersFactory(ankoContext.ctx, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON), trackSelector, loadControl)

            player?.addListener(object : EventListener {

                override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
                }

                override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

                }

                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // seek to the requested position once, on the first buffering
                    if(playbackState == Player.STATE_BUFFERING && !isSeek){
                        isSeek = true
                        seekTo(seek)
                    }
                    if (playbackState == Player.STATE_READY) {

                        onPlayerStateStarted(playWhenReady)
                        hideProgress()
                        // Any running timer is cancelled on every READY, so each branch below
                        // either starts a new timer or leaves none running.
                        cancelCountDown()
                        if (!isReady) {
                            isReady = true
                            isPlay = true
                            hideDuration()
                            setDuration(player?.duration ?: 0L)
                            // The label first shows the full length, then the timer counts down
                            // what is left. For example, duration 120000 and position 15000 show
                            // "02:00" first, then a 105000 ms countdown.
                            startCountDown((player?.duration ?: 0L) - getCurrentPosition())
                            showDuration()
                        } else if (playWhenReady) {
                            isPlay = true
                            hideDuration()
                            startCountDown((player?.duration
                                ?: 0L) - getCurrentPosition())
                            showDuration()
                        } else {
                            isPlay = false
                            hideDuration()
                        }
                    }

                    if (playbackState == Player.STATE_ENDED) {
                        isEnded = true
                        isReady = false
                        isPlay = false
                        onPlayerStateEnded()
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }

                override fun onPlayerError(error: ExoPlaybackException?) {
                    // The cause is turned into text even when it is null, so callers can receive
                    // the string "null".
                    this@CustomPlayerView.onPlayerError(error?.cause.toString())
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                }

                override fun onSeekProcessed() {
                }

                override fun onPositionDiscontinuity(reason: Int) {

                }
            })

            // Attaches the new player to the view created in createView.
            simpleExoPlayerView.player.player = player

            setValume()
            // Only sets playWhenReady; playback starts once prepare has supplied a media source.
            start()
        }
    }

    // Same setup as the seek variant, but without a seek. The timer is cancelled before each start,
    // a pause pauses the timer, and ENDED leaves isPlay unchanged.
    fun initializePlayer() {
        // Leaves isSeek and the saved position alone, so playback starts wherever the player
        // begins.
        app?.let {
            this.isInitPlayer = true
            val bandwidthMeter = DefaultBandwidthMeter()
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

            val loadControl = DefaultLoadControl()

            player = ExoPlayerFactory.newSimpleInstance(ankoContext.ctx, DefaultRenderersFactory(ankoContext.ctx, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON), trackSelector, loadControl)

            player?.addListener(object : EventListener {

                override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
                }

                override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

                }

                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {

                        onPlayerStateStarted(playWhenReady)
                        hideProgress()
                        if (!isReady) {
                            isReady = true
                            isPlay = true
                            hideDuration()
                            setDuration(player?.duration ?: 0L)
                            cancelCountDown()
                            startCountDown((player?.duration ?: 0L) - getCurrentPosition())
                            showDuration()
                        } else if (playWhenReady) {
                            isPlay = true
                            hideDuration()
                            cancelCountDown()
                            startCountDown((player?.duration
                                    ?: 0L) - getCurrentPosition())
                            showDuration()
                        } else {
                            isPlay = false
                            pauseCountDown()
                            hideDuration()
                        }
                    }

                    if (playbackState == Player.STATE_ENDED) {
                        isEnded = true
                        isReady = false
                        onPlayerStateEnded()
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }

                override fun onPlayerError(error: ExoPlaybackException?) {
                    this@CustomPlayerView.onPlayerError(error?.cause.toString())
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                }

                override fun onSeekProcessed() {
                }

                override fun onPositionDiscontinuity(reason: Int) {

                }
            })

            simpleExoPlayerView.player.player = player

            setValume()
            start()
        }
    }


    // app must be a non-null RenraLin, otherwise the cast throws. Both initializePlayer variants
    // call this only after checking app for null.
    fun setValume() {
        if ((app as RenraLin).sharedPreferencesHelper.getValume()) {
            setValumeOn()
        } else {
            setValumeOff()
        }
    }

    // Has no effect before initializePlayer, because player is still null.
    fun start() {
        player?.playWhenReady = true
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun release() {
        player?.release()
    }

    // Order matters here: stop cancels the timer and clears isReady before the player is released.
    fun back() {
        simpleExoPlayerView.gone()
        stop()
        release()
    }

    fun stop() {
        isReady = false
        cancelCountDown()
        player?.stop()
    }

    fun pause() {
        player?.playWhenReady = false
    }

    // The URL's extension decides the stream type, since no override is passed. If the player is
    // null, the media source is still built but never used.
    fun prepare(url: String) {
        val videoUri = Uri.parse(url)

        val mediaSource = buildMediaSource(videoUri, null)

        player?.prepare(mediaSource)
    }

    // Passes 1 rather than 0 to resumeCountDown, so the resumeWith branch runs and the timer's end
    // is set to duration minus 1.
    fun repeat() {
        isReady = true
        seekTo(0)
        resumeCountDown(1)
        if (isValumeOn) {
            setValumeOn()
        } else {
            setValumeOff()
        }
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    // Does not cancel an earlier timer itself; every caller in this class calls cancelCountDown
    // first.
    fun startCountDown(duration: Long) {
        this.duration = duration
        // Ticks once per second over the given length in milliseconds.
        countDownTimer = object : CountDownTimerWithPause(duration, 1000) {
            override fun onFinish() {
                setDuration(0)
                seenTrailer()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is the length minus what is left. It is compared with the remote
                // seen-trailer time in seconds, times 1000: with 90000 ms and 30 s, seenTrailer
                // fires on each tick once more than 30000 ms have passed. The application context
                // must be a RenraLin, or the cast throws.
                if ((duration - millisUntilFinished) > RemoteConfigHelper(ankoContext.ctx.applicationContext as RenraLin).getSeenTrailerTime() * 1000) {
                    seenTrailer()
                }
                // Updates the label every tick with the time left, for example 65000 shows
                // "01:05".
                setDuration(millisUntilFinished)
            }
        }
        countDownTimer?.start()
    }

    fun pauseCountDown() {
        countDownTimer?.pause()
    }

    // Uses the stored duration from the last startCountDown. A position of 0 or less takes the
    // resume branch, and any positive value takes resumeWith.
    fun resumeCountDown(currentPosition: Long) {
        countDownTimer?.setStopTimeInFuture(duration - currentPosition)
        if (currentPosition > 0) {
            countDownTimer?.resumeWith()
        } else {
            countDownTimer?.resume()
        }
    }

    // Returns 0 when there is no player, so remaining-time sums fall back to the full duration.
    fun getCurrentPosition() = player?.currentPosition ?: 0L

    fun showProgress() = playerProgress.visible()

    fun hideProgress() = playerProgress.gone()

    private fun showDuration() = durationView.visible()

    fun hideDuration() = durationView.gone()

    private fun setDuration(duration: Long) {
        durationView.text = getTime(duration)
    }


    // Reads the milliseconds as a UTC time after the epoch and keeps only minute-of-hour and
    // second-of-minute, each padded to two digits. 95000 gives "01:35", and hours are dropped, so
    // 3725000 (1 h 2 min 5 s) gives "02:05".
    private fun getTime(duration: Long): String {
        val time = DateTime(duration, DateTimeZone.UTC)
        val minutes = if (time.minuteOfHour().asString.toInt() > 9) {
            time.minuteOfHour().asString
        } else "0${time.minuteOfHour().asString}"


        val seconds = if (time.secondOfMinute().asString.toInt() > 9) {
            time.secondOfMinute().asString
        } else "0${time.secondOfMinute().asString}"
        return "$minutes:$seconds"
    }


    fun setValumeOff() {
    }

    fun setValumeOn() {
    }


    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        // The local copy shadows the field. The !! throws NullPointerException when app was null
        // at construction.
        val mediaDataSourceFactory = mediaDataSourceFactory!!
        // An empty or null override means the type is guessed from the URI's path, for example
        // ".m3u8" gives HLS and ".mpd" gives DASH. Any other path falls to TYPE_OTHER.
        val type = if (TextUtils.isEmpty(overrideExtension))
            Util.inferContentType(uri)
        else
            Util.inferContentType(".$overrideExtension")
        return when (type) {
            // SmoothStreaming and DASH load their manifest through a second factory from
            // buildDataSourceFactory(false), and their media chunks through the field factory.
            // Events go to mainHandler with no listener.
            C.TYPE_SS -> SsMediaSource(uri, buildDataSourceFactory(false), DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, null)
            C.TYPE_DASH -> DashMediaSource(uri, buildDataSourceFactory(false), DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, null)
            // HLS and progressive sources are built from the field factory alone.
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }

    }

    // Returns null when app is null. app must be a RenraLin, otherwise the cast throws.
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory? {
        app?.let {
            return (it as RenraLin).buildDataSourceFactory()
        } ?: return null
    }

    companion object {
        private val BANDWIDTH_METER = DefaultBandwidthMeter()
    }


}

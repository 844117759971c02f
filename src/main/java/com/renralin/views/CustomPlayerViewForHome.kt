/*
 * Builds a home-screen video view with Anko and drives an ExoPlayer inside it, reporting start,
 * end, error, tap, volume and trailer-seen events through the constructor callbacks. createView
 * must run first, because it stores the Anko context and the child views that initializePlayer,
 * the volume methods and the duration label rely on. initializePlayer creates the player and its
 * listener, applies the saved volume and requests playback, and prepare then loads a URL through
 * buildMediaSource. When the player becomes ready with playback requested, the remaining time is
 * shown and counted down by a timer whose ticks also decide when seenTrailer fires.
 */
package com.renralin.views

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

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
import com.renralin.extentions.bottom
import com.renralin.extentions.gone
import com.renralin.extentions.playerView
import com.renralin.extentions.right
import com.renralin.extentions.selectableImageForPlayer
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.base.setProgressBarAccentColor

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * When app is null, initializePlayer does nothing and no data source factory exists, so only the
 * view can be built; pad is handed to the volume button.
 */
class CustomPlayerViewForHome(
    val onPlayerError: (String) -> Unit = { },
    val onPlayerStateEnded: () -> Unit,
    val onPlayerStateStarted: (Boolean) -> Unit,
    val onClick: () -> Unit,
    val seenTrailer: () -> Unit,
    val changeValume: (Boolean) -> Unit,
    val app: Application?,
    val pad:Int = 5
) : AnkoComponent<Context> {

    // Set in createView and used for the context in initializePlayer, the volume icons and the
    // timer, so none of those may run before createView.
    private lateinit var ankoContext: AnkoContext<out Context>

    private lateinit var simpleExoPlayerView: KinoPlayerView
    var player: SimpleExoPlayer? = null
    private lateinit var playerProgress: ProgressBar

    // The no-argument Handler binds to the Looper of the thread that constructs this component; it
    // is passed to the SmoothStreaming source for its events.
    private val mainHandler = Handler()
    // Built once at construction; buildMediaSource unwraps it with !!, so prepare needs a non-null
    // app.
    private val mediaDataSourceFactory: DataSource.Factory? =
            buildDataSourceFactory(true)

    private lateinit var trackSelector: DefaultTrackSelector

    // isPlay tracks whether the ready player was asked to play; isReady turns true on the first
    // STATE_READY and is cleared by stop and STATE_ENDED, so the listener can tell a first ready
    // from a later one.
    var isPlay: Boolean = false
    var isInitPlayer = false
    var isEnded = false
    private var isReady = false
    // Mirrors both the player volume and the speaker icon; the two setValume methods keep them in
    // step.
    private var isValumeOn: Boolean = false


    private lateinit var durationView: TextView
    // Replaced by each startCountDown call; cancelCountDown and the pause and resume methods act
    // on the latest one.
    private var countDownTimer: CountDownTimerWithPause? = null

    // Total countdown length, used by resumeCountDown to work out the time left.
    private var duration = 0L
    private lateinit var valumeView: RelativeLayout

    override fun createView(ui: AnkoContext<Context>) = ui.apply {
        ankoContext = ui
        relativeLayout {
            simpleExoPlayerView = playerView {
                // The built-in controls are hidden; taps are handled by the overlay below instead.
                player.useController = false
                id = R.id.player
            }.lparams {
                width = matchParent
                height = dip(184)
            }
            // A transparent overlay the same size as the player catches taps, and passes them on
            // only once the player has reached the ready state.
            relativeLayout {
                setOnClickListener {
                    if (isReady)
                        onClick.invoke()
                }
            }.lparams {
                width = matchParent
                height = dip(184)
            }
            //playProgress
            playerProgress = progressBar {
                setProgressBarAccentColor(this, true)
            }.lparams {
                width = wrapContent
                height = wrapContent
                centerInParent()
            }
            relativeLayout {
                durationView = textView {
                    backgroundResource = R.drawable.circle_shape
                    gone()
                    horizontalPadding = dip(5)
                    verticalPadding = dip(3)
                    textSize = 12f
                    textColorResource = R.color.white

                }.lparams {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    leftMargin = dip(16)
                    centerVertically()
                }
                view {
                    backgroundResource = R.drawable.circle_shape
                }.lparams {
                    width = dip(24)
                    height = dip(24)
                    topMargin = dip(12)
                    rightMargin = dip(12)
                    right()
                }
                // Flips the volume and then reports the new state, so the callback always receives
                // the value after the toggle.
                valumeView = selectableImageForPlayer(R.drawable.ic_volume_off, onClick = {
                    if (!isValumeOn) {
                        setValumeOn()
                    } else {
                        setValumeOff()
                    }
                    changeValume.invoke(isValumeOn)
                }, pad = pad).lparams {
                    width = dip(48)
                    height = dip(48)
                    right()
                }

            }.lparams {
                width = matchParent
                height = dip(48)
                // A 48dp bar pinned to the bottom holds the remaining-time label on the left and
                // the volume button on the right.
                bottom()
            }
        }
    }.view



    fun initializePlayer() {

        if (app != null) {
            isInitPlayer = true

            // Arguments are the minimum buffered time before raising quality, the maximum before
            // lowering it, the minimum to keep after discarding, all in milliseconds, and the
            // share of measured bandwidth to use.
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(10000, 25000, 25000, 0.75f)
            trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

            val loadControl = DefaultLoadControl()
            val renderersFactory = DefaultRenderersFactory(ankoContext.ctx)
            player = ExoPlayerFactory.newSimpleInstance(ankoContext.ctx, renderersFactory, trackSelector,
                    loadControl)

            player?.addListener(object : EventListener {
                override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

                }


                override fun onLoadingChanged(isLoading: Boolean) {

                }

                // On every ready state with playback requested, any running timer is cancelled and
                // a new one starts from duration minus position; with a 90000 ms video at 30000 ms
                // the label reads 01:00 and a 60000 ms countdown begins.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        onPlayerStateStarted.invoke(playWhenReady)
                        hideProgress()
                        cancelCountDown()
                        // On the first ready state a paused player leaves the label untouched; on
                        // later ones pausing hides the label and the timer is already cancelled
                        // above.
                        if (!isReady) {
                            isReady = true
                            if (playWhenReady) {
                                isPlay = true
                                hideDuration()
                                val duration = player?.duration ?: 0L
                                setDuration(duration - getCurrentPosition())
                                startCountDown(duration - getCurrentPosition())
                                showDuration()
                            }
                        } else {
                            if (playWhenReady) {
                                isPlay = true
                                hideDuration()
                                val duration = player?.duration ?: 0L
                                setDuration(duration - getCurrentPosition())
                                startCountDown(duration - getCurrentPosition())
                                showDuration()
                            } else {
                                isPlay = false
                                hideDuration()
                            }
                        }
                    }
                    // Clearing isReady makes the next ready state count as a first one again.
                    if (playbackState == Player.STATE_ENDED) {
                        isEnded = true
                        isReady = false
                        isPlay = false
                        onPlayerStateEnded.invoke()
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

                }

                override fun onPlayerError(error: ExoPlaybackException?) {
                    // Kotlin's toString on a null cause yields the text null, so the callback
                    // always gets a string.
                    onPlayerError.invoke(error?.cause.toString())
                    isPlay = false

                }

                override fun onPositionDiscontinuity(reason: Int) {

                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

                }

                override fun onSeekProcessed() {

                }

                override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {

                }
            })
            // Hands the new player to the inner view's player property so the video is drawn
            // there.
            simpleExoPlayerView.player.player = player
            // Applied after the player exists so setVolume reaches it as well as the icon.
            setValume()
            start()
        }
    }

    fun setValume() {
        // Requires app to be a RenraLin, and a null app throws here. The stored preference decides
        // the starting volume.
        if ((app as RenraLin).sharedPreferencesHelper.getValume()) {
            setValumeOn()
        } else
            setValumeOff()
    }


    fun start() {
        // Set before prepare, so playback begins as soon as the media is ready.
        player?.playWhenReady = true
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun release() {
        player?.release()
    }

    // Hides the view, then stops and releases; the player field still points at the released
    // instance afterwards.
    fun back() {
        simpleExoPlayerView.gone()
        stop()
        release()
    }

    fun stop() {
        // Clearing isReady makes the next ready state be handled as a first start.
        isReady = false
        cancelCountDown()
        player?.stop()
    }

    fun pause() {
        // The player then reports ready with playWhenReady false, and the listener cancels the
        // timer and hides the label.
        isPlay = false
        player?.playWhenReady = false
    }

    fun prepare(url: String) {
        var uri = Uri.parse(url)
        // With no extension override, the stream type is inferred from the URI itself.
        val mediaSource = buildMediaSource(uri, null)
        this.player?.prepare(mediaSource)
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }


    fun startCountDown(duration: Long) {
        this.duration = duration
        countDownTimer = object : CountDownTimerWithPause(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Fires once the elapsed time, startCountDown's duration minus the time left,
                // passes the remote threshold in seconds times 1000; with 60000 ms and a 10 s
                // threshold it first fires at 49000 ms left and then on every later tick.
                val l = RemoteConfigHelper(ankoContext.ctx.applicationContext as RenraLin).getSeenTrailerTime() * 1000
                if (duration - millisUntilFinished > l) {
                    seenTrailer.invoke()
                }
                setDuration(millisUntilFinished)
            }

            override fun onFinish() {
                // Shows 00:00 and reports the trailer as seen even if no tick passed the
                // threshold.
                setDuration(0L)
                seenTrailer.invoke()
            }
        }
        countDownTimer?.start()
    }

    fun pauseCountDown() {
        countDownTimer?.pause()
    }


    fun resumeCountDown(currentPosition: Long) {
        // Sets the end to duration minus position, so with 60000 ms total and 20000 ms played
        // 40000 ms remain; a positive position selects resumeWith, otherwise resume.
        countDownTimer?.setStopTimeInFuture(duration - currentPosition)
        if (currentPosition > 0)
            countDownTimer?.resumeWith()
        else
            countDownTimer?.resume()
    }

    // This reads soundOn from the application context rather than the stored preference. Any
    // context that isn't a RenraLin turns sound off.
    fun checkVolume() {
        if ((ankoContext.ctx.applicationContext as? RenraLin)?.soundOn == true) {
            setValumeOn()
        } else setValumeOff()
    }


    fun setValumeOn() {
        player?.setVolume(1f)
        (valumeView.findViewById<ImageView>(R.id.valume)).setImageDrawable(ContextCompat.getDrawable(ankoContext.ctx, R.drawable.ic_volume_on))
        isValumeOn = true
    }

    fun setValumeOff() {
        player?.setVolume(0f)
        (valumeView.findViewById<ImageView>(R.id.valume)).setImageDrawable(ContextCompat.getDrawable(ankoContext.ctx, R.drawable.ic_volume_off))
        isValumeOn = false
    }

    // Returns 0 before initializePlayer or when app was null.
    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L


    fun showProgress() {
        playerProgress.visible()
    }

    fun hideProgress() {
        playerProgress.gone()
    }

    private fun showDuration() {
        durationView.visible()
    }

    fun hideDuration() {
        durationView.gone()
    }

    fun setDuration(duration: Long) {
        durationView.text = getTime(duration)
    }


    private fun getTime(duration: Long): String {
        // Treating the duration as an instant after the epoch in UTC makes its minute and second
        // fields the duration's own; hours are dropped, so 3725000 ms shows as 02:05.
        var dateTime = DateTime(duration).withZone(DateTimeZone.UTC)
        // Values of 9 or less get a leading zero, so 7 seconds become 07.
        var mins = if (dateTime.minuteOfHour()
                        .asString.toInt() > 9) dateTime.minuteOfHour().asString else "0" + dateTime.minuteOfHour().asString
        var secs = if (dateTime.secondOfMinute()
                        .asString.toInt() > 9) dateTime.secondOfMinute().asString else "0" + dateTime.secondOfMinute().asString
        return "$mins:$secs"
    }


    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val mediaDataSourceFactory = mediaDataSourceFactory!!

        // An empty or null override lets the URI decide; otherwise a dummy name with that
        // extension is used for inference.
        @C.ContentType val type = if (TextUtils.isEmpty(overrideExtension)) Util.inferContentType(uri) else Util.inferContentType(".$overrideExtension")
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            // The manifest is read through a fresh data source factory while chunks use the shared
            // one.
            C.TYPE_SS -> SsMediaSource(uri, buildDataSourceFactory(false),
                    DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, null)
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            else -> {
                // Progressive files fall under TYPE_OTHER above, so this is reached only for
                // content types not listed.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Returns a new DataSource factory, or null when there is no application.
     *
     * @param useBandwidthMeter Not used: the app's factory takes no bandwidth meter.
     * @return A new DataSource factory.
     */
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory? {
        return if (app != null) {
            (app as RenraLin).buildDataSourceFactory()
        } else {
            null
        }
    }

}

// Stand-in for the old ExoPlayer 2.x API (ExoPlayerFactory, Player.EventListener, DefaultRenderersFactory(Context, Int)), handing on to ExoPlayer 2.19.1.
package com.google.android.exoplayer2

import android.content.Context
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelector

object ExoPlayerFactory {
    fun newSimpleInstance(context: Context, renderersFactory: RenderersFactory, trackSelector: TrackSelector, loadControl: LoadControl): SimpleExoPlayer =
        SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build()
}

fun DefaultRenderersFactory(context: Context, extensionRendererMode: Int): DefaultRenderersFactory =
    DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode)

/** The old player listener: its callbacks with the old signatures, fed from Player.Listener. */
interface EventListener : Player.Listener {
    fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = onTimelineChanged(timeline, null, reason)
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
    fun onPlayerError(error: ExoPlaybackException?) {}
    override fun onPlayerError(error: PlaybackException) = onPlayerError(error as? ExoPlaybackException)
    fun onSeekProcessed() {}
}

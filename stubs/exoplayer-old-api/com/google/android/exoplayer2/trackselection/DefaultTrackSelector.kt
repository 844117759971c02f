// Stand-in for the old ExoPlayer 2.x constructor DefaultTrackSelector(factory), handing on to ExoPlayer 2.19.1.
package com.google.android.exoplayer2.trackselection

fun DefaultTrackSelector(trackSelectionFactory: ExoTrackSelection.Factory): DefaultTrackSelector =
    DefaultTrackSelector(TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT, trackSelectionFactory)

// Stand-in for the old ExoPlayer 2.x constructor SsMediaSource(uri, ...), handing on to ExoPlayer 2.19.1's factory.
package com.google.android.exoplayer2.source.smoothstreaming

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.DataSource

fun SsMediaSource(uri: Uri, manifestDataSourceFactory: DataSource.Factory?, chunkSourceFactory: SsChunkSource.Factory, eventHandler: Handler?, eventListener: MediaSourceEventListener?): SsMediaSource =
    SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        .apply { if (eventHandler != null && eventListener != null) addEventListener(eventHandler, eventListener) }

// Stand-in for the old ExoPlayer 2.x MediaSource factories' createMediaSource(Uri), handing on to ExoPlayer 2.19.1.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.MediaItem

fun MediaSource.Factory.createMediaSource(uri: Uri): MediaSource = createMediaSource(MediaItem.fromUri(uri))

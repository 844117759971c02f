// Stand-in for the old ExoPlayer 2.x constructor DefaultBandwidthMeter(), handing on to ExoPlayer 2.19.1's builder.
package com.google.android.exoplayer2.upstream

import android.content.Context

// The builder takes a null context (no network-type tracking), as the old constructor had none.
fun DefaultBandwidthMeter(): DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(Context::class.java.cast(null)).build()

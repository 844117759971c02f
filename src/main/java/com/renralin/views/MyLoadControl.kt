package com.renralin.views

import com.google.android.exoplayer2.DefaultLoadControl

/**
 * The full-screen player's load control: ExoPlayer's default buffering.
 */
class MyLoadControl : DefaultLoadControl()

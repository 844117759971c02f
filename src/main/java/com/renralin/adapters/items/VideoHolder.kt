/*
 * Holder that carries a single VideoUI, exposed read-only as ui.
 */
package com.renralin.adapters.items

class VideoHolder(val ui: VideoUI)

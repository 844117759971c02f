package com.renralin

import com.renralin.adapters.items.InlineAd166Holder

/**
 * Tag of an inline ad view (type 166), so the screen can pause, resume and destroy its ad.
 */
class TagInLineAd(val adwHolder: InlineAd166Holder?)

/*
 * Mutable story item extending Type; every field, including the Button string map, Ad and
 * Analytics, is nullable and null by default.
 */
package com.renralin.model

class StoryItem(
    var Title: String? = null,
    var Link: String? = null,
    var Image: String? = null,
    var ImageUrl: String? = null,
    var Duration: String? = null,
    var Video: String? = null,
    var Button: HashMap<String, String>? = null,
    var Ad: Advertisement? = null,
    var Analytics: Analytics? = null
) : Type()

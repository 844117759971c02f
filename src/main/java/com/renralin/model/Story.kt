/*
 * Mutable story extending Type whose fields are all nullable and default to null, so it can be
 * built without arguments.
 */
package com.renralin.model

class Story(
    var StoryId: String? = null,
    var Title: String? = null,
    var Link: String? = null,
    var Image: String? = null,
    var ImageUrl: String? = null,
    var AverageColor: String? = null,
    var PreviousId:String? = null,
    var NextId:String? = null,
    var Items: List<StoryItem>?=null
) : Type()

/*
 * Holds a reassignable list of named positions that defaults to empty.
 */
package com.renralin.model

class SeenStoryItemObject (
    var SeenStories:List<SeenStoryPosition> = arrayListOf()
)

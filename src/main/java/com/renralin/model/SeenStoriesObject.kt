/*
 * Wraps a list of strings that defaults to empty; as a plain class, instances compare by identity.
 */
package com.renralin.model

class SeenStoriesObject (

    var SeenStories:List<String> = arrayListOf()
)

/*
 * Wraps a replaceable list of stories that starts as an empty ArrayList rather than null.
 */
package com.renralin.model

class StoryGroup(
    var Items: List<Story> = ArrayList()
)

/*
 * Wraps one mutable query string, which has no default and must always be supplied.
 */
package com.renralin.model

data class PrompterPostData(
    var query: String,
)

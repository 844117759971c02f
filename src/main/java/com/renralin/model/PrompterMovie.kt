/*
 * Movie entry extending Type; every field is mutable, nullable and defaults to null.
 */
package com.renralin.model

data class PrompterMovie(
    var MovieId: Long? = null,
    var Title: String? = null,
    var Poster: String? = null,
    var Backdrop: String? = null,
    var Link: String? = null,
) : Type()

/*
 * Mutable user entry extending Type; as a plain class it gets no generated equals, hashCode or
 * copy.
 */
package com.renralin.model

class PrompterUser(
    var Id: Long? = null,
    var Name: String? = null,
    var Avatar: String? = null,
    var IsSelected: Boolean = false,
    var IsLoading: Boolean = false,
    var Link: String? = null,
    var Phone: String? = null,
    var ErrorMessage: String? = null,
) : Type()

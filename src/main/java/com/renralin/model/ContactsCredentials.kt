/*
 * Immutable data class; IsEmpty is false unless a caller passes a value for it.
 */
package com.renralin.model

data class ContactsCredentials(val Email: String, val Phone: String,
                               val IsEmpty: Boolean=false)

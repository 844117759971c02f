/*
 * Holds two optional analytics settings, GA and Server, both null unless passed in.
 */
package com.renralin.model

data class Analytics(val GA: String? = null,
                     val Server: String? = null)

/*
 * Holds a cinema's value, name and selection flag, all reassignable.
 */
package com.renralin.model

data class Cinema(var Value: String,
                  var Name: String,
                  var IsSelected: Boolean)

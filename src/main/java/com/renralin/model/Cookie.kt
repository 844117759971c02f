/*
 * Mutable data class of three strings; generated equality compares Name, Value and Domain.
 */
package com.renralin.model

data class Cookie(var Name: String, var Value: String, var Domain: String)

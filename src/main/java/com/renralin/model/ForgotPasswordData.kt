/*
 * Mutable single-field holder for an Email string, compared by its value.
 */
package com.renralin.model

data class ForgotPasswordData(var Email: String)

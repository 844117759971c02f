/*
 * Name/value pair with both fields required and reassignable; positionally, Value comes before
 * Name.
 */
package com.renralin.model

data class Property(
    var Value: String,
    var Name: String,
)

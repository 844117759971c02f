/*
 * Adds a form id, name and required flag to FlexType's properties.
 */
package com.renralin.model

open class Form(
    var formId: String = "",
    var name: String = "",
    var isRequired: Boolean = false,
) : FlexType()

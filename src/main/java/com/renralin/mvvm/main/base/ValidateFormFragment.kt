/*
 * Contract for validating the form group identified by formGroupId, returning nothing.
 */
package com.renralin.mvvm.main.base

interface ValidateFormFragment {
    fun validate(formGroupId:String)
}

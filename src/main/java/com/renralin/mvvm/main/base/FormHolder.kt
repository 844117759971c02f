/*
 * Contract for returning a form group's body text by id, or null.
 */
package com.renralin.mvvm.main.base

interface FormHolder {
    fun getBody(formGroupId:String): String?
}

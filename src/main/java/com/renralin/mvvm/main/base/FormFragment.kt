/*
 * Contract for returning a form's body text by form id, or null.
 */
package com.renralin.mvvm.main.base

interface FormFragment {
     fun getBody(formId:String): String?
}

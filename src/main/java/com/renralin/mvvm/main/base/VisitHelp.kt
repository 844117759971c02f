/*
 * Callback contract with one no-argument method, visitToHelpCenter, for implementers.
 */
package com.renralin.mvvm.main.base

interface VisitHelp{
    fun visitToHelpCenter()
}

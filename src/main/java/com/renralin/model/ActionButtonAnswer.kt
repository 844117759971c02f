/*
 * Bundles two positions, three required strings and a result that defaults to null.
 */
package com.renralin.model

data class ActionButtonAnswer(
        val position: Int,
        val parentPosition: Int,
        val tag: String,
        val target: String,
        val replaceGroupId: String,
        val result: SuperResponse? = null
)

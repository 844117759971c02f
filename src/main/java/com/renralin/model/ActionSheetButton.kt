/*
 * Non-data class; its three nullable strings must be passed explicitly.
 */
package com.renralin.model

class ActionSheetButton(
    var title: String?,
    var type: String?,
    var action: String?
)

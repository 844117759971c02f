package com.renralin.model

/**
 * This class represent a tab in the tabs, also it is the body of the tab
 */
open class TypeTabItemTyped(

    var isSelected: Boolean = false,

    var title: String? = null,

    var url: String? = null,

    var items : List<Type > = arrayListOf(),

    var isLoading: Boolean = false

): Type()

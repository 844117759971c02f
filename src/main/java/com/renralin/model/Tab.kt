/*
 * Describes one tab as a data class read by Gson, with two fields mapped from snake_case JSON
 * keys.
 */
package com.renralin.model

import com.google.gson.annotations.SerializedName

data class Tab(
    var id: String? = null,
    val title: String? = null,
    @field:SerializedName("alternative_title")
    val alternativeTitle: String? = null,
    val icon: String? = null,

    val linkType: String? = null,
    val loadImmediately: Boolean?,
    var tapToRefresh: Boolean?,
    var link: String? = null,
    
    val background: String = "#FCFCFC",
    @field:SerializedName("enable_header")
    val enableHeader: Boolean = true,
)

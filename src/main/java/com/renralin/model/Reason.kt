/*
 * Describes a response by URL, status code, reason text and headers; all are read-only.
 */
package com.renralin.model

data class Reason (
    val url: String,
    val status: Int,
    val reason: String,
    val headers: List<Header>
)

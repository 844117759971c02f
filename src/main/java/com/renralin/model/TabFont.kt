/*
 * Pairs a tab font size with a weight string, both nullable.
 */
package com.renralin.model

data class TabFont(val size: Int?, val weight: String?)

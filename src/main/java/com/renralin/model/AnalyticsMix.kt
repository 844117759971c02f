/*
 * Pairs a mutable, nullable Name with a mutable, nullable list of Property values.
 */
package com.renralin.model

data class AnalyticsMix(var Name: String? = null,
                        var Properties: List<Property>? = null)

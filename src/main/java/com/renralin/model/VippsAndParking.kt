/*
 * Holds two booleans, Vipps and Parking, each false unless passed explicitly.
 */
package com.renralin.model

data class VippsAndParking(val Vipps: Boolean = false, val Parking: Boolean = false)

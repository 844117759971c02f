/*
 * Holds one mutable Long Id, and two instances are equal when their Id values match.
 */
package com.renralin.model

data class FollowUserData(var Id: Long)

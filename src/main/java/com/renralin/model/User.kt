/*
 * Models one user's account and profile; most fields are fixed at construction, while follow
 * state, follower count and display fields stay mutable.
 */
package com.renralin.model

/**
 * UserId defaults to -1 when omitted; because equals and hashCode use every field, changing a var
 * field changes equality.
 */
data class User(
        val Id: Long,
        val Title: String,
        val Email: String,
        val CreatedAt: String,
        val ContactPhone: String?,
        val ContactEmail: String,
        val CollectionsCount: Int,
        val HideMyMoviesFromSearch: Boolean,
        var IsFollowed: Boolean,
        val RoleType: Int,
        val UserId: Long = -1,
        var Name: String? = null,
        val City: String?,
        val MoviesCount: Int?,
        val FollowingCount: Int,
        var FollowersCount: Int,
        val DefaultPaymentType: String?,
        val CreditCard: String?,
        val Image: String?,
        val GiftcardsCount: Int,
        val Country: String?,
        val Avatar: String?,
        var HasAvatar: Boolean = false,
        var HasName: Boolean = false,
        var Link: String? = null,
        var Subtitle: String? = null
)

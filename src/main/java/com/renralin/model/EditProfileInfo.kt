/*
 * Mutable profile edit data: nullable email, phone, name and image, plus HasAvatar and HasName
 * flags defaulting to false; extends Type.
 */
package com.renralin.model

data class EditProfileInfo(
    var Email: String? = null,
    var Phone: String? = null,
    var Name: String? = null,
    var HasAvatar: Boolean = false,
    var HasName: Boolean = false,
    var Image: String? = null
) : Type()

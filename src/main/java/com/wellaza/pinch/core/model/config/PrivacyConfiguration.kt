/*
 * Holds privacy settings decoded with kotlinx.serialization; every field has a default, so input
 * that omits any of them still decodes.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

/**
 * Unless the input sets them, both URLs stay null and the device id stays excluded.
 */
@Serializable
data class PrivacyConfiguration(
    val termsUrl: String? = null,
    val dataUrl: String? = null,
    val includeDeviceId: Boolean = false,
    val publicEncryptionKey: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3EtG2Vy5vw3vXfgoK3HJ9SvU5f7PEwoeSG2PqK7IczQK0Ep3syesH55eOhk/WmLZ1j8aHxJHfb6lyiYIXF9q0ZDkMHTEg1VZGvW6VZw0iACYKkmeTU/eZyqQ3ovwULErnCw8ms6Hm8hrNY1RohmVbgjMToKxRd3GhZd1yccXjjFICRmzPThHyZ3N/jo1cOAJZZo3dmLlyhf2GOTvCZTUF1L5ke+Ly20OuyhtZKYqGLZN5+CqHLju040HJvzfy3EO2AAojoZG82DvO7ETkShbeDNxzlhJi1TiZ7oj3ry6IpwgMrAzlLY0TSUg3jdhF6vkR9f75DKRSkckfHBDgxsLzwIDAQAB"
)

/*
 * Holds a list of profiles with a PIN flag and an active profile id, defaulting to empty, false
 * and zero.
 */
package com.galvevan.tv.data

data class ProfilesResponse(
    val profiles: List<Profile> = emptyList(),
    val hasPin: Boolean = false,
    val activeProfileId: Long = 0,
)

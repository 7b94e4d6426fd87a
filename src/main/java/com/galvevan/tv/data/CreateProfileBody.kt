package com.galvevan.tv.data

/**
 * Body for creating a profile.
 */
data class CreateProfileBody(
    val name: String,
    val isKids: Boolean,
)

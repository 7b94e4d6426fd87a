/*
 * Every field has a default, so a profile can be built with no arguments; the avatar defaults to
 * "red".
 */
package com.galvevan.tv.data

data class Profile(
    val id: Long = 0,
    val name: String = "",
    val avatar: String = "red",
    val isKids: Boolean = false,
    val isOwner: Boolean = false,
)

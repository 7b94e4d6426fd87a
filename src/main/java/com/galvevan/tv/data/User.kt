/*
 * User fields, all defaulted: id zero, flags false, username empty, displayName and avatar null.
 */
package com.galvevan.tv.data

data class User(
    val id: Long = 0,
    val username: String = "",
    val isAdmin: Boolean = false,
    val isKids: Boolean = false,
    val displayName: String? = null,
    val avatar: String? = null,
)

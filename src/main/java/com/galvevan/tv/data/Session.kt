/*
 * Immutable value grouping a server URL, a token and a username.
 */
package com.galvevan.tv.data

data class Session(
    val serverUrl: String,
    val token: String,
    val username: String,
)

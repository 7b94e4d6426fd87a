/*
 * Pairs a token string with a User, and both have defaults.
 */
package com.galvevan.tv.data

data class LoginResponse(
    val token: String = "",
    val user: User = User(),
)

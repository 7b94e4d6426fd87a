/*
 * Carries a username and password, neither of which has a default.
 */
package com.galvevan.tv.data

data class LoginRequest(val username: String, val password: String)

/*
 * Carries an optional PIN, which is null when omitted.
 */
package com.galvevan.tv.data

data class SelectProfileBody(
    val pin: String? = null,
)

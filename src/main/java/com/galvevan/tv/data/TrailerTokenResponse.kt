/*
 * Holds castToken, url and ttlSeconds, each defaulting to empty or zero.
 */
package com.galvevan.tv.data

data class TrailerTokenResponse(
    val castToken: String = "",
    val url: String = "",
    val ttlSeconds: Int = 0,
)

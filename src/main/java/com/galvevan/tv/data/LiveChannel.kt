/*
 * Describes one live channel: every field has a default, tier defaults to "baja", and logo,
 * epgChannelId and provider may be null.
 */
package com.galvevan.tv.data

data class LiveChannel(
    val id: Long = 0,
    val xtreamId: Long = 0,
    val name: String = "",
    val logo: String? = null,
    val categoryId: Long = 0,
    val epgChannelId: String? = null,
    val streamUrl: String = "",
    val tier: String = "baja",
    val provider: String? = null,
)

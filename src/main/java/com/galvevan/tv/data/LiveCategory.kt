/*
 * Holds a live category's id, name, count and optional provider, and every field has a default.
 */
package com.galvevan.tv.data

data class LiveCategory(
    val id: Long = 0,
    val name: String = "",
    val count: Int = 0,
    val provider: String? = null,
)

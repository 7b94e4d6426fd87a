/*
 * Holds one cast entry: id, name, character, an optional profile path and an order number.
 */
package com.galvevan.tv.data

data class CastMember(
    val id: Long,
    val name: String,
    val character: String,
    val profilePath: String?,
    val order: Int
)

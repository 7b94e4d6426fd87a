/*
 * Carries a dispatch id, item id and position in seconds, each defaulting to empty or zero.
 */
package com.galvevan.tv.data

data class CastPendingResponse(
    val dispatchId: String = "",
    val itemId: Long = 0L,
    val positionSeconds: Long = 0L
)

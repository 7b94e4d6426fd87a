package com.galvevan.tv.data

/**
 * Request body naming the item to start casting.
 */
data class CastStartRequest(
  val itemId: Long,
)

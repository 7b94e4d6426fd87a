package com.galvevan.tv.data

/**
 * A subtitle track offered for a cast session.
 */
data class CastSubtitle(
  val id: Long = 0,
  val language: String? = null,
  val title: String? = null,
  val isForced: Boolean = false,
  val url: String = "",
)

package com.galvevan.tv.data

/**
 * Response to a cast start request, with the available subtitle and
 * audio tracks (empty lists by default).
 */
data class CastStartResponse(
  val method: String = "",
  val castUrl: String? = null,
  val castToken: String = "",
  val subtitles: List<CastSubtitle> = emptyList(),
  val audioTracks: List<CastAudioTrack> = emptyList(),
)

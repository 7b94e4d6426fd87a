/*
 * Carries a playback method and stream URL, plus an optional session, stream offset, source
 * details, resolved audio and subtitle tracks, and bitrates.
 */
package com.galvevan.tv.data

/**
 * Every field has a default, so an empty instance has blank strings, zero offset and index, empty
 * track lists and null optionals.
 */
data class PlaybackResponse(
    val method: String = "",
    val url: String = "",
    val sessionId: String? = null,
    val streamOffset: Double = 0.0,
    val sourceDuration: Double? = null,
    val sourceVideoHeight: Int? = null,
    val audioStreamIndex: Int = 0,
    val audioTracks: List<ResolvedAudioTrack> = emptyList(),
    val subtitleTracks: List<ResolvedSubtitleTrack> = emptyList(),
    val targetBitrateBps: Long? = null,
    val sourceBitrateBps: Long? = null,
)

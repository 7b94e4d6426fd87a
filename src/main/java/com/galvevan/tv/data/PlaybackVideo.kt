/*
 * Describes a video stream: profile, level, bitrate and HDR format may be null, while the other
 * fields are required.
 */
package com.galvevan.tv.data

data class PlaybackVideo(
    val codec: String,
    val profile: String?,
    val level: String?,
    val width: Int,
    val height: Int,
    val bitrate: Long?,
    val framerate: Double,
    val hdrFormat: String?,
)

/*
 * Describes container, duration, one video stream, and lists of audio and subtitle tracks.
 */
package com.galvevan.tv.data

data class PlaybackMedia(
    val container: String,
    val duration: Double,
    val video: PlaybackVideo,
    val audio: List<PlaybackAudio>,
    val subtitles: List<PlaybackSubtitle>,
)

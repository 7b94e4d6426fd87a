/*
 * Describes one audio stream; no field has a default, and only bitrate and title may be null.
 */
package com.galvevan.tv.data

data class PlaybackAudio(
    val streamIndex: Int,
    val codec: String,
    val language: String,
    val channels: Int,
    val bitrate: Long?,
    val sampleRate: Int,
    val isDefault: Boolean,
    val isForced: Boolean,
    val title: String?,
)

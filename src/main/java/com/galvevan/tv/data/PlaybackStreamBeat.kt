/*
 * Pairs a whole-second playback position and a method string with an optional transcode session
 * id, null by default.
 */
package com.galvevan.tv.data

data class PlaybackStreamBeat(
    val positionSeconds: Long,
    val method: String,
    val transcodeSessionId: String? = null,
)

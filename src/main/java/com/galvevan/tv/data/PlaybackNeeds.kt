/*
 * Groups seven boolean flags: container, video codec, audio codec, resolution, bitrate, HDR tone
 * mapping and audio track switching.
 */
package com.galvevan.tv.data

data class PlaybackNeeds(
    val container: Boolean,
    val videoCodec: Boolean,
    val audioCodec: Boolean,
    val resolution: Boolean,
    val bitrate: Boolean,
    val hdrToneMap: Boolean,
    val audioTrackSwitch: Boolean,
)

package com.galvevan.tv.data

/** Result of a playback heartbeat. */
data class PlaybackHeartbeatResult(val kicked: Boolean = false)

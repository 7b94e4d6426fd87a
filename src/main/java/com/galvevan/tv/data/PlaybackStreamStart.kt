/*
 * Only item id and method must be given; position defaults to zero seconds, while the session and
 * device fields default to null.
 */
package com.galvevan.tv.data

data class PlaybackStreamStart(
    val itemId: Long,
    val method: String,
    val transcodeSessionId: String? = null,
    val positionSeconds: Long = 0L,
    val deviceId: String? = null,
    val deviceName: String? = null,
)

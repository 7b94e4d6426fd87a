/*
 * Bundles an item's playback decision, optional direct-play URL and media description.
 */
package com.galvevan.tv.data

data class PlaybackInfo(
    val itemId: Long,
    val decision: PlaybackDecision,
    val directPlayUrl: String?,
    val media: PlaybackMedia,
)

/*
 * Holds a playback method, the reasons for it, and its needs.
 */
package com.galvevan.tv.data

data class PlaybackDecision(
    val method: String,
    val reasons: List<String>,
    val needs: PlaybackNeeds,
)

/*
 * Describes one subtitle track, where stream index, external path and title may each be null.
 */
package com.galvevan.tv.data

data class PlaybackSubtitle(
    val source: String,
    val streamIndex: Int?,
    val externalPath: String?,
    val codec: String,
    val language: String,
    val isDefault: Boolean,
    val isForced: Boolean,
    val title: String?,
)

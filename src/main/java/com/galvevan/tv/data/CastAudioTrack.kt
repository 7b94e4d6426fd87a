/*
 * Describes one audio stream; every field has a default, so it can be built with no arguments.
 */
package com.galvevan.tv.data

data class CastAudioTrack(
    val streamIndex: Int = 0,
    val language: String? = null,
    val channels: Int? = null,
    val isDefault: Boolean = false,
    val title: String? = null
)

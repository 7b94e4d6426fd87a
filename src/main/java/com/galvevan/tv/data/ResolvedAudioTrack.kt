package com.galvevan.tv.data

import unnamed.gw2

/**
 * Only streamIndex is non-null. The isDefault and isForced flags are Ints defaulting to 0.
 */
data class ResolvedAudioTrack(
    @gw2("stream_index") val streamIndex: Int = 0,
    val codec: String? = null,
    val language: String? = null,
    val channels: Int? = null,
    @gw2("is_default") val isDefault: Int = 0,
    @gw2("is_forced") val isForced: Int = 0,
    val title: String? = null,
)

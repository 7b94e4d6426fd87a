package com.galvevan.tv.data

import unnamed.gw2

/**
 * Source defaults to "embedded"; streamIndex and externalPath are nullable, so either may be
 * absent.
 */
data class ResolvedSubtitleTrack(
    val id: Long = 0,
    val source: String = "embedded",
    @gw2("stream_index") val streamIndex: Int? = null,
    @gw2("external_path") val externalPath: String? = null,
    val codec: String? = null,
    val language: String? = null,
    @gw2("is_default") val isDefault: Int = 0,
    @gw2("is_forced") val isForced: Int = 0,
    val title: String? = null,
)

/*
 * Describes one subtitle track, whose source defaults to embedded, using Gson annotations to map
 * snake_case keys.
 */
package com.galvevan.tv.data

import com.google.gson.annotations.SerializedName

data class ResolvedSubtitleTrack(
    val id: Long = 0,
    val source: String = "embedded",
    @SerializedName("stream_index") val streamIndex: Int? = null,
    @SerializedName("external_path") val externalPath: String? = null,
    val codec: String? = null,
    val language: String? = null,
    @SerializedName("is_default") val isDefault: Int = 0,
    @SerializedName("is_forced") val isForced: Int = 0,
    val title: String? = null,
)

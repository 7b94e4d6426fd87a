/*
 * Describes one audio stream, with snake_case JSON keys mapped to camelCase fields by Gson
 * annotations.
 */
package com.galvevan.tv.data

import com.google.gson.annotations.SerializedName

data class ResolvedAudioTrack(
    @SerializedName("stream_index") val streamIndex: Int = 0,
    val codec: String? = null,
    val language: String? = null,
    val channels: Int? = null,
    @SerializedName("is_default") val isDefault: Int = 0,
    @SerializedName("is_forced") val isForced: Int = 0,
    val title: String? = null,
)

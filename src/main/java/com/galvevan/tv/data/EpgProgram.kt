package com.galvevan.tv.data

import com.google.gson.annotations.SerializedName

/** A single programme of the now/next EPG. */
data class EpgProgram(
    val title: String = "",
    val description: String? = null,
    @field:SerializedName("start_ts") val startTs: Long = 0L,
    @field:SerializedName("stop_ts") val stopTs: Long = 0L,
)

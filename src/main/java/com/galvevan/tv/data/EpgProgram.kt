package com.galvevan.tv.data

import unnamed.gw2

/** A single programme of the now/next EPG. */
data class EpgProgram(
    val title: String = "",
    val description: String? = null,
    @field:gw2("start_ts") val startTs: Long = 0L,
    @field:gw2("stop_ts") val stopTs: Long = 0L,
)

/*
 * Pairs the programme airing now, if any, with those that follow it, empty when none are known.
 */
package com.galvevan.tv.data

data class EpgEntry(
    val now: EpgProgram? = null,
    val next: List<EpgProgram> = emptyList(),
)

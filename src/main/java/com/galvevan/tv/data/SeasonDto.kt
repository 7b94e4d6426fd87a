/*
 * Groups a season's episodes with its number, name and optional poster path.
 */
package com.galvevan.tv.data

data class SeasonDto(
    val seasonNumber: Int,
    val name: String,
    val posterPath: String?,
    val episodes: List<EpisodeDto>,
)

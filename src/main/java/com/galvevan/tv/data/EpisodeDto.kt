/*
 * Holds one episode's data; overview, still path, position and air date may be null.
 */
package com.galvevan.tv.data

data class EpisodeDto(
    val id: Long,
    val episodeNumber: Int,
    val title: String,
    val overview: String?,
    val stillPath: String?,
    val duration: Double,
    val position: Double?,
    val watched: Boolean,
    val airDate: String?,
)

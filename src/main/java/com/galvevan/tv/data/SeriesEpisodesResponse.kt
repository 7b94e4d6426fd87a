/*
 * Bundles all seasons of a series with nullable series-level metadata.
 */
package com.galvevan.tv.data

data class SeriesEpisodesResponse(
    val seriesTmdbId: Long?,
    val seriesTitle: String?,
    val seriesOverview: String?,
    val seasons: List<SeasonDto>,
)

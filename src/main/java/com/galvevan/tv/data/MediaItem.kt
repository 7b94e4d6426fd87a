/*
 * Maps one API item from JSON, with Gson binding each snake_case key to its Kotlin property
 * through SerializedName. Every property has a default, so a key absent from the JSON can still be
 * filled with null, zero or an empty string. The derived properties hold no state of their own and
 * are recomputed from the raw fields on every read. Where both exist, series-level fields such as
 * seriesName, seriesPosterPath and seriesGenres take precedence over the item's own.
 */
package com.galvevan.tv.data

import com.google.gson.annotations.SerializedName

/**
 * Modelo unificado para ítems de la API.
 */
data class MediaItem(
    val id: Long = 0,
    val type: String? = null,
    val title: String = "",

    @SerializedName("tmdb_title")
    val tmdbTitle: String? = null,

    @SerializedName("series_name")
    val seriesName: String? = null,

    @SerializedName("poster_path")
    val posterPath: String? = null,

    @SerializedName("series_poster_path")
    val seriesPosterPath: String? = null,

    @SerializedName("backdrop_path")
    val backdropPath: String? = null,

    @SerializedName("still_path")
    val stillPath: String? = null,

    @SerializedName("media_type")
    val mediaType: String? = null,

    @SerializedName("tmdb_id")
    val tmdbId: Long? = null,

    @SerializedName("series_tmdb_id")
    val seriesTmdbId: Long? = null,

    @SerializedName("season_number")
    val seasonNumber: Int? = null,

    @SerializedName("episode_number")
    val episodeNumber: Int? = null,

    @SerializedName("vote_average")
    val voteAverage: Double? = null,

    @SerializedName("release_date")
    val releaseDate: String? = null,

    @SerializedName("series_first_air_date")
    val seriesFirstAirDate: String? = null,

    val overview: String? = null,

    @SerializedName("series_overview")
    val seriesOverview: String? = null,

    @SerializedName("logo_path")
    val logoPath: String? = null,

    @SerializedName("trailer_key")
    val trailerKey: String? = null,

    val height: Int? = null,

    @SerializedName("hdr_format")
    val hdrFormat: String? = null,

    @SerializedName("audio_channels")
    val audioChannels: Int? = null,

    @SerializedName("audio_codec")
    val audioCodec: String? = null,

    val genres: String? = null,

    @SerializedName("series_genres")
    val seriesGenres: String? = null,

    val duration: Double? = null,
    val position: Double? = null,

    @SerializedName("recommend_reason")
    val recommendReason: String? = null,

    @SerializedName("is_anime")
    val isAnime: Boolean? = null,

    @SerializedName("original_title")
    val originalTitle: String? = null,
) {
    /** Ruta de arte priorizando poster de serie sobre el propio. */
    val artPath: String?
        get() = (seriesPosterPath ?: posterPath)

    /** Título útil para mostrar (serie > tmdb_title > title). */
    val displayTitle: String
        get() = seriesName?.takeIf { it.isNotBlank() }
            ?: tmdbTitle?.takeIf { it.isNotBlank() }
            ?: title

    // seriesGenres wins whenever it is non-null, even if blank, and only otherwise is genres used;
    // the chosen string, or null, goes to parseGenreString.
    val genreLabels: List<String>
        get() = parseGenreString(seriesGenres ?: genres)

    /** Progreso de reproducción en [0, 1] si hay position y duration. */
    val progressFraction: Double?
        get() {
            // A missing position or duration yields null rather than zero, so callers can tell "no
            // progress data" from "not started".
            val pos = position ?: return null
            val dur = duration ?: return null
            // A zero or negative duration also yields null, which keeps the division below from
            // producing Infinity or NaN.
            if (dur <= 0) return null
            // Example: position 30 and duration 120 give 0.25, while a position of 150 gives 1.25,
            // which is clamped to 1.0.
            return (pos / dur).coerceIn(0.0, 1.0)
        }

    /** Etiqueta legible de la razón de recomendación. */
    val recommendReasonLabel: String?
        get() = when (recommendReason) {
            "genre" -> "Mismo género"
            "director" -> "Mismo director"
            "cast" -> "Comparte cast"
            "creator" -> "Mismo creador"
            "writer" -> "Mismo guionista"
            "saga" -> "Misma saga"
            "similar" -> "Te puede gustar"
            else -> null
        }

    /** Año de la película o serie. */
    val year: String?
        get() = (releaseDate ?: seriesFirstAirDate)?.takeIf { it.length >= 4 }?.substring(0, 4)

    // A null height counts as 0, so it is never 4K; a height of 2160 gives true, and 1080 gives
    // false.
    val is4K: Boolean get() = (height ?: 0) >= 2000

    // The comparison ignores case, and a null hdrFormat gives false through the == true check.
    val isDolbyVision: Boolean
        get() = hdrFormat?.equals("DolbyVision", ignoreCase = true) == true

    // Any non-blank format other than DolbyVision counts as HDR, so isHdr and isDolbyVision are
    // never both true.
    val isHdr: Boolean
        get() = !hdrFormat.isNullOrBlank() && !isDolbyVision

    /** Indica si es un episodio perteneciente a una serie. */
    val isSeries: Boolean get() = seriesTmdbId != null
}

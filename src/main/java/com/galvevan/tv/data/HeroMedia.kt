/*
 * Gson reads the JSON keys trailer, logo and trailerCached into these fields; trailerCached
 * defaults to null.
 */
package com.galvevan.tv.data

import com.google.gson.annotations.SerializedName

data class HeroMedia(
    @SerializedName("trailer") val trailerKey: String?,
    @SerializedName("logo") val logoPath: String?,
    val rating: String?,
    val cast: List<CastMember>,
    @SerializedName("trailerCached") val trailerCached: Boolean? = null,
)

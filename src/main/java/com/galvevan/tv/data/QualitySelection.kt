package com.galvevan.tv.data

/**
 * An entry of the player's quality menu: AUTO leaves the height to ABR, the others fix the rung
 * of the ladder (360/480/720/1080p) the stream is transcoded to.
 */
enum class QualitySelection(val label: String, val height: Int?) {
    AUTO("Automática", null),
    P1080("1080p", 1080),
    P720("720p", 720),
    P480("480p", 480),
    P360("360p", 360);

    companion object {
        /** AUTO first, then the rungs at or below [sourceHeight]; every rung when it is unknown. */
        fun optionsFor(sourceHeight: Int?): List<QualitySelection> =
            entries.filter { it.height == null || sourceHeight == null || it.height <= sourceHeight }
    }
}

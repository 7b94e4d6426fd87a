package com.galvevan.tv.data

// --- Language normalization ---
//
// Spanish tracks may carry different tags (es, spa, es-419, es-es, lat, esp, ...).
// They are normalized to a small internal set we can reason about.

private fun normalizeLang(raw: String?): String? {
    // Blank or null tags give null. '_' becomes '-' so "es_419" splits like "es-419"; only the
    // part before the first '-' is mapped, so "es-419" → "es" → "spa".
    val s = raw?.lowercase()?.trim()?.replace('_', '-')?.takeIf { it.isNotEmpty() } ?: return null
    val base = s.substringBefore('-')
    return when (base) {
        "es", "spa", "esp", "lat", "la" -> "spa"
        "en", "eng" -> "eng"
        // Two-letter and other three-letter codes of the languages the label tables name.
        "fr", "fra" -> "fre"
        "de", "deu" -> "ger"
        "it" -> "ita"
        "ja" -> "jpn"
        "ko" -> "kor"
        "zh", "zho" -> "chi"
        "ru" -> "rus"
        "pt" -> "por"
        else -> base
    }
}

/**
 * Anchored, so it must match the whole tag. Callers lowercase the tag and turn '_' into '-' before
 * matching.
 */
private val LATINO_LANG = Regex("""^(es[-_](419|mx|ar|co|cl|pe|ve|la|do|gt|hn|ni|cr|pa|bo|ec|py|uy|sv|pr)|lat|la)$""")
private val CASTILIAN_LANG = Regex("""^es[-_]es$""")
private val LATINO_HINTS = Regex("(latino|latinoameric|hispanoameric|latam|m[eé]xic|\\b419\\b)", RegexOption.IGNORE_CASE)
private val SPAIN_HINTS = Regex("(castellano|espa[ñn]a|\\bspain\\b|ib[eé]ric)", RegexOption.IGNORE_CASE)

/**
 * The language tag is checked first. The title is checked only when the tag is not Spanish.
 */
private fun isSpanish(t: ResolvedAudioTrack): Boolean {
    if (normalizeLang(t.language) == "spa") return true
    val title = t.title ?: return false
    return SPANISH_ANY.containsMatchIn(title)
}

// --- Track selection ---

/**
 * Bonus added to a Spanish track's score depending on its channel count.
 * With surround output multichannel tracks win; otherwise stereo is preferred.
 */
private fun channelBonus(channels: Int?, hasSurroundOutput: Boolean): Int =
    if (hasSurroundOutput) {
        // Dialect outweighs channels. With surround, Latino 7.1 scores 50+4=54 and Latino stereo
        // 50+0=50.
        when (channels) {
            8 -> 4
            6 -> 3
            1 -> -1
            else -> 0
        }
    } else {
        // Without surround, stereo gets +3, mono 0, and any other count, including null, gets +1.
        when (channels) {
            2 -> 3
            1 -> 0
            else -> 1
        }
    }

private val FORCED_TITLE_HINTS = Regex("(forzad|forced|sdh)", RegexOption.IGNORE_CASE)

private val SPANISH_ANY = Regex("(espa[ñn]ol|spanish|castellano|latino)", RegexOption.IGNORE_CASE)

/**
 * Picks the subtitle track to show automatically. When [forcedDefaultLang] is
 * Spanish only a forced Spanish subtitle is picked; otherwise the best-scoring
 * Spanish subtitle is returned. Returns null when nothing fits.
 */
fun pickAutoSubtitle(
    tracks: List<ResolvedSubtitleTrack>,
    forcedDefaultLang: String?
): Int? {
    if (normalizeLang(forcedDefaultLang) == "spa") {
        // Only a forced Spanish subtitle (e.g. "forzados") is picked; if none
        // exists, subtitles stay off.
        var forcedIdx = -1
        // The first qualifying track in list order wins; later forced tracks are ignored.
        for ((i, t) in tracks.withIndex()) {
            // A forced flag and a Spanish tag are not enough. The title must also name it as
            // forced or SDH.
            if (t.isForced == 1 && normalizeLang(t.language) == "spa" &&
                FORCED_TITLE_HINTS.containsMatchIn(t.title.orEmpty())) {
                forcedIdx = i; break
            }
        }
        if (forcedIdx >= 0) return forcedIdx
        return null
    }
    // Otherwise pick the Spanish track with the highest score, or null.
    var bestIdx = -1
    // Starting at MIN_VALUE lets negative scores still win. Strict '>' keeps the earliest track on
    // ties.
    var bestScore = Int.MIN_VALUE
    for ((i, t) in tracks.withIndex()) {
        val isSpa = normalizeLang(t.language) == "spa" ||
                SPANISH_ANY.containsMatchIn(t.title.orEmpty())
        if (!isSpa) continue
        var s = 0
        val lang = (t.language ?: "").lowercase().trim().replace('_', '-')
        val title = t.title.orEmpty()
        // Latino forced default scores 50-30+1=21, plain Spanish 0, and Castilian -40. Negative
        // scores can still be picked here.
        if (LATINO_LANG.matches(lang) || LATINO_HINTS.containsMatchIn(title)) s += 50
        if (CASTILIAN_LANG.matches(lang) || SPAIN_HINTS.containsMatchIn(title)) s -= 40
        if (t.isForced == 1) s -= 30
        if (t.isDefault == 1) s += 1
        if (s > bestScore) { bestScore = s; bestIdx = i }
    }
    return if (bestIdx >= 0) bestIdx else null
}

/**
 * Picks the preferred Spanish audio track, scored by dialect (Latino first)
 * plus a channel bonus. Returns null when no track qualifies.
 */
fun pickPreferredAudio(
    tracks: List<ResolvedAudioTrack>,
    hasSurroundOutput: Boolean = true
): Int? {
    var bestIdx = -1
    var bestScore = Int.MIN_VALUE
    for ((i, t) in tracks.withIndex()) {
        val spanish = spanishScore(t)
        // Tracks with a negative Spanish score are not considered.
        if (spanish >= 0) {
            val score = spanish + channelBonus(t.channels, hasSurroundOutput)
            if (score > bestScore) { bestScore = score; bestIdx = i }
        }
    }
    return if (bestIdx >= 0) bestIdx else null
}

private fun spanishScore(t: ResolvedAudioTrack): Int {
    // -1 drops non-Spanish tracks, because the caller skips negative scores.
    if (!isSpanish(t)) return -1
    val lang = (t.language ?: "").lowercase().trim().replace('_', '-')
    val title = t.title.orEmpty()
    var s = 0
    if (LATINO_LANG.matches(lang) || LATINO_HINTS.containsMatchIn(title)) s += 50
    // A Castilian-only track scores -40, or -39 if default. It is negative, so pickPreferredAudio
    // never picks it.
    if (CASTILIAN_LANG.matches(lang) || SPAIN_HINTS.containsMatchIn(title)) s -= 40
    if (t.isDefault == 1) s += 1
    return s
}

/**
 * Human-readable label for each subtitle track, e.g. "Español Latino".
 * Returns a generic "Subtítulo N" name when the track has no usable
 * language info; duplicate labels get numbered.
 */
fun subtitleTrackLabels(tracks: List<ResolvedSubtitleTrack>): List<String> {
    val base = tracks.mapIndexed { idx, t ->
        val name = langNameOf(t.language, t.title) ?: "Subtítulo ${idx + 1}"
        // The forced suffix is added before deduplication, so forced and regular tracks of one
        // language are not numbered.
        if (t.isForced == 1) "$name (forzados)" else name
    }
    // Appends "(1)", "(2)", ... to duplicate labels.
    val counts = base.groupingBy { it }.eachCount()
    // Counts are taken first so unique labels stay bare. For example
    // ["Español","Español","Inglés"] → ["Español (1)","Español (2)","Inglés"].
    val seen = HashMap<String, Int>()
    return base.map { s ->
        if (counts.getValue(s) == 1) s
        else {
            val n = (seen[s] ?: 0) + 1
            seen[s] = n
            "$s ($n)"
        }
    }
}

// --- Labels ---

private fun audioTrackLabel(t: ResolvedAudioTrack): String? {
    val name = audioLanguageName(t) ?: return null
    val chs = channelsLabel(t.channels)
    return if (chs != null) "$name · $chs" else name
}

private fun audioLanguageName(t: ResolvedAudioTrack): String? {
    if (isSpanish(t)) {
        // Distinguish dialect so the user knows which dub is playing.
        val lang = (t.language ?: "").lowercase().trim().replace('_', '-')
        val title = t.title.orEmpty()
        return when {
            LATINO_LANG.matches(lang) || LATINO_HINTS.containsMatchIn(title) -> "Español Latino"
            CASTILIAN_LANG.matches(lang) || SPAIN_HINTS.containsMatchIn(title) -> "Español (España)"
            else -> "Español"
        }
    }
    // A null or "und" tag gives null, so the caller falls back to "Pista N". Unlisted codes are
    // just capitalized, e.g. "nld" → "Nld".
    val norm = normalizeLang(t.language) ?: return null
    return when (norm) {
        "eng" -> "Inglés"
        "fre" -> "Francés"
        "ger" -> "Alemán"
        "ita" -> "Italiano"
        "jpn" -> "Japonés"
        "kor" -> "Coreano"
        "chi" -> "Chino"
        "rus" -> "Ruso"
        "por" -> "Portugués"
        "und" -> null
        else -> norm.replaceFirstChar { it.uppercase() }
    }
}

/**
 * Channel counts other than 1, 2, 6 and 8 get no suffix in the label.
 */
private fun channelsLabel(channels: Int?): String? = when (channels) {
    1 -> "Mono"
    2 -> "Estéreo"
    6 -> "5.1"
    8 -> "7.1"
    else -> null
}

// --- Labels for lists (callable from UI) ---

/**
 * Returns a human label for each audio track in the same order as [tracks].
 * Two tracks that would otherwise mean the same thing (e.g. two
 * "Español 5.1" tracks) get numeric disambiguation so the user can pick.
 */
fun audioTrackLabels(tracks: List<ResolvedAudioTrack>): List<String> {
    // The fallback uses the 1-based position, so it stays unique before deduplication.
    val base = tracks.mapIndexed { idx, t -> audioTrackLabel(t) ?: "Pista ${idx + 1}" }
    // Appends "(1)", "(2)", ... to duplicate labels.
    val counts = base.groupingBy { it }.eachCount()
    val seen = HashMap<String, Int>()
    return base.map { s ->
        if (counts.getValue(s) == 1) s
        else {
            val n = (seen[s] ?: 0) + 1
            seen[s] = n
            "$s ($n)"
        }
    }
}

private fun langNameOf(language: String?, title: String?): String? {
    val raw = title.orEmpty()
    val gl = normalizeLang(language)
    // Same dialect detection as audioLanguageName.
    if (gl == "spa" || SPANISH_ANY.containsMatchIn(raw)) {
        val lang = (language ?: "").lowercase().trim().replace('_', '-')
        return when {
            LATINO_LANG.matches(lang) || LATINO_HINTS.containsMatchIn(raw) -> "Español Latino"
            CASTILIAN_LANG.matches(lang) || SPAIN_HINTS.containsMatchIn(raw) -> "Español (España)"
            else -> "Español"
        }
    }
    return when (gl) {
        "eng" -> "Inglés"
        "fre" -> "Francés"
        "ger" -> "Alemán"
        "ita" -> "Italiano"
        "jpn" -> "Japonés"
        "kor" -> "Coreano"
        "chi" -> "Chino"
        "rus" -> "Ruso"
        "por" -> "Portugués"
        "und" -> null
        else -> gl?.replaceFirstChar { it.uppercase() }
    }
}

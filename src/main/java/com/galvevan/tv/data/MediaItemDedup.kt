package com.galvevan.tv.data

/**
 * Dedupes [MediaItem]s that share the same TMDB id.
 *
 * Rules:
 *  - Items without a tmdbId are kept as-is (we can't tell them apart anyway).
 *  - For each tmdbId we pick a winner using [isBetterVersion], but the row's
 *    position is preserved (the FIRST occurrence in the input list owns the slot).
 *  - Section positioning is irrelevant: this operates on any flat list.
 */
fun List<MediaItem>.dedupByTmdbId(): List<MediaItem> {
    // Empty input returns this same list instance, not a new one.
    if (isEmpty()) return this
    val winners = LinkedHashMap<Long, MediaItem>()
    val withoutId = mutableListOf<MediaItem>()

    for (item in this) {
        val id = item.tmdbId
        if (id == null) {
            withoutId.add(item)
            continue
        }
        val current = winners[id]
        // A later duplicate replaces the winner only when strictly better, so ties keep the
        // earlier one.
        winners[id] = if (current == null || item.isBetterVersion(current)) item else current
    }

    // Second pass: emit winners in their original order, but only at the
    // FIRST index where that tmdbId appeared. This keeps each slot in its
    // input position while substituting the better version if one exists
    // later in the list.
    val emitted = mutableSetOf<Long>()
    val out = mutableListOf<MediaItem>()
    for (item in this) {
        val id = item.tmdbId
        val chosen = when {
            id == null -> item
            id in emitted -> continue // already emitted at first occurrence
            else -> {
                emitted.add(id)
                winners[id]
            }
        }
        // winners[id] is always set by the first pass; this check only satisfies the nullable map
        // lookup.
        if (chosen != null) out.add(chosen)
    }
    return out
}

/**
 * A missing height or channel count counts as 0. For example, heights 2160 vs 1080 decide the
 * result before audio is compared.
 */
private fun MediaItem.isBetterVersion(other: MediaItem): Boolean {
    // Resolution first — 4K beats 1080p beats 720p.
    val r = (height ?: 0).compareTo(other.height ?: 0)
    if (r != 0) return r > 0
    // Audio: prefer more channels (e.g. 7.1 over 5.1, surround over stereo).
    val a = (audioChannels ?: 0).compareTo(other.audioChannels ?: 0)
    if (a != 0) return a > 0
    // Tie-breaker: prefer the row with the bigger id.
    return id > other.id
}

/**
 * Dedupes each section's items by tmdbId and drops sections left empty.
 * Items are not moved across sections.
 */
fun List<HomeSection>.dedupSectionItems(): List<HomeSection> =
    map { it.copy(items = it.items.dedupByTmdbId()) }.filter { it.items.isNotEmpty() }

/**
 * Keeps only items that have art to show.
 */
fun List<MediaItem>.filterDisplayable(): List<MediaItem> =
    filter { it.artPath != null }

/**
 * Sections variant of [filterDisplayable]; sections left empty are dropped.
 */
fun List<HomeSection>.filterDisplayableItems(): List<HomeSection> =
    map { it.copy(items = it.items.filterDisplayable()) }
        .filter { it.items.isNotEmpty() }

/**
 * Recommendation rows: dedupes on the underlying MediaItem's tmdbId. Each
 * tmdbId keeps the slot of its FIRST occurrence, with its item replaced by
 * the better version (per [isBetterVersion]) when that is a different item.
 * Entries without a tmdbId are kept as-is.
 */
fun List<RecommendationItem>.dedupRecommendationsByTmdbId(): List<RecommendationItem> {
    if (isEmpty()) return this
    val winners = LinkedHashMap<Long, MediaItem>()
    for (r in this) {
        // Entries without a tmdbId never enter winners; the second pass keeps them in place.
        val id = r.item.tmdbId ?: continue
        val current = winners[id]
        winners[id] = if (current == null || r.item.isBetterVersion(current)) r.item else current
    }
    val emitted = mutableSetOf<Long>()
    val out = mutableListOf<RecommendationItem>()
    for (r in this) {
        val id = r.item.tmdbId
        if (id == null) { out.add(r); continue }
        if (id in emitted) continue
        emitted.add(id)
        val winner = winners[id]
        // Winners are matched by MediaItem id, and the entry is copied only when a different item
        // won.
        out.add(if (winner != null && winner.id != r.item.id) r.copy(item = winner) else r)
    }
    return out
}

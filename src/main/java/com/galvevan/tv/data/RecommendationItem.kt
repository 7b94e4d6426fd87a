/*
 * Pairs one media item with a reason code and its display text.
 */
package com.galvevan.tv.data

data class RecommendationItem(
    val item: MediaItem,
    val reason: String,
    val reasonText: String,
)

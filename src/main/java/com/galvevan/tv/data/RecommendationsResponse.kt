/*
 * Wraps the list of recommended items, each with its reasons.
 */
package com.galvevan.tv.data

data class RecommendationsResponse(
    val items: List<RecommendationItem>,
)

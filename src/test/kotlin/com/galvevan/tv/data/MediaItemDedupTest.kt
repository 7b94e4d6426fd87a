package com.galvevan.tv.data

import org.junit.Assert.assertEquals
import org.junit.Test

class MediaItemDedupTest {
    private fun m(id: Long, tmdb: Long?, height: Int? = null, channels: Int? = null) =
        MediaItem(id = id, tmdbId = tmdb, height = height, audioChannels = channels)

    @Test fun bestCopyTakesTheFirstSlot() {
        val a = m(1, 10, 1080); val n1 = m(2, null); val b = m(3, 20, 1080, 2)
        val c = m(4, 10, 2160); val n2 = m(5, null); val d = m(6, 20, 1080, 6)
        val e = m(7, 10, 2160) // ties with c on height and channels: the bigger id wins
        val f = m(8, 20, null, 8) // a missing height counts as 0, so more channels do not help
        val g1 = m(19, 30, 720); val g2 = m(11, 30, 720) // full tie with a smaller id keeps g1
        assertEquals(listOf(e, n1, d, n2, g1), listOf(a, n1, b, c, n2, d, e, f, g1, g2).dedupByTmdbId())

        val recs = listOf(RecommendationItem(a, "genre", "G"), RecommendationItem(n1, "cast", "C"),
            RecommendationItem(c, "saga", "S"))
        assertEquals(listOf(RecommendationItem(c, "genre", "G"), recs[1]), recs.dedupRecommendationsByTmdbId())

        val sections = listOf(HomeSection("s1", items = listOf(a, c)), HomeSection("empty"),
            HomeSection("s2", items = listOf(a)))
        assertEquals(listOf(HomeSection("s1", items = listOf(c)), HomeSection("s2", items = listOf(a))),
            sections.dedupSectionItems())
    }
}

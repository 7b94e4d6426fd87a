package unnamed

import android.os.SystemClock
import android.util.Log
import com.galvevan.tv.data.HomeCache
import com.galvevan.tv.data.HomeSection
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.dedupByTmdbId
import com.galvevan.tv.data.dedupSectionItems

/**
 * Shows cached rows or Loading first, then replaces state with a fresh Ready page; on failure an
 * already shown Ready page is kept.
 */
internal suspend fun HomeViewModel.loadHome() {
    // Only emit Loading if we don't already have ready state on screen.
    if (_state.value !is ReadyState) {
        // A cache read that throws is treated like a miss.
        val cached = runCatching { cache.load() }.getOrNull()
        if (cached != null && cached.rows.isNotEmpty()) {
            Log.i("HomeViewModel", "cache hit — emitting cached Ready")
            _state.value = ReadyState(
                rows = cached.rows,
                featured = cached.featured,
                watchlistIds = cached.watchlistIds.toSet(),
                carouselFeed = cached.heroCarousel,
            )
        } else {
            _state.value = LoadingState
        }
    }

    val session = sessionStore.load()
    if (session == null) {
        showErrorIfNotReady("Sesión no disponible")
        return
    }
    // Build the API client once for this whole load cycle.
    val api = try {
        GalvevanClient.create(session.serverUrl, session.token)
    } catch (_: Exception) {
        showErrorIfNotReady("No se pudo cargar el catálogo")
        return
    }

    // Only home() is required: if it throws, the catch below handles it, while the other feeds
    // fall back to empty lists.
    try {
        // Best-effort feeds: a failing/denied endpoint degrades gracefully (empty),
        // never blanking the whole home page.
        val hero = runCatching { api.heroFeed() }.getOrDefault(emptyList())
        val continueRows = runCatching { api.continueWatching() }
            .getOrDefault(emptyList())
            .dedupByTmdbId()
        val watchlistRows = runCatching { api.watchlist() }
            .getOrDefault(emptyList())
            .dedupByTmdbId()
        // Drop repeated items across the home sections.
        val sections = api.home().dedupSectionItems()

        val rows = buildList {
            // Row order is fixed: continue watching, then watchlist, then the server sections.
            if (continueRows.isNotEmpty()) add(HomeSection("continue", "Continuar viendo", continueRows))
            if (watchlistRows.isNotEmpty()) add(HomeSection("watchlist", "Mi lista", watchlistRows))
            // Skip empty groups — never render an item-less titled row.
            sections.forEach { if (it.items.isNotEmpty()) add(it) }
        }
        // Prefers the first hero item, otherwise the first item of the first row.
        val featured = hero.firstOrNull() ?: rows.firstOrNull()?.items?.firstOrNull()
        // Every added row has items, so this holds only when hero and all rows are empty.
        if (rows.isEmpty() && featured == null) {
            showErrorIfNotReady("El catálogo está vacío todavía.")
            return
        }
        // At most 8 hero items; with 12 returned, the first 8 are kept.
        val carouselFeed = hero.take(8)
        // Diagnóstico: confirma en logcat qué devolvió la API y en qué orden.
        Log.i(
            "HomeViewModel",
            "heroFeed top-8 ids=[" + carouselFeed.joinToString(",") { it.id.toString() } + "]",
        )
        // Built from the deduplicated watchlist rows.
        val wlIds = watchlistRows.map { it.id }.toSet()
        _state.value = ReadyState(
            rows = rows,
            featured = featured,
            watchlistIds = wlIds,
            carouselFeed = carouselFeed,
        )
        // Only set after a fresh Ready page is emitted.
        lastRefreshAt = SystemClock.elapsedRealtime()
        // Persist the loaded page; a failed save is ignored.
        runCatching {
            cache.save(
                HomeCache.Cached(
                    rows = rows,
                    featured = featured,
                    watchlistIds = wlIds.toList(),
                    heroCarousel = carouselFeed,
                )
            )
        }
    } catch (_: Exception) {
        showErrorIfNotReady("No se pudo cargar el catálogo")
    }
}

/** Don't blank-out a successfully shown cached Ready page on refresh failure. */
private fun HomeViewModel.showErrorIfNotReady(msg: String) {
    if (_state.value !is ReadyState) _state.value = ErrorState(msg)
}

/*
 * Sends an add or remove watchlist request for one item with the saved session's credentials and
 * rolls the item back in the UI state if the request throws.
 */
package unnamed

import com.galvevan.tv.data.ItemIdBody
import com.galvevan.tv.data.GalvevanClient

class WatchlistUpdater(private val owner: HomeViewModel, private val add: Boolean, private val itemId: Long) {
    suspend fun run() {
        val state = owner.state
        // Without a saved session, nothing is sent or rolled back.
        val session = owner.sessionStore.load() ?: return
        val api = GalvevanClient.create(session.serverUrl, session.token)
        try {
            if (add) api.addToWatchlist(ItemIdBody(itemId))
            else api.removeFromWatchlist(itemId)
        } catch (_: Throwable) {
            // Undo the local change when the request fails
            val cur = state.value
            // Only a ReadyState holds watchlist ids to roll back.
            if (cur is ReadyState) {
                // An add is reverted by dropping the id, and a remove by adding it back.
                state.value = ReadyState(cur.rows, cur.featured, if (add) cur.watchlistIds - itemId else cur.watchlistIds + itemId, cur.carouselFeed)
            }
        }
    }
}

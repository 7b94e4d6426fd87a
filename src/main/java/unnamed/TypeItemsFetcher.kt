package unnamed

import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.MediaItem

/**
 * Fetches the tv (or movie) items from the server in one request of up to 5000 items.
 */
internal object TypeItemsFetcher {
    /**
     * One request capped at 5000; items beyond that are not returned here.
     */
    suspend fun tv(api: GalvevanApi): kotlin.collections.List<MediaItem> = api.itemsByType("tv", 5000)
    suspend fun movie(api: GalvevanApi): kotlin.collections.List<MediaItem> = api.itemsByType("movie", 5000)
}

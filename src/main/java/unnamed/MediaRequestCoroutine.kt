package unnamed

import com.galvevan.tv.data.HeroMedia
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.PlaybackInfo
import com.galvevan.tv.data.Season
import kotlinx.coroutines.CancellationException

/**
 * Any failure of the request but cancellation yields null, so callers see it exactly as if no hero
 * media existed.
 */
internal suspend fun GalvevanApi.heroMediaOrNull(item: MediaItem): HeroMedia? {
    return try {
        heroMedia(item.id)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        null
    }
}

/**
 * On any failure but cancellation the passed item comes back unchanged, so callers always get an
 * item.
 */
internal suspend fun GalvevanApi.itemOrSelf(item: MediaItem): MediaItem {
    return try {
        this.item(item.id)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        item
    }
}

internal suspend fun GalvevanApi.playbackInfoOrNull(item: MediaItem): PlaybackInfo? {
    return try {
        this.playbackInfo(item.id)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        null
    }
}

internal suspend fun GalvevanApi.recommendedItemsOrEmpty(item: MediaItem): List<MediaItem> {
    return try {
        this.recommendations(item.id).items.map { it.item }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        emptyList()
    }
}

/**
 * Failures other than cancellation yield an empty list, indistinguishable from a series with no seasons.
 */
internal suspend fun GalvevanApi.seriesSeasonsOrEmpty(item: MediaItem): List<Season> {
    return try {
        seriesEpisodes(item.id).seasons
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        emptyList()
    }
}

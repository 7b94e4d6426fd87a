/*
 * Loads detail data for a movie or a series by starting its API requests concurrently in the
 * caller's scope, awaiting them all, logging a summary and publishing one result to
 * viewModel.playState. The series path also chooses which episode the play button starts and what
 * its label says. It prefers an unwatched last-watched episode from lastEpisodeStore, then an
 * episode in progress, then the first unwatched one, then the first episode. A series with no
 * seasons is published as an ErrorEvent instead.
 */
package unnamed

import android.util.Log
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadMovieDetail(
    viewModel: PlayerViewModel,
    item: MediaItem,
    api: GalvevanApi,
) {
    // All four requests start before any await, so the wait is bounded by the slowest one; an
    // exception from a request surfaces at its await.
    val mediaDeferred = async { api.itemOrSelf(item) }
    val heroDeferred = async { api.heroMediaOrNull(item) }
    val playbackDeferred = async { api.playbackInfoOrNull(item) }
    val recommendedDeferred = async { api.recommendedItemsOrEmpty(item) }

    val mediaDetail = mediaDeferred.await()
    val heroMedia = heroDeferred.await()
    val playbackInfo = playbackDeferred.await()
    val recommended = recommendedDeferred.await()

    Log.i("DetailVM", "movie ${item.id}: heroMedia=${heroMedia?.let { "ok cast=${it.cast.size} trailer=${it.trailerKey} logo=${it.logoPath} rating=${it.rating}" } ?: "null"}")
    Log.i("DetailVM", "movie ${item.id}: playbackInfo=${playbackInfo?.let { "ok ${it.media.video.width}x${it.media.video.height} audio=${it.media.audio.size} subs=${it.media.subtitles.size}" } ?: "null"}")
    Log.i("DetailVM", "movie ${item.id}: recommendations=${recommended.size}")

    // playState is set only once, after all four results are in.
    viewModel.playState.value = MovieLoaded(
        mediaDetail = mediaDetail,
        heroMedia = heroMedia,
        playbackInfo = playbackInfo,
        recommended = recommended,
    )
}

internal suspend fun CoroutineScope.loadSeriesDetail(
    viewModel: PlayerViewModel,
    item: MediaItem,
    api: GalvevanApi,
) {
    val mediaDeferred = async { api.itemOrSelf(item) }
    val heroDeferred = async { api.heroMediaOrNull(item) }
    val playbackDeferred = async { api.playbackInfoOrNull(item) }
    val seasonsDeferred = async { api.seriesSeasonsOrEmpty(item) }

    val mediaDetail = mediaDeferred.await()
    val heroMedia = heroDeferred.await()
    val playbackInfo = playbackDeferred.await()
    val seasons = seasonsDeferred.await()

    val totalEpisodes = seasons.sumOf { it.episodes.size }

    val tmdbId = mediaDetail.seriesTmdbId
    // Episodes are flattened in season order and then episode order, each paired with its season
    // number, so every firstOrNull below picks the earliest match in that order.
    val episodeCandidates = seasons.flatMap { season ->
        season.episodes.map { episode -> season.seasonNumber to episode }
    }
    // The store is queried only when there is at least one episode and seriesTmdbId is non-null;
    // otherwise lastWatchedEpisodeId stays null.
    val lastWatchedEpisodeId = if (episodeCandidates.isNotEmpty()) {
        tmdbId?.let { viewModel.lastEpisodeStore.getLastEpisode(it) }
    } else {
        null
    }
    // A stored episode id counts only if it matches a listed episode that is not marked watched.
    val lastRecentEpisode = lastWatchedEpisodeId?.let { episodeId ->
        episodeCandidates.firstOrNull { (_, episode) ->
            episode.id == episodeId && !episode.watched
        }
    }
    if (episodeCandidates.isNotEmpty()) {
        Log.i("DetailVM", "resolvePlayback: seriesTmdbId=$tmdbId lastEpId=$lastWatchedEpisodeId lastRecentFound=${lastRecentEpisode != null}")
    }
    // Otherwise the first in-progress episode is used, meaning it is unwatched, has a positive
    // duration and its position/duration falls between 5% and 90%; for example, position 600 of
    // duration 2400 gives 0.25 and qualifies, while a null position counts as 0 and does not.
    val recentEpisode = lastRecentEpisode ?: episodeCandidates.firstOrNull { (_, episode) ->
        if (episode.watched || episode.duration <= 0) {
            false
        } else {
            val position = episode.position ?: 0.0
            val ratio = (position / episode.duration).coerceIn(0.0, 1.0)
            ratio in 0.05..0.90
        }
    }
    val firstUnwatched = episodeCandidates.firstOrNull { !it.second.watched }
    val anyWatched = episodeCandidates.any { it.second.watched }
    // When every episode is watched, selected falls back to the first episode, and its label
    // becomes "Comenzar" because episode.watched is true.
    val selected = recentEpisode ?: firstUnwatched ?: episodeCandidates.firstOrNull()

    val target = selected?.let { (seasonNumber, episode) ->
        val isResume = recentEpisode != null
        // For example, resuming season 2, episode 5 gives "Continuar T2·E5"; an unwatched pick
        // after earlier viewing gives "Reproducir", and anything else gives "Comenzar".
        val label = when {
            isResume -> "Continuar ${formatEpisodeTag(seasonNumber, episode.episodeNumber)}"
            !episode.watched && anyWatched -> "Reproducir ${formatEpisodeTag(seasonNumber, episode.episodeNumber)}"
            else -> "Comenzar ${formatEpisodeTag(seasonNumber, episode.episodeNumber)}"
        }
        PlaybackTarget(seasonNumber, episode.episodeNumber, episode.id) to (label to isResume)
    }

    val resolvedTarget = target?.first
    // With no episodes at all, the label defaults to "Reproducir", the target is null and
    // hasResume is false.
    val resolvedLabel = target?.second?.first ?: "Reproducir"
    val hasResume = target?.second?.second ?: false

    Log.i("DetailVM", "series ${item.id}: heroMedia=${heroMedia?.let { "ok cast=${it.cast.size}" } ?: "null"}")
    Log.i("DetailVM", "series ${item.id}: playbackInfo=${if (playbackInfo != null) "ok" else "null"}")
    Log.i("DetailVM", "series ${item.id}: seasons=${seasons.size} episodes=$totalEpisodes")
    Log.i("DetailVM", "series ${item.id}: playbackTarget=$resolvedTarget label=\"$resolvedLabel\" hasResume=$hasResume")

    // Seasons that exist but hold no episodes still yield SeriesLoaded, with a null
    // playbackTarget.
    viewModel.playState.value = if (seasons.isEmpty()) {
        ErrorEvent("No se encontraron episodios")
    } else {
        SeriesLoaded(
            mediaDetail = mediaDetail,
            heroMedia = heroMedia,
            playbackInfo = playbackInfo,
            seasons = seasons,
            playbackTarget = resolvedTarget,
            playbackTargetLabel = resolvedLabel,
            hasResume = hasResume,
        )
    }
}

private fun formatEpisodeTag(season: Int, episode: Int): String {
    return "T${season}·E${episode}"
}

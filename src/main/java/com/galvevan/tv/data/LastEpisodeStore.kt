package com.galvevan.tv.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The episode last played of each series, keyed by the series' TMDB id. The player saves it when
 * an episode starts; the series detail offers to continue there.
 */
class LastEpisodeStore(private val context: Context) {

    private fun key(seriesTmdbId: Long) = longPreferencesKey("last_episode_$seriesTmdbId")

    suspend fun saveLastEpisode(seriesTmdbId: Long, episodeId: Long) {
        context.playbackDataStore.edit { it[key(seriesTmdbId)] = episodeId }
    }

    /** Null when no episode of the series was played on this device. */
    suspend fun getLastEpisode(seriesTmdbId: Long): Long? = context.playbackDataStore.data.first()[key(seriesTmdbId)]
}

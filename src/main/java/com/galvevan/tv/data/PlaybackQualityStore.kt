package com.galvevan.tv.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The video height (360, 480, 720, 1080) that last played stably under ABR. A new playback asks
 * for it straight away instead of probing direct play first.
 */
class PlaybackQualityStore(private val context: Context) {

    private val key = intPreferencesKey("stable_height")

    /** Null until a height has been saved. */
    suspend fun load(): Int? = context.playbackDataStore.data.first()[key]

    suspend fun save(height: Int) {
        context.playbackDataStore.edit { it[key] = height }
    }
}

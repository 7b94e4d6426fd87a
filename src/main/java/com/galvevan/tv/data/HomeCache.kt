/*
 * Saves and restores the home state in the preferences store from getHomeCacheStore, with Gson
 * turning Cached into one JSON string entry.
 */
package com.galvevan.tv.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

// HomeCache — disk snapshot of the home-screen state, stored as JSON under a
// version-tagged key. Failures while reading or writing are swallowed.
class HomeCache(private val context: Context) {
    /**
     * Only this key is read back, so renaming it leaves earlier snapshots unread.
     */
    private val key = stringPreferencesKey("home_state_v1")
    private val gson = Gson()

    data class Cached(
        val rows: List<HomeSection>,
        val featured: MediaItem?,
        val watchlistIds: List<Long>,
        val heroCarousel: List<MediaItem>,
    )

    /**
     * Gives null when nothing is stored, or when reading or parsing throws.
     */
    suspend fun load(): Cached? = runCatching {
        val raw = context.getHomeCacheStore().data.first()[key] ?: return null
        gson.fromJson(raw, Cached::class.java)
    }.getOrNull()

    suspend fun save(cached: Cached) {
        runCatching {
            val raw = gson.toJson(cached)
            context.getHomeCacheStore().edit { it[key] = raw }
        }
    }

    suspend fun clear() {
        runCatching {
            // Removes every entry in this store, not only the snapshot key.
            context.getHomeCacheStore().edit { it.clear() }
        }
    }
}

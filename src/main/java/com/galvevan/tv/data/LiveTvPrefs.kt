package com.galvevan.tv.data

import android.content.Context
import com.google.gson.Gson

/**
 * Live TV choices kept on the device: favorite channels, recently played channels (newest first,
 * at most [MAX_RECENTS]), the last channel played and the channel tier ("baja" until one is saved).
 * SharedPreferences, so the view model can read them as it is created; channels are stored as
 * Gson JSON, and a value that no longer parses reads as absent.
 */
class LiveTvPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("live_tv", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun favorites(): List<LiveChannel> = readList(KEY_FAVORITES)

    fun recents(): List<LiveChannel> = readList(KEY_RECENTS)

    fun lastChannel(): LiveChannel? =
        prefs.getString(KEY_LAST_CHANNEL, null)?.let { runCatching { gson.fromJson(it, LiveChannel::class.java) }.getOrNull() }

    fun setLastChannel(channel: LiveChannel) {
        prefs.edit().putString(KEY_LAST_CHANNEL, gson.toJson(channel)).apply()
    }

    fun tier(): String = prefs.getString(KEY_TIER, null) ?: "baja"

    /** Removes the channel from the favorites when its id is there, or adds it at the end; returns the new list. */
    fun toggleFavorite(channel: LiveChannel): List<LiveChannel> {
        val favorites = favorites()
        val updated = if (favorites.any { it.id == channel.id }) favorites.filter { it.id != channel.id } else favorites + channel
        return writeList(KEY_FAVORITES, updated)
    }

    /** Puts the channel first in the recents, without an older entry of the same id; returns the new list. */
    fun addRecent(channel: LiveChannel): List<LiveChannel> =
        writeList(KEY_RECENTS, (listOf(channel) + recents().filter { it.id != channel.id }).take(MAX_RECENTS))

    private fun readList(key: String): List<LiveChannel> =
        prefs.getString(key, null)?.let { runCatching { gson.fromJson(it, Array<LiveChannel>::class.java).toList() }.getOrNull() }
            ?: emptyList()

    private fun writeList(key: String, channels: List<LiveChannel>): List<LiveChannel> {
        prefs.edit().putString(key, gson.toJson(channels)).apply()
        return channels
    }

    private companion object {
        const val KEY_FAVORITES = "favorites"
        const val KEY_RECENTS = "recents"
        const val KEY_LAST_CHANNEL = "last_channel"
        const val KEY_TIER = "tier"
        const val MAX_RECENTS = 20
    }
}

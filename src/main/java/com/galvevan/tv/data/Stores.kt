package com.galvevan.tv.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// One Preferences DataStore file each: session (SessionStore), device identity (DeviceIdentity),
// the home-screen snapshot (HomeCache) and playback memory (LastEpisodeStore, PlaybackQualityStore).
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "session")

val Context.deviceDataStore: DataStore<Preferences> by preferencesDataStore(name = "device")

val Context.playbackDataStore: DataStore<Preferences> by preferencesDataStore(name = "playback")

private val Context.homeStateStore: DataStore<Preferences> by preferencesDataStore(name = "home_cache")

fun Context.getHomeCacheStore(): DataStore<Preferences> = homeStateStore

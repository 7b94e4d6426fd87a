package com.galvevan.tv.data

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * Stable per-install device identity.
 *
 * [deviceId] = `Settings.Secure.ANDROID_ID`, falling back to a generated UUID.
 * [deviceName] is the user-editable label; it defaults to `"Manufacturer Model"`
 * and is persisted so the user's rename survives restarts.
 */
object DeviceIdentity {

    private val keyDeviceId = stringPreferencesKey("device_id")
    private val keyDeviceName = stringPreferencesKey("device_name")

    /**
     * Written after the first successful lookup so later calls skip Settings and DataStore reads;
     * cleared only when the process ends.
     */
    @Volatile private var cachedId: String? = null
    @Volatile private var cachedName: String? = null

    /**
     * Stable device id. Prefers ANDROID_ID; falls back to a generated UUID kept in the
     * device DataStore when ANDROID_ID is missing, blank or the rejected fixed value.
     */
    suspend fun deviceId(context: Context): String {
        cachedId?.let { return it }
        // Any exception from the resolver becomes null, which sends the lookup to the stored UUID
        // instead.
        val androidId = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
        val useAndroidId = !androidId.isNullOrBlank() && androidId != "9774d56d682e549c"
        val id = if (useAndroidId) androidId else loadOrCreateUuid(context)
        cachedId = id
        return id
    }

    /** Persisted label; defaults to `"Manufacturer Model"`. */
    suspend fun deviceName(context: Context): String {
        cachedName?.let { return it }
        val stored = context.deviceDataStore.data.first()[keyDeviceName]
        // A blank stored name counts as unset; the default is returned but not written back.
        val name = stored?.takeIf { it.isNotBlank() } ?: defaultName()
        cachedName = name
        return name
    }

    /** Persist a user-chosen name and update the in-memory cache. */
    suspend fun setDeviceName(context: Context, name: String) {
        // Example: "  Den TV  " is stored as "Den TV"; input over 64 characters is cut to 64, and
        // blank input stores the default name.
        val clean = name.trim().take(64).ifEmpty { defaultName() }
        context.deviceDataStore.edit { it[keyDeviceName] = clean }
        cachedName = clean
    }

    /** Last-known device id without IO. */
    fun cachedIdOrNull(): String? = cachedId

    private fun defaultName(): String {
        // Example: "google" and "Pixel 7" give "Google Pixel 7", while model "Google TV" stays
        // "Google TV" so the brand is not doubled.
        val manufacturer = Build.MANUFACTURER.orEmpty().replaceFirstChar { it.uppercase(Locale.ROOT) }
        val model = Build.MODEL.orEmpty()
        return if (manufacturer.isNotBlank() && !model.startsWith(manufacturer, ignoreCase = true)) {
            "$manufacturer $model".trim()
        } else {
            model.ifBlank { "Android device" }
        }
    }

    private suspend fun loadOrCreateUuid(context: Context): String {
        val existing = context.deviceDataStore.data.first()[keyDeviceId]
        // Reusing the stored UUID keeps the id stable across restarts when ANDROID_ID is unusable.
        if (!existing.isNullOrBlank()) return existing
        val fresh = UUID.randomUUID().toString()
        context.deviceDataStore.edit { it[keyDeviceId] = fresh }
        return fresh
    }
}

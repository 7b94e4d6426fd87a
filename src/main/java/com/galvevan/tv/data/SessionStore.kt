/*
 * Keeps the server URL, login token, username, optional saved login credentials and a cached user
 * JSON in the Context's preferences DataStore. Each read takes the first value of the data flow,
 * and each write is one edit transaction. Credentials are XORed byte by byte with OBF_KEY and then
 * Base64-encoded on write, and reversed on read, so the same key must be used for both. The three
 * clear methods remove progressively more keys.
 */
package com.galvevan.tv.data

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import unnamed.Credentials

/** 保存服务器地址与登录态 token。 */
class SessionStore(private val context: Context) {

    /**
     * These strings are the stored key names, so renaming one leaves values saved under the old
     * name unreadable.
     */
    private val keyServer = stringPreferencesKey("server_url")
    private val keyToken = stringPreferencesKey("auth_token")
    private val keyUser = stringPreferencesKey("username")

    // 随登录态一并保存的用户名/密码（仅当传入密码时写入）。以静态混淆（Base64+XOR）落盘作弱加固，
    // 不防逆向。
    private val keyCredUser = stringPreferencesKey("cred_user")
    private val keyCredPass = stringPreferencesKey("cred_pass")

    // 用户信息的 JSON 缓存；登出时清掉。
    private val keyCachedUser = stringPreferencesKey("cached_user_json")

    private val gson = Gson()

    private fun obfuscate(s: String): String {
        val bytes = s.toByteArray(Charsets.UTF_8)
        val out = ByteArray(bytes.size)
        for (i in bytes.indices) {
            // The key repeats over the input: with a 4-character key, byte 5 uses key character 1.
            // The XOR result is cut back to its low 8 bits by toByte.
            out[i] = (bytes[i].toInt() xor OBF_KEY[i % OBF_KEY.length].code).toByte()
        }
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    private fun deobfuscate(s: String): String? {
        return try {
            // Bad Base64 throws here, and the catch below turns that into null.
            val bytes = Base64.decode(s, Base64.NO_WRAP)
            val out = ByteArray(bytes.size)
            for (i in bytes.indices) {
                out[i] = (bytes[i].toInt() xor OBF_KEY[i % OBF_KEY.length].code).toByte()
            }
            String(out, Charsets.UTF_8)
        } catch (_: Throwable) { null }
    }

    suspend fun load(): Session? {
        val prefs = context.dataStore.data.first()
        // The session exists only when all three keys are present, so after clearToken this
        // returns null while serverUrl still returns the URL.
        val url = prefs[keyServer] ?: return null
        val token = prefs[keyToken] ?: return null
        val account = prefs[keyUser] ?: return null
        return Session(url, token, account)
    }

    suspend fun serverUrl(): String? = context.dataStore.data.map { it[keyServer] }.first()

    suspend fun saveServer(url: String) {
        context.dataStore.edit { it[keyServer] = url }
    }

    /**
     * 落盘登录态：写入 token 与用户名；[password] 非 null 时另将用户名与密码混淆后写入，
     * 供 [savedCredentials] 读取。
     */
    suspend fun saveSession(
        token: String,
        username: String,
        password: String? = null,
    ) {
        // Token and username are written in one edit so that they change together.
        context.dataStore.edit { prefs ->
            prefs[keyToken] = token
            prefs[keyUser] = username
            // A null password leaves any earlier credentials in place, so they may still hold a
            // different username from keyUser.
            if (password != null) {
                prefs[keyCredUser] = obfuscate(username)
                prefs[keyCredPass] = obfuscate(password)
            }
        }
    }

    // 仅清 token/username，保留 server、已存凭据与用户缓存
    suspend fun clearToken() {
        context.dataStore.edit {
            it.remove(keyToken)
            it.remove(keyUser)
        }
    }

    /**
     * 「退出登录」：清 token、用户名、已存凭据与用户缓存，保留 server_url。
     */
    suspend fun clearForLogout() {
        context.dataStore.edit {
            it.remove(keyToken)
            it.remove(keyUser)
            it.remove(keyCredUser)
            it.remove(keyCredPass)
            it.remove(keyCachedUser)
        }
    }

    // 全量重置：清空所有 DataStore（含 server、凭据、缓存）
    suspend fun clearAll() {
        // This removes every key in this DataStore, not just the keys declared in this class.
        context.dataStore.edit { it.clear() }
    }

    /**
     * 读已存的用户名/密码。任一缺失、解码失败或为空白时返 null。
     */
    suspend fun savedCredentials(): Credentials? {
        val prefs = context.dataStore.data.first()
        val obfPass = prefs[keyCredPass] ?: return null
        // The credential username is read from its own key, not from keyUser, and blank results
        // count as missing.
        val u = deobfuscate(prefs[keyCredUser] ?: return null)?.takeIf { !it.isBlank() } ?: return null
        val p = deobfuscate(obfPass)?.takeIf { !it.isBlank() } ?: return null
        return Credentials(u, p)
    }

    /** 缓存用户信息（JSON）；序列化失败则不写入。 */
    suspend fun saveCachedUser(u: User) {
        // Gson errors are swallowed, so the earlier cache is kept.
        val s = runCatching { gson.toJson(u) }.getOrNull() ?: return
        context.dataStore.edit { it[keyCachedUser] = s }
    }

    /**
     * 读缓存的用户信息。无缓存或反序列化失败时返回 null。
     */
    suspend fun cachedUser(): User? {
        val s = context.dataStore.data.map { it[keyCachedUser] }.first() ?: return null
        return runCatching { gson.fromJson(s, User::class.java) }.getOrNull()
    }

    private companion object {
        // XOR 密钥仅作轻度混淆，非安全边界；改动后已存的 cred_user/cred_pass 将无法正确解出。
        @Deprecated("改动会使已存凭据无法正确解码")
        const val OBF_KEY = "OBF_KEY_PLACEHOLDER"
    }
}

package com.galvevan.tv.data

import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val TMDB_IMAGE_BASE = "https://image.tmdb.org/t/p/"

/** Full TMDB image URL for [path] at [size] (`w300`, `w1280`, `original`...); null without a path. */
fun tmdbImageUrl(path: String?, size: String = "w500"): String? {
    val p = path?.trim()
    if (p.isNullOrEmpty()) return null
    if (p.startsWith("http://", ignoreCase = true) || p.startsWith("https://", ignoreCase = true)) return p
    return TMDB_IMAGE_BASE + size + (if (p.startsWith("/")) p else "/$p")
}

/** Splits a genre string such as "Acción, Drama" into trimmed, non-empty, distinct labels. */
fun parseGenreString(s: String?): List<String> =
    s?.split(',', '|', ';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.distinct() ?: emptyList()

/** Who is calling, sent as `X-Galvevan-Client` on every request. */
object ClientIdentity {
    const val clientId = "galvevan-tv-android"
}

/** `X-App-Signature`: HMAC-SHA256 (lower-case hex) of "timestamp\nMETHOD\npath", keyed by the client id. */
object AppSignature {
    fun sign(ts: Long, method: String, path: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(ClientIdentity.clientId.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val digest = mac.doFinal("$ts\n${method.uppercase(Locale.ROOT)}\n$path".toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}

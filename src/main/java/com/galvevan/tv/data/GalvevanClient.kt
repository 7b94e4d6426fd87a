package com.galvevan.tv.data

import android.util.Base64
import android.util.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object GalvevanClient {

    /**
     * Crea el cliente del backend Galvevan.
     *
     * @param baseUrl URL del backend; se normaliza con [normalizeUrl].
     * @param token   JWT del backend. Null o vacío ⇒ sin cabecera `Authorization`.
     */
    fun create(baseUrl: String, token: String? = null): GalvevanApi {
        // BASIC logs only request and response lines, never headers, so the token isn't printed.
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                val builder = chain.request().newBuilder()
                builder.header("Accept", "application/json")
                builder.header("X-Galvevan-Client", ClientIdentity.clientId)
                DeviceIdentity.cachedIdOrNull()?.let { builder.header("X-Galvevan-Device-Id", it) }
                // Capacidades del dispositivo en Base64 URL-safe, sin relleno ni saltos.
                CapabilityProbe.cachedJson?.let {
                    // NO_WRAP keeps line breaks out, since a header value can't hold them.
                    val caps = Base64.encodeToString(
                        it.toByteArray(Charsets.UTF_8),
                        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                    )
                    builder.header("X-Galvevan-Caps", caps)
                }
                // Sin token no se envía la cabecera Authorization.
                if (!token.isNullOrEmpty()) {
                    builder.header("Authorization", "Bearer $token")
                }
                // Built before signing so the signature uses the final method and path.
                var request = builder.build()
                // Firma de la petición con marca de tiempo, método y ruta.
                val ts = System.currentTimeMillis()
                // Only timestamp, method and encoded path are signed, not the query string or the
                // body.
                val sig = AppSignature.sign(ts, request.method, request.url.encodedPath)
                // Timestamp and signature are set together so they always match.
                request = request.newBuilder()
                    .header("X-Galvevan-Timestamp", ts.toString())
                    .header("X-App-Signature", sig)
                    .build()
                // The fingerprint hashes the whole header value, "Bearer " included. The same
                // token gives the same hex on every call.
                val auth = request.header("Authorization")
                // Solo una huella del token, nunca el token en claro.
                val authFp = if (auth != null) Integer.toHexString(auth.hashCode()) else "(no-auth)"
                // Logs the path only, without the query.
                Log.i("GalvevanClient", "→ ${request.method} ${request.url.encodedPath} authFp=$authFp")
                chain.proceed(request)
            })
            .addInterceptor(logging)
            .build()

        // Retrofit rejects a base URL without a trailing slash, which normalizeUrl adds.
        return Retrofit.Builder()
            .baseUrl(normalizeUrl(baseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GalvevanApi::class.java)
    }

    /**
     * Normaliza la URL del backend: recorta espacios, asegura un scheme
     * explícito (`http://` por defecto si no hay `http://` ni `https://`) y
     * una barra final.
     *
     * La comprobación de scheme no distingue mayúsculas, para no duplicar el
     * scheme en URLs como `HTTPS://...`.
     */
    fun normalizeUrl(s: String): String {
        val t = s.trim()
        // Blank input comes back empty, with no scheme or slash added.
        if (t.isEmpty()) return t
        val withScheme = if (t.startsWith("http://", ignoreCase = true) ||
            t.startsWith("https://", ignoreCase = true)
        ) t else "http://$t"
        return if (withScheme.endsWith("/")) withScheme else "$withScheme/"
    }
}

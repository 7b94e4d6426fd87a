package com.galvevan.tv.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalvevanClientTest {
    private val server = MockWebServer().apply { start() }

    @After fun tearDown() = server.shutdown()

    /** The caches are process-wide; clear them so the "before" half does not depend on test order. */
    private fun clearCache(owner: Class<*>, field: String) =
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    private fun assertSigned(r: RecordedRequest, from: Long, to: Long) {
        val ts = r.getHeader("X-Galvevan-Timestamp")!!.toLong()
        assertTrue("timestamp $ts outside [$from, $to]", ts in from..to)
        assertEquals(AppSignature.sign(ts, r.method!!, r.requestUrl!!.encodedPath), r.getHeader("X-App-Signature"))
    }

    @Test fun requestHeadersFollowTokenAndCachedIdentity() = runBlocking {
        clearCache(DeviceIdentity::class.java, "cachedId")
        clearCache(CapabilityProbe::class.java, "cachedJson")
        val context = ApplicationProvider.getApplicationContext<Context>()
        server.enqueue(MockResponse().setBody("[]"))
        server.enqueue(MockResponse())

        val from = System.currentTimeMillis()
        GalvevanClient.create(server.url("/").toString(), "").itemsByType("movie", 5)
        val bare = server.takeRequest()
        assertEquals("/api/v1/items?mediaType=movie&limit=5", bare.path)
        assertEquals("application/json", bare.getHeader("Accept"))
        assertEquals(ClientIdentity.clientId, bare.getHeader("X-Galvevan-Client"))
        assertNull(bare.getHeader("Authorization"))
        assertNull(bare.getHeader("X-Galvevan-Device-Id"))
        assertNull(bare.getHeader("X-Galvevan-Caps"))
        assertSigned(bare, from, System.currentTimeMillis())

        val deviceId = DeviceIdentity.deviceId(context)
        val caps = CapabilityProbe.probeAndCache(context)
        GalvevanClient.create(server.url("/").toString(), "tok-1").castAck("d 1")
        val full = server.takeRequest()
        assertEquals("POST", full.method)
        assertEquals("Bearer tok-1", full.getHeader("Authorization"))
        assertEquals(deviceId, full.getHeader("X-Galvevan-Device-Id"))
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(caps.toByteArray()), full.getHeader("X-Galvevan-Caps"))
        assertEquals(ClientIdentity.clientId, full.getHeader("X-Galvevan-Client"))
        assertSigned(full, from, System.currentTimeMillis())
    }

    @Test fun normalizeUrl() {
        assertEquals("", GalvevanClient.normalizeUrl("   "))
        assertEquals("http://tv.local:8080/", GalvevanClient.normalizeUrl(" tv.local:8080 "))
        assertEquals("HTTPS://tv.local/", GalvevanClient.normalizeUrl("HTTPS://tv.local"))
        assertEquals("https://tv.local/api/", GalvevanClient.normalizeUrl("https://tv.local/api/"))
    }
}

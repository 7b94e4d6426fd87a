package com.galvevan.tv.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastReceiverServiceTest {
    @Test fun dispatchIsEmittedOnlyAfterItsAckSucceeds() = runBlocking {
        val acks = AtomicInteger()
        // Bus value seen by each poll that follows a failed ack.
        val seenAfterFailedAck = CopyOnWriteArrayList<CastReceiverBus.Pending?>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/v1/cast/pending" -> when (acks.get()) {
                    0 -> MockResponse().setBody("""{"dispatchId":"d-1","itemId":42,"positionSeconds":90}""")
                    1 -> {
                        seenAfterFailedAck.add(CastReceiverBus.pending.value)
                        MockResponse().setBody("""{"dispatchId":"d-1","itemId":42,"positionSeconds":90}""")
                    }
                    else -> MockResponse().setResponseCode(503) // acked: the loop backs off
                }
                "/api/v1/cast/d-1/ack" -> MockResponse().setResponseCode(if (acks.incrementAndGet() == 1) 500 else 204)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = SessionStore(context)
        store.clearAll()
        store.saveServer(server.url("/").toString())
        store.saveSession("tok", "ana")
        CastReceiverBus.consume()
        try {
            CastReceiverService.start(context)
            val deadline = System.currentTimeMillis() + 8_000
            while (CastReceiverBus.pending.value == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(CastReceiverBus.Pending(42, 90), CastReceiverBus.pending.value)
            assertEquals(2, acks.get())
            assertTrue(seenAfterFailedAck.isNotEmpty())
            assertTrue("emitted before its ack succeeded: $seenAfterFailedAck", seenAfterFailedAck.all { it == null })
        } finally {
            // The loop has no stop(); cancel its job so it does not outlive the test.
            (CastReceiverService::class.java.getDeclaredField("job").apply { isAccessible = true }.get(null) as Job?)?.cancel()
            CastReceiverBus.consume()
            store.clearAll()
            server.shutdown()
        }
    }
}

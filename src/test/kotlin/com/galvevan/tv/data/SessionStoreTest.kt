package com.galvevan.tv.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Credentials

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    private val store = SessionStore(ApplicationProvider.getApplicationContext())

    // The DataStore behind SessionStore is a process-wide singleton.
    @Before fun clear() = runBlocking { store.clearAll() }

    private val user = User(id = 7, username = "ana", displayName = "Ana")

    private suspend fun signIn() {
        store.saveServer("http://tv.local/")
        store.saveSession("tok", "ana", "s3cr3t-ñ")
        store.saveCachedUser(user)
    }

    @Test fun sessionAndCredentialsRoundTrip() = runBlocking {
        assertNull(store.load())
        signIn()
        assertEquals(Session("http://tv.local/", "tok", "ana"), store.load())
        assertEquals(Credentials("ana", "s3cr3t-ñ"), store.savedCredentials())
        // A later sign-in without a password keeps the earlier credentials.
        store.saveSession("tok2", "bob")
        assertEquals(Session("http://tv.local/", "tok2", "bob"), store.load())
        assertEquals(Credentials("ana", "s3cr3t-ñ"), store.savedCredentials())
    }

    @Test fun clearTokenKeepsServerAndCredentials() = runBlocking {
        signIn()
        store.clearToken()
        assertNull(store.load())
        assertEquals("http://tv.local/", store.serverUrl())
        assertEquals(Credentials("ana", "s3cr3t-ñ"), store.savedCredentials())
        assertEquals(user, store.cachedUser())
    }

    @Test fun clearForLogoutKeepsOnlyServer() = runBlocking {
        signIn()
        store.clearForLogout()
        assertNull(store.load())
        assertNull(store.savedCredentials())
        assertNull(store.cachedUser())
        assertEquals("http://tv.local/", store.serverUrl())
    }
}

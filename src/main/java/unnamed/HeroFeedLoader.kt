/*
 * Fetches the hero feed using the stored session's server URL and token and writes it into the
 * shared list state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.SessionStore

class HeroFeedLoader(private val variant: Int, private val context: Context, private val result: MutableState<List<HeroItem>>) {
    suspend fun run() {
        try {
            // With no saved session the method returns early and leaves the list untouched.
            val session = SessionStore(context).load() ?: return
            val api = GalvevanClient.create(session.serverUrl, session.token)
            result.value = api.heroFeed()
        } catch (e: Throwable) { /* los errores se ignoran; la lista conserva su valor anterior */ }
    }
}

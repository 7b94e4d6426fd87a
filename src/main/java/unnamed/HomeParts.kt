package unnamed

import androidx.compose.foundation.progressSemantics
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem as PlayerItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URI

// The home screen's own pieces: its tabs, side bar, colours, images, progress bar, trailer
// preview and the trailer/HLS helpers of the hero.

/**
 * The side bar's tabs, with the label and icon the side bar shows. HomeScreenKt picks each tab's
 * screen by ordinal, so the order is fixed: Inicio, Series, Películas, Explorar, TV en vivo,
 * Mi lista, Buscar, Perfil.
 */
enum class HomeTab(val label: String, val icon: String) {
    Inicio("Inicio", "⌂"),
    Series("Series", "▦"),
    Peliculas("Películas", "▶"),
    Explorar("Explorar", "◇"),
    TvEnVivo("TV en vivo", "◉"),
    MiLista("Mi lista", "★"),
    Buscar("Buscar", "⌕"),
    Perfil("Perfil", "☺"),
}

/** Kinds of home sections; VIDEO rows take focus first. */
enum class SectionType { VIDEO, LIVE, GRID }

/** A hero-feed entry is a catalogue item. */
typealias HeroItem = MediaItem

/** The badge colour of the cards. */
val BadgeAccent = Accent

/** The home's colours. */
object Brand {
    @JvmField val TEXT_COLOR = Color(0xFFECEEF2).value.toLong()
    @JvmStatic fun backgroundBrush(): Brush = Brush.verticalGradient(listOf(Color(0xFF11141B), Backdrop))
}

object Formats {
    /** A duration in seconds as "1 h 45 min" / "45 min"; null for none. */
    @JvmStatic fun formatDuration(seconds: Double?): String? {
        val minutes = ((seconds ?: return null) / 60).toInt()
        return when {
            minutes <= 0 -> null
            minutes >= 60 -> "${minutes / 60} h ${minutes % 60} min"
            else -> "$minutes min"
        }
    }
}

object RemoteImageKt {
    /** An image from the network (Coil), cropped to fill. */
    @JvmStatic @Composable
    fun RemoteImage(url: String?, description: String?, modifier: Modifier) =
        AsyncImage(url, description, modifier, contentScale = ContentScale.Crop)

    /** An image of [model] (an address or an ImageRequest) at [alignment], scaled by [scale]. */
    @JvmStatic
    fun RemoteImage(model: Any?, description: String?, modifier: Modifier, alignment: Any?, scale: ContentScale, c: androidx.compose.runtime.Composer,
        changed: Int, defaults: Int) = c.emit {
        AsyncImage(if (model is ImageRequest) model.request else model, description, modifier,
            alignment = alignment as? androidx.compose.ui.Alignment ?: androidx.compose.ui.Alignment.Center, contentScale = scale)
    }
}

/** How much of an item has been watched, as a thin bar along the card's bottom. */
@Composable
fun WatchProgressBar(fraction: Float, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(4.dp).background(Color.White.copy(alpha = 0.25f)).progressSemantics(fraction)) {
        Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight().background(Accent))
    }
}

/** The resolved trailer address of an item (the trailer token's path on the server). */
class HeroMediaResolver(private val api: GalvevanApi, private val base: String) {
    suspend fun trailerUrlFor(itemId: Long): String? = TrailerUrlLoader.load(api, itemId, base)
}

internal suspend fun trailerUrlLoader(api: GalvevanApi, itemId: Long, base: String) = TrailerUrlLoader.load(api, itemId, base)

internal fun trailerCacheStatus(url: String) = GetIntent(url).statusCode()

private val http = OkHttpClient()

/** A GET of the first byte of [url]: 200/206 ready, 202 the server is still caching it. */
class GetIntent(private val url: String) {
    fun statusCode(): Int = runCatching {
        http.newCall(Request.Builder().url(url).header("Range", "bytes=0-0").build()).execute().use { it.code }
    }.getOrDefault(-1)
}

/** Reads HLS playlists and segments over HTTP ([token] as bearer when given). */
class HlsClient {
    private fun get(url: String, token: String) = http.newCall(Request.Builder().url(url)
        .apply { if (token.isNotEmpty()) header("Authorization", "Bearer $token") }.build()).execute()

    fun fetchText(url: String, token: String): String? = get(url, token).use { if (it.isSuccessful) it.body?.string() else null }
    fun probeSegment(url: String, token: String): Boolean = get(url, token).use { it.isSuccessful }
    fun firstUri(playlist: String): String? = playlist.lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() && !it.startsWith("#") }
    fun prefetchUri(playlist: String): String? =
        playlist.lineSequence().firstOrNull { it.startsWith("#EXT-X-PREFETCH:") }?.substringAfter(':')?.trim()
    fun resolve(base: String, ref: String): String = URI(base).resolve(ref).toString()
}

/**
 * A card's trailer: once the card has been expanded for a moment, its trailer plays muted over the
 * artwork; [onStarted] runs when the first frame is ready.
 */
@Composable
fun TrailerPreview(itemId: Long, expanded: Boolean, modifier: Modifier, onStarted: () -> Unit) {
    val context = LocalContext.current
    val url = remember(itemId) { mutableStateOf<String?>(null) }
    val session = remember { mutableStateOf<com.galvevan.tv.data.Session?>(null) }
    LaunchedEffect(itemId, expanded) { HeroTrailerCoroutine(expanded, itemId, url, session, context) }
    TrailerPlayer(url.value ?: return, modifier, onStarted)
}

/** A trailer at [url], playing muted in [modifier]; [onStarted] runs when its first frame is ready. */
@Composable
fun TrailerPlayer(u: String, modifier: Modifier, onStarted: () -> Unit = {}) {
    val context = LocalContext.current
    val player = remember(u) {
        ExoPlayer.Builder(context).build().apply {
            volume = 0f
            setMediaItem(PlayerItem.fromUri(u))
            addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() = onStarted()
            })
            prepare()
            playWhenReady = true
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView({ SurfaceView(it).also(player::setVideoSurfaceView) }, modifier)
}

/** The hero's trailer layer (MediaHeroContent's content, between the backdrop and the scrims): [url] once it is known. */
class TrailerLayer(private val url: String?) : bv0 {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        if (url != null) (c as androidx.compose.runtime.Composer).emit { TrailerPlayer(url, Modifier.fillMaxSize()) }
        return Unit
    }
}

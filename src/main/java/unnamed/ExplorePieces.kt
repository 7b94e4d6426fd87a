package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvevan.tv.data.MediaItem

// The small pieces of ExploreComponents.kt: its rows, chips, muted text colour, scroll spec and
// the preview over a focused card.

/** A titled row of items; [key] identifies it in the list. */
open class GenreRow(@JvmField val key: String, @JvmField val title: String, @JvmField val items: List<MediaItem>)

/** Secondary text (empty states, hints). */
val TextMuted = Color.White.copy(alpha = 0.55f)

/** Explorar's chips: everything, one media type, or one genre (a label of the item's genre string). */
enum class ChipFilter(val label: String, val predicate: (MediaItem) -> Boolean) {
    Todo("Todo", { true }),
    Peliculas("Películas", { !it.isSeries }),
    Series("Series", { it.isSeries }),
    Accion("Acción"),
    Aventura("Aventura"),
    Comedia("Comedia"),
    Drama("Drama"),
    Thriller("Thriller"),
    Terror("Terror"),
    Animacion("Animación");

    constructor(genre: String) : this(genre, { item -> item.genreLabels.any { it.equals(genre, ignoreCase = true) } })
}

/** Scrolls a focused row so that it starts [offsetPx] below the top of the list. */
@OptIn(ExperimentalFoundationApi::class)
class TopOffsetBringIntoViewSpec(private val offsetPx: Float) : BringIntoViewSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float = offset - offsetPx
}

/** The trailer preview over a focused card, as home's cards play it. */
@Composable
fun BackdropPreview(itemId: Long, active: Boolean, modifier: Modifier) = TrailerPreview(itemId, active, modifier) {}

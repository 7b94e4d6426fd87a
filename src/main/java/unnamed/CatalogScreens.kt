package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvevan.tv.data.MediaItem
import androidx.compose.runtime.Composer as RuntimeComposer

/**
 * The catalogue screens as HomeScreenKt calls them (the composer and its change and default bits
 * last): the Películas and Series tabs and the home grid mode, drawn by ExploreComponents.kt.
 */
object CatalogScreens {
    /** GenreSections: [items] in genre rows; choosing an item hands it to [onItemClick]. */
    @JvmStatic
    fun catalogGrid(
        items: List<MediaItem>, onItemClick: (MediaItem) -> Any?, onItemFocused: (MediaItem) -> Any?, focusRequester: Any?,
        onNavigateUp: (() -> Any?)?, sectionSpacing: Float, scrollOffset: Float, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        GenreSections(
            items, { onItemClick(it) }, { onItemFocused(it) }, focusRequesterOf(focusRequester), onNavigateUp?.let { up -> { up() } },
            dpOr(sectionSpacing, defaults and 32 != 0, 6.dp), dpOr(scrollOffset, defaults and 64 != 0, 26.dp),
        )
    }

    /** GenreSectionList: the given rows (GenreRow), each a carousel. */
    @JvmStatic
    fun sectionGrid(
        rows: List<GenreRow>, onItemClick: (MediaItem) -> Any?, onItemFocused: (MediaItem) -> Any?, focusRequester: Any?,
        onNavigateUp: (() -> Any?)?, showRank: Boolean, sectionSpacing: Float, scrollOffset: Float, c: RuntimeComposer, changed: Int,
        defaults: Int,
    ) = c.emit {
        GenreSectionList(
            rows, { onItemClick(it) }, { onItemFocused(it) }, focusRequesterOf(focusRequester), onNavigateUp?.let { up -> { up() } },
            showRank, dpOr(sectionSpacing, defaults and 64 != 0, 6.dp), dpOr(scrollOffset, defaults and 128 != 0, 26.dp),
        )
    }

    /** The content focus requester the way HomeScreenKt holds it (the real one or the Java screens' handle). */
    @JvmStatic
    @Composable
    fun focusRequesterOf(focus: Any?): FocusRequester = when (focus) {
        is FocusRequester -> focus
        is FocusHandle -> focus.requester
        else -> remember { FocusRequester() }
    }

    private fun dpOr(value: Float, defaulted: Boolean, default: Dp) = if (defaulted) default else value.dp
}

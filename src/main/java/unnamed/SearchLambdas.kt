/*
 * Function objects the Compose runtime calls for the search screen. Content lambdas draw the genre
 * chips and the result cards, and restart lambdas call one SearchScreenKt composable again with
 * the arguments they captured. Every restart lambda ORs 1 into its captured changed mask, casts
 * the composer argument, ignores its second argument and returns Unit. ItemMapper merges two
 * unrelated cases chosen by kind: a chip restart and the update-installer dialog.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevan.tv.data.AppUpdater
import com.galvevan.tv.data.MediaItem
import androidx.compose.runtime.Composer as RuntimeComposer

// The content and restart lambdas that SearchScreenKt builds.

/** The genre chips of the empty state: choosing one searches it. */
class ContentLambda(private val index: Int, private val onGenre: Any) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only composer is used. Chips follow the order of SearchScreenKt.genres, and an entry that is
     * not a String throws ClassCastException at the genreChip call.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        for (genre in SearchScreenKt.genres) {
            // A new callback is built on each pass, so it captures that pass's genre and each chip
            // reports its own name to onGenre.
            val onClick = object : OnSwitchedCallback {
                override fun invoke(): Any? = (onGenre as Clock).invoke(genre)
            }
            SearchScreenKt.genreChip(genre as String, onClick, composer as Composer, 0)
        }
        return Unit
    }
}

/** The titles found, as cards; choosing one opens it (the screen's onNavigateToSearch). */
class GenreRowContent(private val items: List<*>, private val index: Int, private val onOpen: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        (composer as RuntimeComposer).emit { SearchResults(items.filterIsInstance<MediaItem>()) { (onOpen as Clock).invoke(it) } }
        return Unit
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SearchResults(items: List<MediaItem>, onOpen: (MediaItem) -> Unit) {
    // The cards wrap into as many rows as the width allows, with 16 dp gaps both ways. The whole
    // block scrolls vertically.
    FlowRow(
        Modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each card's click sends its own item to onOpen, which GenreRowContent forwards to the
        // captured Clock.
        for (item in items) ResultCard(item) { onOpen(item) }
    }
}

@Composable
private fun ResultCard(item: MediaItem, onClick: () -> Unit) {
    // remember keeps the focus flag per card across recompositions. onFocusChanged updates it, and
    // it picks the fill and the border below.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters: background and border come before clickable and padding, so the
    // 16/20 dp padding sits inside the border. Width is fixed at 220 dp, and titles longer than
    // two lines end in an ellipsis.
    Text(
        item.title, color = Color.White, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
        modifier = Modifier.width(220.dp).onFocusChanged { focused = it.isFocused }
            .background(if (focused) Accent.copy(alpha = 0.25f) else Color(0x33FFFFFF), shape)
            .border(if (focused) 2.dp else 1.dp, if (focused) Accent else Color.White.copy(alpha = 0.15f), shape)
            .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 20.dp),
    )
}

/** Recomposes clearButton by itself. */
class ClearButtonUpdate(private val onClick: Any, private val changed: Int, private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        // changed or 1 sets the lowest bit and keeps the rest. For example, 4 becomes 5 and 5
        // stays 5.
        SearchScreenKt.clearButton(onClick as OnSwitchedCallback, composer as Composer, changed or 1)
        return Unit
    }
}

/** Recomposes errorMessage (2) or noResultsMessage (3) by itself. */
class MessageUpdate(private val changed: Int, private val index: Int, private val text: String) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        // Only index 2 selects errorMessage. Every other index, 3 or 0 alike, shows
        // noResultsMessage with the same text.
        if (index == 2) SearchScreenKt.errorMessage(text, composer as Composer, changed or 1)
        else SearchScreenKt.noResultsMessage(text, composer as Composer, changed or 1)
        return Unit
    }
}

class EmptyStateUpdate(private val onGenre: Any, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        SearchScreenKt.emptyStateMessage(onGenre as Clock, composer as Composer, changed or 1)
        return Unit
    }
}

class GenreRowUpdate(private val changed: Int, private val index: Int, private val items: List<*>, private val onOpen: Any) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        SearchScreenKt.genreChipRow(items, onOpen as Clock, composer as Composer, changed or 1)
        return Unit
    }
}

class SearchScreenUpdate(
    private val onOpen: Any, private val onBack: Any, private val viewModel: SearchViewState?, private val changed: Int, private val index: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        SearchScreenKt.searchScreen(onOpen as Clock, onBack as OnSwitchedCallback, viewModel, composer as Composer, changed or 1)
        return Unit
    }
}

class LoadingUpdate(private val changed: Int, private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        // loadingIndicator takes the mask before the composer, which is the reverse of the other
        // restart calls here.
        SearchScreenKt.loadingIndicator(changed or 1, composer as Composer)
        return Unit
    }
}

/**
 * One merged lambda, by case: 19 recomposes SearchScreenKt.genreChip by itself; 0 is the update
 * panel while the installer is open (installs again, if it was left, or closes).
 */
class ItemMapper private constructor(private val kind: Int, private val changed: Int, private val first: Any?, private val second: Any?) :
    Function2<Any?, Any?, Any?> {
    /**
     * Argument order is (changed, kind, genre, onClick). The primary constructor reorders them as
     * kind, changed, first, second.
     */
    constructor(changed: Int, kind: Int, genre: String, onClick: Any) : this(kind, changed, genre as Any?, onClick)
    /**
     * The dialog case has no mask, so changed is 0. The dialog call below passes its own 0 and
     * does not read changed.
     */
    constructor(ready: AppUpdater.State.ReadyToInstall, kind: Int, context: Context) : this(kind, 0, ready, context)

    override fun invoke(composer: Any?, ignored: Any?): Any {
        // Any kind other than 19 takes the dialog branch. It then casts first to ReadyToInstall,
        // so a chip built with a different kind throws there.
        if (kind == 19) {
            SearchScreenKt.genreChip(first as String, second as OnSwitchedCallback, composer as Composer, changed or 1)
        } else {
            val ready = first as AppUpdater.State.ReadyToInstall
            val context = second as Context
            // Confirming starts AppUpdater's install intent for ready.file through the captured
            // context. Closing calls AppUpdater.dismiss.
            AppUpdateComposables.updateDialog("Actualización descargada", null, "Confirma la instalación en el instalador de Android.", "Instalar",
                action { context.startActivity(AppUpdater.installIntent(context, ready.file)) }, "Cerrar", action { AppUpdater.dismiss() },
                composer as dz, 0)
        }
        return Unit
    }
}

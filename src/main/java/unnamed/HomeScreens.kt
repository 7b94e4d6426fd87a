package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevan.tv.data.HomeSection
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.tmdbImageUrl
import kotlinx.coroutines.delay

/** The card row's metadata and the hero carousel, by HomeScreenKt's names. */
object Motion {
    /** A step motion toward [target] (ItemDispatchCoroutine's; its library is unknown). */
    suspend fun start(target: Float, spec: AnimationSpec<Any?>, onStep: StepHandler): Unit = libraryPrivate("Motion.start")
    @JvmStatic fun clip(m: Modifier, shape: androidx.compose.ui.graphics.Shape) = Clipping.clip(m, shape)
    @JvmStatic fun offset(m: Modifier, x: Float, y: Float) = UiModifier.of(m.offset(Dp(x), Dp(y)))
    /** AnimatedContent(target, transitionSpec, label) { content(it) }; [content] is a composable lambda of one argument. */
    @JvmStatic fun animatedContent(target: Any?, modifier: Modifier?, transition: Callback1, alignment: Any?, label: String,
        contentKey: Any?, c: RuntimeComposer, changed: Int) = c.emit {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.animation.AnimatedContent(target, modifier ?: Modifier,
            transitionSpec = { transition.invoke(this) as androidx.compose.animation.ContentTransform }, label = label) { item ->
            RowMetadata(item as com.galvevan.tv.data.MediaItem?)
        }
    }
}

object Providers {
    /** CompositionLocalProvider(entry) { content() }. */
    @JvmStatic fun provide(entry: ProvidedEntry, content: UiLambda, c: RuntimeComposer, changed: Int) = c.emit {
        androidx.compose.runtime.CompositionLocalProvider(entry.value) { content.lambda.asComposable<@androidx.compose.runtime.Composable () -> Unit>()() }
    }

    /** The hero carousel: [items] one at a time, each drawn by [content]; advances by itself while [autoAdvance]. */
    @JvmStatic fun heroCarousel(items: List<*>, autoAdvance: Boolean, modifier: Modifier, content: UiLambda, unused: Float, c: RuntimeComposer, changed: Int) =
        c.emit { HeroCarousel(items, autoAdvance, modifier, content.lambda.asComposable()) }
}

// The home screen's composables written in Kotlin: the side bar, the hero carousel and its slide,
// the cards of a section row and the metadata under it.

object SideNav {
    /**
     * The side bar: the header action ([onHeader]), the [tabs], then Mi lista and Perfil. Moving
     * right leaves it for [rightTarget]; [navFocus] is the bar's own focus target.
     */
    @JvmStatic
    fun sideBar(
        selected: HomeTab, onSelect: Callback1, onHeader: Callback0, tabs: List<*>, expanded: Boolean, navFocus: FocusRequesterRef, rightTarget: FocusRequesterRef,
        compact: Boolean, onProfile: Callback0, onMyList: Callback0, profileSelected: Boolean, myListSelected: Boolean,
        c: androidx.compose.runtime.Composer, changed: Int,
    ) = c.emit {
        SideBar(selected, { onSelect.invoke(it) }, { onHeader.invoke() }, tabs.filterIsInstance<HomeTab>(), navFocus as FocusHandle,
            rightTarget as FocusHandle, compact, { onProfile.invoke() }, { onMyList.invoke() }, profileSelected, myListSelected)
    }
}

@Composable
private fun SideBar(
    selected: HomeTab, onSelect: (HomeTab) -> Unit, onHeader: () -> Unit, tabs: List<HomeTab>, navFocus: FocusHandle, rightTarget: FocusHandle,
    compact: Boolean, onProfile: () -> Unit, onMyList: () -> Unit, profileSelected: Boolean, myListSelected: Boolean,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        NavEntry(17, false, Modifier) { onHeader() }
        Spacer(Modifier.width(16.dp))
        tabs.forEach { tab ->
            val m = if (tab == selected) Modifier.focusRequester(navFocus.requester) else Modifier
            NavEntry(if (compact) tab.icon else "${tab.icon} ${tab.label}", tab == selected,
                m.downInto { rightTarget.requestFocus() }) { onSelect(tab) }
        }
        Spacer(Modifier.width(16.dp))
        NavEntry(15, myListSelected, Modifier.downInto { rightTarget.requestFocus() }) { onMyList() }
        NavEntry(13, profileSelected, Modifier) { onProfile() }
    }
}

/**
 * Down: [target] takes the focus, and Enter goes into it: where it is the content box (which hides its content from
 * the D-pad's search), into its first row or control, and again into that row's first card (the row's own hand-on is
 * undone by the move that focused it).
 */
@Composable
private fun Modifier.downInto(target: () -> Unit): Modifier {
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
    return onPreviewKeyEvent { k -> (k.type == KeyEventType.KeyDown && k.key == Key.DirectionDown).also { if (it) { target(); repeat(2) { focusManager.moveFocus(FocusDirection.Enter) } } } }
}

@Composable
private fun NavEntry(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) = NavEntry(selected, modifier, onClick) { Text(text) }

/** Salir, Mi lista and Perfil: UiLambdaSet's icon case ([label] + 1), then its [label] case. */
@Composable
private fun NavEntry(label: Int, selected: Boolean, modifier: Modifier, onClick: () -> Unit) = NavEntry(selected, modifier, onClick) {
    JavaComposable(UiLambdaSet(label + 1)).asComposable<@Composable () -> Unit>()()
    JavaComposable(UiLambdaSet(label)).asComposable<@Composable () -> Unit>()()
}

@Composable
private fun NavEntry(selected: Boolean, modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier.padding(horizontal = 4.dp).onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color.White.copy(alpha = 0.18f) else Color.Transparent, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        androidx.compose.runtime.CompositionLocalProvider(
            androidx.compose.material3.LocalContentColor provides if (selected || focused) Color.White else Color.White.copy(alpha = 0.6f),
            androidx.compose.material3.LocalTextStyle provides androidx.compose.ui.text.TextStyle(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, fontSize = 15.sp),
            content = content,
        )
    }
}

/**
 * The card last focused in home's rows and its row (provided by HomeScreenBody): the hero shows it
 * in place of the carousel's item (HomeScreenKt's own preview state reaches only its single-image
 * hero), and a title chosen from it is HomeContent's pending focus while its detail is open.
 */
class FocusedCard {
    var item by mutableStateOf<MediaItem?>(null)
    var sectionId: String? = null
}

internal val LocalFocusedCard = androidx.compose.runtime.compositionLocalOf<FocusedCard?> { null }

/** The hero carousel: one item at a time, advancing every 9 s while [autoAdvance]; a focused card takes its place. */
@Composable
internal fun HeroCarousel(items: List<*>, autoAdvance: Boolean, modifier: Modifier, content: @Composable (Any?) -> Unit) {
    var index by remember(items) { mutableIntStateOf(0) }
    val focusedCard = LocalFocusedCard.current?.item
    LaunchedEffect(items, autoAdvance) {
        if (autoAdvance && items.size > 1) {
            val holder = androidx.compose.runtime.mutableStateOf(index)
            while (true) {
                delay(9000)
                index = (index + 1) % items.size
                holder.value = index
            }
        }
    }
    Box(modifier) {
        AnimatedContent(focusedCard ?: items.getOrNull(index), transitionSpec = { fadeIn() togetherWith fadeOut() }, label = "heroCarousel") { content(it) }
    }
}

/**
 * One hero slide: the hero block (MediaHeroContent: backdrop, trailer layer, scrims, logo or title,
 * metadata, cast and overview) and the "Ver ahora" action. After a pause on the item its trailer
 * (HeroTrailerLayerLoader: the server's cached copy through the trailer token) plays behind the text,
 * and the logo then drops and shrinks.
 */
@Composable
internal fun HeroSlide(item: MediaItem?, focus: FocusHandle, onOpen: (MediaItem) -> Unit, onRight: () -> Unit) {
    if (item == null) return
    val context = androidx.compose.ui.platform.LocalContext.current
    val session = remember { mutableStateOf<com.galvevan.tv.data.Session?>(null) }
    val trailerMissing = remember(item.id) { mutableStateOf(false) }
    val trailerUrl = remember(item.id) { mutableStateOf<String?>(null) }
    LaunchedEffect(item.id) { HeroTrailerLayerLoader(item.id, session, context, trailerMissing, trailerUrl).load(this) }
    androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxSize()) {
        val height = with(androidx.compose.ui.platform.LocalDensity.current) { maxHeight.toPx() }
        val trailer = trailerUrl.value
        MediaHeroContent(TrailerLayer(trailer), height, height, if (trailer != null) item.id else null, maxHeight.value, 1f, 0f, 48f,
            true, true, true, true).c(item, ComposerBridge.wrap(androidx.compose.runtime.currentComposer), 0)
        Column(Modifier.align(Alignment.BottomStart).padding(start = 56.dp, bottom = 20.dp)) {
            var focused by remember { mutableStateOf(false) }
            // Down: the content box takes focus (onRight) and the focus goes into it.
            Text("▶ Ver ahora", Modifier.focusRequester(focus.requester).onFocusChanged { focused = it.isFocused }.downInto(onRight)
                .background(if (focused) Accent else Color.White.copy(alpha = 0.15f), RoundedCornerShape(20.dp))
                .clickable { onOpen(item) }.padding(horizontal = 18.dp, vertical = 8.dp), color = Color.White)
        }
    }
}

/** The metadata of the focused card under its row. */
@Composable
internal fun RowMetadata(item: MediaItem?) {
    if (item == null) return
    Column {
        Text(item.displayTitle, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        Text(HomeScreenKt.metadataLine(item), color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
    }
}

/** The cards of one section row; the focused card is reported through [onFocusItem]. */
@Composable
internal fun SectionCards(
    section: HomeSection, listState: androidx.compose.foundation.lazy.LazyListState, rowFocus: FocusHandle, focusItemId: Long?,
    isFocusSection: Boolean, compact: Boolean, onOpen: (MediaItem) -> Unit, onFocusItem: (MediaItem) -> Unit, returnFocus: FocusHandle? = null,
) {
    val tracker = RowFocusLocals.LOCAL.local.current
    val focusedCard = LocalFocusedCard.current
    LazyRow(
        Modifier.fillMaxWidth(), state = listState, contentPadding = PaddingValues(horizontal = 48.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        itemsIndexed(section.items, key = { _, it -> it.id }) { index, item ->
            val own = remember { FocusRequester() }
            val first = if (isFocusSection) item.id == focusItemId else index == (tracker?.focusedIndex ?: 0)
            val onFocus = { tracker?.focusedIndex = index; onFocusItem(item); focusedCard?.apply { this.item = item; sectionId = section.id }; Unit }
            // The pending focus (the card a detail was opened from) also answers to the screen's return focus.
            val returning = if (isFocusSection && item.id == focusItemId) returnFocus?.requester else null
            if (section.id == "continue") LandscapeCard(item, if (first) rowFocus.requester else own, { onOpen(item) }, onFocus, returning)
            else BackdropPosterCard(item, if (first) rowFocus.requester else own, { onOpen(item) }, onFocus, returning, compact = compact)
        }
    }
}

/** The home rows while loading / on error / loaded. */
@Composable
internal fun LoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Accent) }
}

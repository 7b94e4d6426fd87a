package unnamed

import android.content.Context
import android.util.Log
import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.HomeSection
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer as RuntimeComposer

// The compiler-made classes of HomeScreenKt (effects, handlers, content and restart lambdas),
// under the names and constructors its code uses; bodies from what each captures (see GUIDE
// "Joining the screens").

/** A LaunchedEffect block written as a suspend function; the runtime calls invoke(scope, continuation). */
internal abstract class SuspendEffect : EffectBlock {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        return block.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, continuation as Continuation<Unit>)
    }
}

/**
 * A function reference as the Java screens cast it: what kotlin.jvm.internal.FunctionReference records
 * (arity, bound receiver, owner, name, signature); each subclass makes the call itself.
 */
abstract class FunctionRef(
    @JvmField val arity: Int, @JvmField val receiver: Any?, @JvmField val owner: Class<*>, @JvmField val name: String,
    @JvmField val signature: String, @JvmField val flags: Int,
) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : this(arity, null, owner, name, signature, flags)
}

private fun focus(target: FocusRequesterRef) = runCatching { target.requestFocus() }

private fun producer(f: () -> Unit) = object : ValueProducer { override fun invoke(): Any? = f() }

// ---- effects ----

/** Coming back to Inicio reloads the page when it is stale. */
internal class TabChangeEffect(
    private val resetTabRequested: Boolean, private val viewModel: HomeViewModel, private val onOpenCategory: ValueProducer?,
    private val selectedTab: MutableValue, continuation: Any?,
) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (selectedTab.value == HomeTab.Inicio) viewModel.refreshIfStale()
    }
}

/** Live mode turned on or off (TV en vivo or an open channel). */
internal class LiveModeEffect(private val liveMode: Boolean, continuation: Any?) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) { Log.i("HomeContent", "live mode $liveMode") }
}

/** While an item is previewed, its trailer address is resolved into [previewUrl]. */
internal class PreviewEffect(
    private val previewing: MutableValue, private val previewItem: MutableValue, private val uiState: MutableValue,
    private val previewJob: MutableValue, private val lastPlayed: MutableValue, private val previewUrl: MutableValue, continuation: Any?,
) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val item = previewItem.value as MediaItem?
        if (previewing.value != true || item == null) { previewUrl.value = null; return }
        previewUrl.value = resolveTrailer(item.id)
    }
}

internal suspend fun resolveTrailer(itemId: Long): String? = withContext(Dispatchers.IO) {
    val s = SessionStore(AppContext.get()).load() ?: return@withContext null
    TrailerUrlLoader.load(GalvevanClient.create(s.serverUrl, s.token), itemId, s.serverUrl)
}

/** After a playback request, the preview stops and focus goes back to where the user was. */
internal class PendingFocusEffect(
    private val pendingPlayback: MutableValue, private val previewJob: MutableValue, private val pendingFocusId: MutableValue,
    private val previewUrl: MutableValue, private val pendingSection: MutableValue, private val returnFocus: FocusRequesterRef, continuation: Any?,
) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (pendingPlayback.value != true) return
        previewUrl.value = null
        pendingPlayback.value = false
        delay(120)
        focus(returnFocus)
        pendingFocusId.value = null
        pendingSection.value = null
    }
}

/** Focus to [target] once the content has been laid out. */
internal class FocusRequestEffect(private val target: FocusRequesterRef, continuation: Any?, private val index: Int) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // One frame, not a fixed wait: a tab chosen meanwhile (TV en vivo's player) keeps the focus that it takes.
        androidx.compose.runtime.withFrameNanos { }
        focus(target)
    }
}

/** A new home state drops a preview that is no longer on a loaded page. */
internal class StateEffect(private val previewItem: MutableValue, private val uiState: MutableValue, continuation: Any?, private val index: Int) :
    SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (uiState.value !is HomeLoadedState) previewItem.value = null
    }
}

/** On first composition the home starts with no item selected. */
internal class HomeStateEffect(private val selectedItem: MutableValue, continuation: Any?, private val index: Int) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) { selectedItem.value = null }
}

/** A raised refreshing flag falls back after a moment. */
internal class FlagResetEffect(private val flag: MutableValue, continuation: Any?, private val index: Int) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (flag.value != true) return
        delay(800)
        flag.value = false
    }
}

/** The selected item's details and trailer address, loaded when the selection changes. */
internal class DetailsLoadEffect(
    private val selectedItem: MutableValue, private val details: MutableValue, private val trailer: MutableValue,
    private val extra: MutableValue, continuation: Any?,
) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val item = selectedItem.value as MediaItem? ?: run { trailer.value = null; return }
        val s = SessionStore(AppContext.get()).load() ?: return
        val api = GalvevanClient.create(s.serverUrl, s.token)
        details.value = runCatching { api.item(item.id) }.getOrDefault(item)
        trailer.value = resolveTrailer(item.id)
    }
}

/** The detail closed: the focus goes back to the card it was opened from, then details and extra are cleared (restoreFocusCascade). */
internal class FocusedItemEffect(
    private val focusManager: FocusController, private val selectedItem: MutableValue, private val details: MutableValue,
    private val extra: MutableValue, private val detailsFocus: FocusRequesterRef, continuation: Any?,
) : SuspendEffect() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) = restoreFocusCascade(focusManager, selectedItem as androidx.compose.runtime.State<MediaItem?>,
        details as androidx.compose.runtime.MutableState<MediaItem?>, extra as androidx.compose.runtime.MutableState<String?>, detailsFocus)
}

/** A collapsed row takes focus back and reports it once. */
internal class RowFocusEffect(
    private val collapsed: Boolean, private val onCollapse: ValueProducer, private val rowFocus: FocusRequesterRef, continuation: Any?, private val index: Int,
) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (!collapsed) return
        focus(rowFocus)
        onCollapse.invoke()
    }
}

/** Continue watching starts at its first item again when that item changes (and no item is to be refocused). */
internal class ScrollEffect(private val firstId: Long?, private val focusItemId: Long?, private val listState: ListState, continuation: Any?,
    private val index: Int) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (focusItemId == null) listState.state.scrollToItem(0)
    }
}

/** A row starts with its first item as the focused one. */
internal class ItemDetailsEffect(private val section: HomeSection, private val focusedItem: MutableValue, private val context: Context,
    continuation: Any?, private val index: Int) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (focusedItem.value == null) focusedItem.value = section.items.firstOrNull()
    }
}

/** Back from a player or details: the list scrolls to the row of the item to refocus. */
internal class FocusRestoreEffect(
    private val focusItemId: Long?, private val focusSectionId: String?, private val sections: List<*>, private val previewItem: MediaItem?,
    private val focusMap: Map<*, *>, private val listState: ListState, continuation: Any?,
) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val row = sections.indexOfFirst { (it as HomeSection).id == focusSectionId }
        if (focusItemId != null && row >= 0) listState.state.scrollToItem(row)
    }
}

// ---- handlers ----

/** Numbered small lambdas: 19 the dispose handler, 20 the default scroll handler, 21 the metadata transition. */
internal class IndexedLambda(private val index: Int) : ValueHandler {
    override fun invoke(p1: Any?): Any? = when (index) {
        19 -> (p1 as DisposableEffectScope).onDispose { }
        21 -> fadeIn() togetherWith fadeOut()
        else -> Unit
    }
}

/** A default action that does nothing. */
internal class DefaultAction(private val index: Int) : ValueProducer {
    override fun invoke(): Any? = Unit
}

/** Plays an item and remembers it as the last played. */
internal class ItemSelectHandler(private val consume: ValueHandler, private val lastPlayed: MutableValue, private val index: Int) : ValueHandler {
    override fun invoke(p1: Any?): Any? {
        lastPlayed.value = p1
        return consume.invoke(p1)
    }
}

/** Actions on one state: 6 Perfil, 7 Mi lista, 8 and 9 back to Inicio, 11 and 13 toggle a flag. */
internal class StateAction(private val index: Int, private val state: MutableValue) : ValueProducer {
    override fun invoke(): Any? {
        when (index) {
            6 -> state.value = HomeTab.Perfil
            7 -> state.value = HomeTab.MiLista
            8, 9 -> state.value = HomeTab.Inicio
            else -> state.value = state.value != true
        }
        return Unit
    }
}

/** Sets one state to the value given; 12 is the content's key handler (BACK ends a preview). */
internal class StateSetter(private val index: Int, private val state: MutableValue) : ValueHandler {
    override fun invoke(p1: Any?): Any? {
        if (index == 12) {
            val e = p1 as KeyEvent
            if (e.type == KeyEventType.KeyDown && e.key == Key.Back && state.value == true) { state.value = false; return true }
            return false
        }
        state.value = p1
        return Unit
    }
}

/** Selecting a tab records the one it leaves. */
internal class TabSelectHandler(private val previousTab: MutableValue, private val selectedTab: MutableValue, private val index: Int) : ValueHandler {
    override fun invoke(p1: Any?): Any? {
        previousTab.value = selectedTab.value
        selectedTab.value = p1
        return Unit
    }
}

/** Back from search: Inicio, focus on the bar. */
internal class SearchBackHandler(private val navFocus: FocusRequesterRef, private val selectedTab: MutableValue, private val index: Int) : ValueProducer {
    override fun invoke(): Any? {
        selectedTab.value = HomeTab.Inicio
        focus(navFocus)
        return Unit
    }
}

/** Closing a channel: back to the tab before, focus on the bar. */
internal class LiveChannelCloseHandler(private val navFocus: FocusRequesterRef, private val liveChannel: MutableValue, private val previousTab: MutableValue,
    private val selectedTab: MutableValue) : ValueProducer {
    override fun invoke(): Any? {
        liveChannel.value = null
        selectedTab.value = previousTab.value
        focus(navFocus)
        return Unit
    }
}

/** BACK in the channel player: the channel closes, TV en vivo stays. */
internal class FocusStateAction(private val navFocus: FocusRequesterRef, private val liveChannel: MutableValue, private val selectedTab: MutableValue,
    private val index: Int) : ValueProducer {
    override fun invoke(): Any? {
        liveChannel.value = null
        selectedTab.value = HomeTab.TvEnVivo
        focus(navFocus)
        return Unit
    }
}

/**
 * Focus that lands on the content box itself. With the hero shown it comes only from the hero's
 * D-pad Down (the bar's Down goes to the hero), which hands it on into the rows (HeroSlide); sending
 * it back to the hero here kept Down from ever reaching the first card. Without a hero it stays.
 */
internal class ContentFocusHandler(private val index: Int, private val heroFocus: FocusRequesterRef, private val navFocus: FocusRequesterRef, private val heroVisible: Boolean) :
    ValueHandler {
    override fun invoke(p1: Any?): Any? = Unit
}

/** The hero's slide: up by its share of 120 dp. */
internal class OffsetFromState(private val state: ValueState, private val index: Int) : ValueHandler {
    override fun invoke(p1: Any?): Any? = with(p1 as Density) { IntOffset(0, -((state.value as Float) * 120.dp.toPx()).toInt()) }
}

/** Adds or removes an item from my list (HomeViewModel::toggleWatchlist). */
internal class ViewModelItemAction(private val viewModel: HomeViewModel) :
    FunctionRef(1, viewModel, HomeViewModel::class.java, "toggleWatchlist", "toggleWatchlist(Lcom/galvevan/tv/data/MediaItem;)V", 0), ValueHandler {
    override fun invoke(p1: Any?): Any? = viewModel.toggleWatchlist(p1 as MediaItem)
}

/** HomeViewModel::refresh. */
internal class ViewModelRetryAction(private val viewModel: HomeViewModel) :
    FunctionRef(0, viewModel, HomeViewModel::class.java, "refresh", "refresh()V", 0), ValueProducer {
    override fun invoke(): Any? = viewModel.refresh()
}

/** Refreshes the page when the screen resumes. */
internal class ObserverEffect(private val owner: LifecycleOwner, private val index: Int, private val viewModel: HomeViewModel) : ValueHandler {
    override fun invoke(p1: Any?): Any? {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshIfStale() }
        owner.lifecycle.addObserver(observer)
        return (p1 as DisposableEffectScope).onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** The focused card of a row, kept while the row is recomposed. */
class RowFocusTracker {
    var focusedIndex = 0
}

/** Focus on the row's column itself goes into its cards. */
internal class RowFocusHandler(
    private val hasFocusTarget: Boolean, private val isFocusSection: Boolean, private val focusItemId: Long?, private val focusSectionId: String?,
    private val section: HomeSection, private val rowFocus: FocusRequesterRef,
) : ValueHandler {
    override fun invoke(p1: Any?): Any? {
        if ((p1 as FocusState).isFocused) focus(rowFocus)
        return Unit
    }
}

/** BACK in a row: the row's back action. */
internal class RowKeyHandler(private val onKeyBack: ValueProducer, private val onFocusItem: ValueHandler, private val section: HomeSection,
    private val rowFocused: MutableValue) : ValueHandler {
    override fun invoke(p1: Any?): Any? {
        val e = p1 as KeyEvent
        if (e.type == KeyEventType.KeyDown && e.key == Key.Back) { onKeyBack.invoke(); return true }
        return false
    }
}

/** A section of the grid view (id, title, its items). */
data class SectionData(val id: String, val title: String, val items: List<MediaItem>)

/** What the home's dialog slot holds: a message with its action. */
class PendingDialog(@JvmField val message: String)

// ---- content and restart lambdas ----

private fun Any?.ui() = this as UiComposer
private fun Any?.flags(changed: Int) = changed or 1

/** Restarts of HomeScreenKt's composables, one class with a case number; the arguments in call order. */
internal class HomeRestart(private val case: Int, private val args: Array<Any?>, private val changed: IntArray) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?, ignored: Any?): Any? {
        val a = args
        val ch = changed[0] or 1
        when (case) {
            0 -> HomeScreenKt.HomeContent(a[0] as User, a[1] as ValueProducer, a[2] as ValueHandler, a[3] as ValueHandler, a[4] as FocusRequesterRef,
                a[5] as Long?, a[6] as String?, a[7] as ValueHandler, a[8] as Boolean, a[9] as Boolean, a[10] as Boolean, a[11] as ValueProducer?,
                a[12] as HomeViewModel?, c.ui(), ch)
            1 -> HomeScreenKt.MessageWithAction(a[0] as String, a[1] as ValueProducer, c.ui(), ch)
            2 -> HomeScreenKt.HomeScreen(a[0] as User, a[1] as OnSwitchedCallback, c.ui(), ch)
            3 -> HomeScreenKt.SectionRow(a[0] as HomeSection, a[1] as ListState, a[2] as ValueHandler, a[3] as ValueHandler, a[4] as FocusRequesterRef,
                a[5] as Long?, a[6] as String?, a[7] as ValueHandler, a[8] as Boolean, a[9] as ValueProducer, a[10] as Boolean,
                a[11] as ValueProducer, a[12] as ValueProducer, c.ui(), ch)
            4 -> HomeScreenKt.HomeSectionList(a[0] as List<*>, a[1] as MediaItem?, a[2] as Set<*>, a[3] as Map<*, *>, a[4] as Boolean,
                a[5] as ValueProducer, a[6] as ValueHandler, a[7] as ValueHandler, a[8] as ValueHandler, a[9] as ValueHandler, a[10] as FocusRequesterRef,
                a[11] as Long?, a[12] as String?, a[13] as ValueHandler, a[14] as Boolean, a[15] as ValueProducer, a[16] as Boolean,
                a[17] as ValueHandler, a[18] as Boolean, c.ui(), ch)
            5 -> HomeScreenKt.HomeStateContent(a[0] as HomeUiState, a[1] as MediaItem?, a[2] as Map<*, *>, a[3] as Boolean, a[4] as ValueProducer,
                a[5] as ValueHandler, a[6] as ValueHandler, a[7] as ValueHandler, a[8] as ValueHandler, a[9] as ValueProducer, a[10] as FocusRequesterRef,
                a[11] as Long?, a[12] as String?, a[13] as ValueHandler, a[14] as Boolean, a[15] as Boolean, a[16] as ValueProducer,
                a[17] as Boolean, a[18] as ValueHandler, a[19] as Boolean, c.ui(), ch, changed[1], changed[2], changed[3])
            6 -> HomeScreenKt.SectionTitle(a[0] as String, c.ui(), ch)
            else -> HomeScreenKt.RankNumber(a[0] as Int, ch, c.ui(), a[1] as Boolean)
        }
        return Unit
    }
}

/** HomeContent's restart (14 arguments) or a section row's cards (13 arguments). */
internal class HomeComposables private constructor(private val restart: HomeRestart?, private val row: Array<Any?>?) : Function2<Any?, Any?, Any?> {
    constructor(user: User, onOpen: ValueProducer, onOpenItem: ValueHandler, onPlayItem: ValueHandler, resetControls: FocusRequesterRef, seekToMs: Long?,
        returnUrl: String?, consume: ValueHandler, overlayOpen: Boolean, compactNav: Boolean, resetTab: Boolean, onOpenCategory: ValueProducer?,
        viewModel: HomeViewModel?, changed: Int) : this(HomeRestart(0, arrayOf(user, onOpen, onOpenItem, onPlayItem, resetControls, seekToMs,
        returnUrl, consume, overlayOpen, compactNav, resetTab, onOpenCategory, viewModel), intArrayOf(changed)), null)

    constructor(listState: ListState, section: HomeSection, focusItemId: Long?, focusSectionId: String?, returnFocus: FocusRequesterRef, hasFocusTarget: Boolean,
        isFocusSection: Boolean, onPlayItem: ValueHandler, onOpenItem: ValueHandler, onRowAction: ValueProducer, compact: Boolean, rowFocus: FocusRequesterRef,
        focusedItem: MutableValue) : this(null, arrayOf(listState, section, focusItemId, isFocusSection, onOpenItem, compact, rowFocus, focusedItem,
        returnFocus))

    override fun invoke(c: Any?, changed: Any?): Any? {
        if (restart != null) return restart.invoke(c, changed)
        val a = row!!
        (c as RuntimeComposer).emit {
            SectionCards(a[1] as HomeSection, (a[0] as ListState).state, a[6] as FocusHandle, a[2] as Long?, a[3] as Boolean, a[5] as Boolean,
                { (a[4] as ValueHandler).invoke(it) }, { (a[7] as MutableValue).value = it }, a[8] as FocusHandle?)
        }
        return Unit
    }
}

internal class TextActionRestart(message: String, onAction: ValueProducer, changed: Int, index: Int) :
    Function2<Any?, Any?, Any?> by HomeRestart(1, arrayOf(message, onAction), intArrayOf(changed))

internal class UserRestart(changed: Int, index: Int, user: User, onOpen: OnSwitchedCallback) :
    Function2<Any?, Any?, Any?> by HomeRestart(2, arrayOf(user, onOpen), intArrayOf(changed))

internal class SectionRowRestart(section: HomeSection, listState: ListState, onOpenItem: ValueHandler, onPlayItem: ValueHandler, returnFocus: FocusRequesterRef,
    focusItemId: Long?, focusSectionId: String?, onFocusItem: ValueHandler, collapsed: Boolean, onCollapse: ValueProducer, compact: Boolean,
    onKeyBack: ValueProducer, onRowAction: ValueProducer, changed: Int) : Function2<Any?, Any?, Any?> by HomeRestart(3, arrayOf(section, listState,
    onOpenItem, onPlayItem, returnFocus, focusItemId, focusSectionId, onFocusItem, collapsed, onCollapse, compact, onKeyBack, onRowAction), intArrayOf(changed))

internal class SectionListRestart(sections: List<*>, previewItem: MediaItem?, markedIds: Set<*>, focusMap: Map<*, *>, showDetails: Boolean,
    onToggleDetails: ValueProducer, onOpenItem: ValueHandler, onPlayItem: ValueHandler, onPreview: ValueHandler, onItemAction: ValueHandler,
    returnFocus: FocusRequesterRef, focusItemId: Long?, focusSectionId: String?, onPlay: ValueHandler, collapsed: Boolean, onCollapse: ValueProducer,
    compactRows: Boolean, onScrollIndex: ValueHandler, gridMode: Boolean, changed: Int, index: Int) : Function2<Any?, Any?, Any?> by HomeRestart(4,
    arrayOf(sections, previewItem, markedIds, focusMap, showDetails, onToggleDetails, onOpenItem, onPlayItem, onPreview, onItemAction, returnFocus,
        focusItemId, focusSectionId, onPlay, collapsed, onCollapse, compactRows, onScrollIndex, gridMode), intArrayOf(changed))

internal class HomeStateRestart(state: HomeUiState, previewItem: MediaItem?, focusMap: Map<*, *>, showDetails: Boolean, onToggleDetails: ValueProducer,
    onPreview: ValueHandler, onOpenItem: ValueHandler, onPlayItem: ValueHandler, onItemAction: ValueHandler, onRetry: ValueProducer, returnFocus: FocusRequesterRef,
    focusItemId: Long?, focusSectionId: String?, onPlay: ValueHandler, showTitles: Boolean, collapsed: Boolean, onCollapse: ValueProducer,
    rowsOnly: Boolean, onScrollIndex: ValueHandler, compactRows: Boolean, changed: Int, changed1: Int, changed2: Int, defaults: Int) :
    Function2<Any?, Any?, Any?> by HomeRestart(5, arrayOf(state, previewItem, focusMap, showDetails, onToggleDetails, onPreview, onOpenItem, onPlayItem,
        onItemAction, onRetry, returnFocus, focusItemId, focusSectionId, onPlay, showTitles, collapsed, onCollapse, rowsOnly, onScrollIndex, compactRows),
        intArrayOf(changed, changed1, changed2, defaults))

internal class TitleRestart(changed: Int, index: Int, title: String) : Function2<Any?, Any?, Any?> by HomeRestart(6, arrayOf(title), intArrayOf(changed))

internal class RankNumberRestart(rank: Int, changed: Int, compact: Boolean) :
    Function2<Any?, Any?, Any?> by HomeRestart(7, arrayOf(rank, compact), intArrayOf(changed))

/** HomeScreen's content: the home layout, with an overlay flag while a dialog or an item's details are up. */
internal class HomeScreenBody(
    private val screenFocus: FocusRequesterRef, private val dialog: PendingDialog?, private val user: User, private val onOpen: OnSwitchedCallback,
    private val detailsFocus: FocusRequesterRef, private val selectedItem: MutableValue, private val dialogState: MutableValue, private val details: MutableValue,
    private val extra: MutableValue, private val trailer: MutableValue, private val refreshing: MutableValue, private val menuOpen: MutableValue,
    private val focusManager: FocusController, private val retryCount: MutableValue,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        // The chosen item's detail shows over home (DetailScreen.kt's HomeWithDetail); play opens the player over both.
        // A title chosen from a row's card makes that card HomeContent's pending focus (focusItemId,
        // focusSectionId) while its detail is open: the card answers to detailsFocus, which FocusedItemEffect
        // focuses once the detail closes; when it has cleared details, the card is no longer pending.
        (c as RuntimeComposer).emit {
            val card = remember { FocusedCard() }
            val playing = remember { MutableValue(null) }
            // A row's play (HomeContent's consume) and a dispatch cast to this TV (CastReceiverBus, taken once) open the player.
            val play = remember { StateSetter(0, playing) }
            val cast = com.galvevan.tv.data.CastReceiverBus.pending.collectAsState().value
            val context = androidx.compose.ui.platform.LocalContext.current
            androidx.compose.runtime.LaunchedEffect(cast) {
                if (cast == null) return@LaunchedEffect
                // The dispatched position becomes the item's saved position, where the player resumes; taking the
                // dispatch (consume) ends this effect, so it comes last.
                com.galvevan.tv.data.SessionStore(context).load()?.let { s ->
                    runCatching { GalvevanClient.create(s.serverUrl, s.token).saveProgress(cast.itemId, com.galvevan.tv.data.ProgressBody(cast.positionSeconds.toDouble())) }
                }
                playing.value = MediaItem(id = cast.itemId)
                com.galvevan.tv.data.CastReceiverBus.consume()
            }
            val returnTo = remember { androidx.compose.runtime.mutableStateOf<Pair<Long, String?>?>(null) }
            val chosen = selectedItem.value as MediaItem?
            androidx.compose.runtime.LaunchedEffect(chosen) {
                if (chosen != null && returnTo.value == null) returnTo.value = card.item?.takeIf { it.id == chosen.id }?.let { it.id to card.sectionId }
            }
            androidx.compose.runtime.LaunchedEffect(chosen, details.value) { if (chosen == null && details.value == null) returnTo.value = null }
            androidx.compose.runtime.CompositionLocalProvider(LocalFocusedCard provides card) {
                HomeWithDetail(selectedItem, playing, returnTo.value != null && details.value != null) {
                    HomeScreenKt.HomeContent(user, producer { onOpen.invoke() }, StateSetter(0, selectedItem), StateSetter(0, selectedItem),
                        if (returnTo.value != null) detailsFocus else screenFocus,
                        returnTo.value?.first, returnTo.value?.second, play, dialog != null || selectedItem.value != null,
                        false, false, null, null, ComposerBridge.wrap(androidx.compose.runtime.currentComposer), 0)
                }
            }
        }
        return Unit
    }
}

/** The Inicio tab's rows (HomeStateContent with HomeContent's states). */
internal class HomeContentBody(
    private val focusMap: Map<*, *>, private val onOpenItem: ValueHandler, private val onPlayItem: ValueHandler, private val viewModel: HomeViewModel,
    private val returnFocus: FocusRequesterRef, private val focusItemId: Long?, private val focusSectionId: String?, private val onPlay: ValueHandler,
    private val selectedTab: MutableValue, private val uiState: MutableValue, private val previewItem: MutableValue, private val heroHidden: MutableValue,
    private val navFocus: FocusRequesterRef,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        HomeScreenKt.HomeStateContent(uiState.value as HomeUiState, previewItem.value as MediaItem?, focusMap, heroHidden.value != true,
            StateAction(11, heroHidden), StateSetter(18, previewItem), onOpenItem, onPlayItem, ViewModelItemAction(viewModel),
            ViewModelRetryAction(viewModel), returnFocus, focusItemId, focusSectionId, onPlay, false, false, DefaultAction(12), true,
            IndexedLambda(20), true, c.ui(), 0, 0, 0, 0)
        return Unit
    }
}

/** HomeStateContent's crossfade: loading, the error with its retry, or the rows. */
internal class HomeStateBody(
    private val state: HomeUiState, private val onRetry: ValueProducer, private val showTitles: Boolean, private val previewItem: MediaItem?,
    private val focusMap: Map<*, *>, private val showDetails: Boolean, private val onToggleDetails: ValueProducer, private val onPreview: ValueHandler,
    private val onOpenItem: ValueHandler, private val onPlayItem: ValueHandler, private val onItemAction: ValueHandler, private val returnFocus: FocusRequesterRef,
    private val focusItemId: Long?, private val focusSectionId: String?, private val onPlay: ValueHandler, private val collapsed: Boolean,
    private val onCollapse: ValueProducer, private val rowsOnly: Boolean, private val onScrollIndex: ValueHandler, private val compactRows: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(loaded: Any?, c: Any?, changed: Any?): Any? {
        when (val s = state) {
            is ErrorState -> HomeScreenKt.MessageWithAction(s.message, onRetry, c.ui(), 0)
            is ReadyState -> HomeScreenKt.HomeSectionList(s.rows, previewItem, s.watchlistIds, focusMap, showDetails, onToggleDetails, onOpenItem,
                onPlayItem, onPreview, onItemAction, returnFocus, focusItemId, focusSectionId, onPlay, collapsed, onCollapse, compactRows, onScrollIndex,
                false, c.ui(), 0)
            else -> (c as RuntimeComposer).emit { LoadingIndicator() }
        }
        return Unit
    }
}

/** HomeSectionList's LazyColumn: one SectionRow a section, each with its own row state. */
internal class SectionListContent(
    private val previewItem: MediaItem?, private val sections: List<*>, private val markedIds: Set<*>, private val showDetails: Boolean,
    private val onToggleDetails: ValueProducer, private val onPreview: ValueHandler, private val onPlayItem: ValueHandler,
    private val onItemAction: ValueHandler, private val scope: Scope, private val listState: ListState, private val focusMap: Map<*, *>,
    private val onOpenItem: ValueHandler, private val returnFocus: FocusRequesterRef, private val focusItemId: Long?, private val focusSectionId: String?,
    private val onPlay: ValueHandler, private val collapsed: Boolean, private val onCollapse: ValueProducer, private val compactRows: Boolean,
    private val onScrollIndex: ValueHandler,
) : ValueHandler {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(sections as List<HomeSection>, key = { it.id }) { section ->
            val rowState = rememberLazyListState()
            val state = remember(rowState) { ListState(rowState) }
            val c = androidx.compose.runtime.currentComposer
            HomeScreenKt.SectionRow(section, state, onOpenItem, onPlayItem, returnFocus, focusItemId, focusSectionId, onPreview, collapsed,
                onCollapse, compactRows, onToggleDetails, onToggleDetails, ComposerBridge.wrap(c), 0)
        }
        return Unit
    }
}

/** A hero carousel slide. */
internal class HeroItemContent(
    private val onOpenItem: ValueHandler, private val onPlayItem: ValueHandler, private val heroFocus: FocusRequesterRef, private val compactNav: Boolean,
    private val navFocus: FocusRequesterRef, private val contentFocus: FocusRequesterRef,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, c: Any?, changed: Any?): Any? {
        (c as RuntimeComposer).emit { HeroSlide(item as MediaItem?, heroFocus as FocusHandle, { onOpenItem.invoke(it) }, { focus(contentFocus) }) }
        return Unit
    }
}

/**
 * The app root's action for the home screen (HomeScreen's onOpenVideoPackage, the side bar's Salir:
 * UiLambdaSet 17/18 pair "Salir" with the Logout icon, beside "Mi perfil" and "Mi lista", the side
 * bar's other two actions): signs out, dropping the cached home page (why it captures the context).
 * Perfil's Cerrar sesión runs it too. Case 11 of the root's AuthManager actions.
 */
internal class AuthAction(private val authManager: AuthManager, private val case: Int, private val context: Context) : OnSwitchedCallback {
    override fun invoke(): Any? {
        kotlinx.coroutines.runBlocking { com.galvevan.tv.data.HomeCache(context).clear() }
        authManager.logout()
        return Unit
    }
}

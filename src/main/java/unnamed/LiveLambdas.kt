@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import android.view.SurfaceView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.galvevan.tv.data.EpgEntry
import com.galvevan.tv.data.LiveCategory
import com.galvevan.tv.data.LiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer as RuntimeComposer

// The lambdas that ChannelScreensKt builds: focus and key handlers, clicks, list
// contents, effects, the player listener and the restarts of its composables.

private fun Any?.dz() = ComposerBridge.wrap(this as RuntimeComposer)
private fun ku(block: () -> Unit) = object : ku0 { override fun invoke(): Any? { block(); return Unit } }
private fun wx1.int() = (value as Number).toInt()

/** A suspend block (LaunchedEffect's) under its short name: invoke(scope, continuation) runs [run]. */
abstract class LiveEffect : av0 {
    abstract suspend fun run(scope: CoroutineScope)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        return block.startCoroutineUninterceptedOrReturn(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }
}

// ---- focus, clicks, text ----

/** The drawer lists' focusProperties: up goes to the search field. */
class DrawerListFocusProperties(private val up: FocusRequesterRef, private val case: Int) : mu0 {
    override fun invoke(p1: Any?): Any { (p1 as FocusProperties).up = up.requester; return Unit }
}

/** focusProperties: case 0 (search field) up goes to [first]; case 1 (home button) down goes to [second]. */
class SearchHomeFocusProperties(private val first: FocusRequesterRef, private val second: FocusRequesterRef, private val case: Int) : mu0 {
    override fun invoke(p1: Any?): Any {
        if (case == 0) (p1 as FocusProperties).up = first.requester else (p1 as FocusProperties).down = second.requester
        return Unit
    }
}

/** The kind chips: Premium (0) and secondary channels (1). */
class KindChipClick(private val onSelect: Callback1, private val case: Int) : ku0 {
    override fun invoke(): Any? { onSelect.invoke(case); return Unit }
}

/** Keeps a value: 26 the focused channel; 27, 28 a row's focus; 29 whether the search field has focus. */
class LiveFocusKeeper(private val case: Int, private val state: wx1) : mu0 {
    override fun invoke(p1: Any?): Any {
        state.value = when (case) {
            27, 28 -> (p1 as FocusState).isFocused
            else -> p1
        }
        return Unit
    }
}

/** A channel card's onFocusChanged: keeps its focus and reports the card when it gains it. */
class ChannelCardFocusHandler(private val case: Int, private val onFocused: Callback0?, private val focused: wx1) : mu0 {
    override fun invoke(p1: Any?): Any {
        focused.value = (p1 as FocusState).isFocused
        if (p1.isFocused) onFocused?.invoke()
        return Unit
    }
}

/** The search field's onFocusChanged: keeps its focus and reports it. */
class SearchFieldFocusHandler(private val onDone: Callback1, private val focused: wx1, private val case: Int) : mu0 {
    override fun invoke(p1: Any?): Any {
        focused.value = (p1 as FocusState).isFocused
        onDone.invoke(p1.isFocused)
        return Unit
    }
}

/** The search field's keys: up and down leave it. */
class SearchFieldKeyHandler(private val focusManager: FocusManager, private val focused: wx1, private val case: Int) : mu0 {
    override fun invoke(p1: Any?): Any {
        val event = p1 as KeyEvent
        if (event.type != KeyEventType.KeyDown) return false
        return when (event.key) {
            Key.DirectionDown -> focusManager.moveFocus(FocusDirection.Down)
            Key.DirectionUp -> focusManager.moveFocus(FocusDirection.Up)
            else -> false
        }
    }
}

/** The search field's placeholder. */
class SearchPlaceholder(private val case: Int, private val focused: wx1) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any {
        c.dz().emit { Text("Buscar canal", color = Color.White.copy(alpha = if (focused.value == true) 0.6f else 0.4f)) }
        return Unit
    }
}

/** A logo that fails to load: the badge of [title]. */
class LogoFallbackBadge(private val case: Int, private val title: String?) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any {
        ChannelScreensKt.TagBadge(title ?: "", c.dz(), 0)
        return Unit
    }
}


// ---- the drawer ----

/** The category rows: a chip each; the selected one takes [focus]; choosing one calls [onSelect] with its id. */
class CategoryListContent(
    private val selectedIndex: Int, private val case: Int, private val categories: List<LiveCategory>, private val selectedId: Long?,
    private val focus: FocusRequesterRef, private val onSelect: Callback1,
) : mu0 {
    override fun invoke(p1: Any?): Any {
        (p1 as LazyListScope).items(categories.size) { i ->
            val category = categories[i]
            val modifier = if (i == selectedIndex) Modifier.focusRequester(focus.requester) else Modifier
            androidx.compose.foundation.layout.Box(modifier.padding(horizontal = 8.dp)) {
                ChannelScreensKt.LabelChip("${category.name}  ${category.count}", category.id == selectedId,
                    ku { onSelect.invoke(category.id) }, ComposerBridge.wrap(currentComposer), 6)
            }
        }
        return Unit
    }
}

/**
 * The channel rows: the playing one marked and focused, favourites starred, the programme on now;
 * choosing one calls [onClick], focusing one [onFocus]. A search with no match says so.
 */
class ChannelListContent(
    private val channels: List<LiveChannel>, private val selectedId: Long, private val selectedIndex: Int, private val isSearch: Boolean,
    private val focus: FocusRequesterRef, private val favorites: List<LiveChannel>, private val epg: Map<Long, EpgEntry>, private val onClick: Callback1,
    private val onFocus: Callback1,
) : mu0 {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as LazyListScope
        if (channels.isEmpty()) {
            scope.item { Text(if (isSearch) "Sin resultados" else "Sin canales", Modifier.padding(20.dp), Color.White.copy(alpha = 0.6f)) }
        }
        scope.items(channels.size) { i ->
            val channel = channels[i]
            val modifier = if (i == selectedIndex && !isSearch) Modifier.focusRequester(focus.requester) else Modifier
            ChannelScreensKt.ChannelCard(channel.name, channel.logo, channel.id == selectedId, mod(modifier), channel.name,
                favorites.any { it.id == channel.id }, channel.id == selectedId, epg[channel.id]?.now?.title,
                ku { onClick.invoke(channel) }, ku { onFocus.invoke(channel) }, ComposerBridge.wrap(currentComposer), 0, 0)
        }
        return Unit
    }
}

/** Category chosen (case 0): the channels of that category; query typed (case 1): the channel search. Both show the channel list. */
class ChannelListHandler(private val viewModel: LiveTvViewModel, private val query: wx1, private val mode: wx1, private val case: Int) : mu0 {
    override fun invoke(p1: Any?): Any {
        if (case == 0) {
            query.value = ""
            viewModel.selectCategory(p1 as Long, false)
        } else {
            query.value = p1
            viewModel.search(p1 as String)
        }
        mode.value = DrawerMode.CHANNELS
        return Unit
    }
}

/** Case 14: the kind chips (0 premium, 1 secondary) load the categories of that tier. Case 15: the video surface of [target]. */
class SelectionOrViewFactory(private val target: Any, private val case: Int, private val state: Any) : mu0 {
    override fun invoke(p1: Any?): Any = when (case) {
        14 -> {
            val viewModel = target as LiveTvViewModel
            val tier = if (p1 == 0) "premium" else "baja"
            (state as wx1).value = ""
            viewModel._state.update { it.copy(tier = tier, categories = emptyList(), channels = emptyList(), loading = true) }
            nv.F(h60.I(viewModel), null, null, SuspendTask(viewModel, tier, 9) as (Any?, Any?) -> Any?, 3)
            Unit
        }
        // 18: the VOD player's video view, which draws its cues and marks the player attached (the library's view, its own controller
        // off; it takes no focus, so the keys stay with the app's controls); 19: a quality picked in the panel.
        18 -> PlayerView(p1 as android.content.Context).apply {
            useController = false; isFocusable = false; descendantFocusability = android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS
            player = (target as PlayerController).player; (state as wx1).value = true
        }
        19 -> (target as PlayerViewModel2).selectQuality((state as List<*>)[p1 as Int] as com.galvevan.tv.data.QualitySelection)
        else -> SurfaceView(p1 as android.content.Context).also { (target as ExoPlayer).setVideoSurfaceView(it) }
    }
}

/** The video surface's aspect: 0 as sent, 1 zoomed, 2 stretched. */
class SurfaceAspectUpdate(private val mode: wx1, private val aspect: wx1, private val case: Int) : mu0 {
    override fun invoke(p1: Any?): Any {
        val view = p1 as SurfaceView
        view.scaleX = if (aspect.int() == 0) 1f else 1.33f
        view.scaleY = if (aspect.int() == 1) 1.33f else 1f
        return Unit
    }
}

/** A channel chosen in the list: play it and go back to the video. */
class ChannelSelectHandler(
    private val channel: wx1, private val viewModel: LiveTvViewModel, private val player: ExoPlayer, private val error: wx1,
    private val loading: wx1, private val loadingText: wx1, private val retries: wx1, private val controls: wx1,
    private val mode: wx1,
) : mu0 {
    override fun invoke(p1: Any?): Any {
        ChannelScreensKt.playChannel(viewModel, player, channel, error, loading, loadingText, retries, controls, p1 as LiveChannel)
        mode.value = DrawerMode.VIDEO
        return Unit
    }
}

/** BACK: closes the dialog, then the search, then the drawer, then the screen. */
class LiveBackHandler(
    private val viewModel: LiveTvViewModel, private val onClose: Callback0, private val toRemove: wx1, private val query: wx1,
    private val mode: wx1,
) : ku0 {
    override fun invoke(): Any? {
        when {
            toRemove.value != null -> toRemove.value = null
            mode.value != DrawerMode.VIDEO && !(query.value as String).isBlank() -> { query.value = ""; viewModel.search("") }
            mode.value != DrawerMode.VIDEO -> mode.value = DrawerMode.VIDEO
            else -> onClose.invoke()
        }
        return Unit
    }
}

/**
 * The player's keys. Dialog: left/right choose, OK confirms. Video: up/down switch channels, left
 * opens the list, right changes the aspect, OK shows the info and held reloads the channel. List:
 * right (or OK held) toggles the focused channel's favourite, left opens the categories.
 * Categories: right goes back to the list.
 */
class LiveKeyHandler(
    private val viewModel: LiveTvViewModel, private val toRemove: wx1, private val choice: wx1, private val searchFocused: wx1,
    private val mode: wx1, private val uiState: wx1, private val channel: wx1, private val player: ExoPlayer,
    private val error: wx1, private val loading: wx1, private val loadingText: wx1, private val retries: wx1,
    private val controls: wx1, private val aspect: wx1, private val okHeld: wx1, private val focused: wx1,
) : mu0 {
    override fun invoke(p1: Any?): Any {
        val event = p1 as KeyEvent
        val ok = event.key == Key.DirectionCenter || event.key == Key.Enter
        val pending = toRemove.value as LiveChannel?
        if (pending != null) {
            if (event.type != KeyEventType.KeyDown) return ok
            when (event.key) {
                Key.DirectionLeft -> choice.value = 0
                Key.DirectionRight -> choice.value = 1
                Key.DirectionCenter, Key.Enter -> {
                    if (choice.int() == 1) viewModel.toggleFavorite(pending)
                    toRemove.value = null
                }
                else -> return false
            }
            return true
        }
        if (searchFocused.value == true) return false
        if (ok && event.type == KeyEventType.KeyUp) {
            val held = okHeld.value == true
            okHeld.value = false
            if (!held && mode.value == DrawerMode.VIDEO) controls.value = controls.value != true
            return mode.value == DrawerMode.VIDEO || held
        }
        if (event.type != KeyEventType.KeyDown) return false
        if (ok && event.nativeKeyEvent.repeatCount > 0) {
            if (okHeld.value == true) return true
            okHeld.value = true
            when (mode.value) {
                DrawerMode.VIDEO -> ChannelScreensKt.playChannel(viewModel, player, channel, error, loading, loadingText, retries, controls,
                    channel.value as LiveChannel)
                DrawerMode.CHANNELS -> ChannelScreensKt.selectChannel(viewModel, choice, toRemove, focused.value as LiveChannel?)
                else -> {}
            }
            return true
        }
        return when (mode.value) {
            DrawerMode.VIDEO -> when (event.key) {
                Key.DirectionUp, Key.ChannelUp -> switch(-1)
                Key.DirectionDown, Key.ChannelDown -> switch(1)
                Key.DirectionLeft -> { mode.value = DrawerMode.CHANNELS; true }
                Key.DirectionRight -> { aspect.value = (aspect.int() + 1) % 3; true }
                else -> ok
            }
            DrawerMode.CHANNELS -> when (event.key) {
                Key.DirectionRight -> { ChannelScreensKt.selectChannel(viewModel, choice, toRemove, focused.value as LiveChannel?); true }
                Key.DirectionLeft -> { mode.value = DrawerMode.CATEGORIES; true }
                else -> false
            }
            else -> if (event.key == Key.DirectionRight) { mode.value = DrawerMode.CHANNELS; true } else false
        }
    }

    private fun switch(direction: Int): Boolean {
        ChannelScreensKt.switchChannel(uiState, channel, viewModel, player, error, loading, loadingText, retries, controls, direction)
        return true
    }
}

// ---- effects and the player listener ----

/** First composition: play the channel the screen was opened with. */
class InitialChannelEffect(
    private val channel: LiveChannel, private val viewModel: LiveTvViewModel, private val player: ExoPlayer, private val current: wx1,
    private val error: wx1, private val loading: wx1, private val loadingText: wx1, private val retries: wx1,
    private val controls: wx1, completion: Any?,
) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) =
        ChannelScreensKt.playChannel(viewModel, player, current, error, loading, loadingText, retries, controls, channel)
}

/** A new reload key (a retry, OK held, back from the background): load the current channel's stream again. */
class ReloadEffect @JvmOverloads constructor(
    private val reloadKey: wx1, private val retries: wx1, private val current: wx1, private val loading: wx1,
    private val error: wx1, private val loadingText: wx1, private val player: ExoPlayer?, private val viewModel: LiveTvViewModel?,
    completion: Any?, private val postPlay: (suspend () -> Unit)? = null,
) : LiveEffect() {
    /** The player's post-play card data: the item and its recommendations (PlayerCoroutine.loadPostPlayData). */
    @Suppress("UNCHECKED_CAST")
    constructor(context: android.content.Context, visible: wx1, controller: PlayerController, state: PlayerUiStateReady, data: wx1, recommendations: wx1, completion: Any?) :
        this(visible, visible, visible, visible, visible, visible, null, null, completion, {
            PlayerCoroutine().loadPostPlayData(context, visible as androidx.compose.runtime.MutableState<Boolean>, controller, state as ItemIdHolder,
                data as androidx.compose.runtime.MutableState<com.galvevan.tv.data.MediaItem?>, recommendations as androidx.compose.runtime.MutableState<List<com.galvevan.tv.data.MediaItem>?>)
        })

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        if (postPlay != null) return postPlay.invoke()
        PlayerCoroutine().retryPlayback(reloadKey as MutableState<Int>, retries as MutableState<Int>, current as MutableState<LiveChannel>,
            loading as MutableState<Boolean>, error as MutableState<String?>, loadingText as MutableState<String?>, player!!, viewModel!!)
    }
}

/** The info card hides 5 s after it shows. */
class DelayedClearEffect(private val visible: wx1, completion: Any?, private val case: Int) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // 2: the player's pending seek target is dropped after 5 s.
        if (case == 2) { if (visible.value == null) return; delay(5000L); visible.value = null; return }
        if (visible.value != true) return
        delay(5000L)
        visible.value = false
    }
}

/** Back from the background on this channel: reload it. */
class ResumeReloadEffect(
    private val player: ExoPlayer, private val loading: wx1, private val background: wx1, private val current: wx1,
    private val reloadKey: wx1, completion: Any?,
) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (background.value != true) return
        background.value = false
        reloadKey.value = reloadKey.int() + 1
    }
}

/** Back to the video: the player takes focus (and with it the keys). */
class VideoFocusEffect(private val mode: wx1, private val focus: FocusRequesterRef, completion: Any?, private val case: Int) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (mode.value != DrawerMode.VIDEO) return
        androidx.compose.runtime.withFrameNanos { }
        runCatching { focus.a() }
    }
}

/** The drawer lists: scroll to the row and focus it (a search keeps the focus in its field). */
class CategoryScrollEffect(private val rows: List<*>, private val list: hi1, private val index: Int, private val focus: FocusRequesterRef, completion: Any?) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (rows.isEmpty()) return
        list.state.scrollToItem(index)
        runCatching { focus.a() }
    }
}

class ChannelScrollEffect(private val rows: List<*>, private val isSearch: Boolean, private val list: hi1, private val index: Int, private val focus: FocusRequesterRef, completion: Any?) :
    LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (rows.isEmpty()) return
        list.state.scrollToItem(if (isSearch) 0 else index)
        if (!isSearch) runCatching { focus.a() }
    }
}

/** DisposableEffects: 21 releases the player, 22 cancels the view model's search. */
class LiveDisposeEffect(private val case: Int, private val target: Any) : mu0 {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as DisposableEffectScope
        return if (case == 21) scope.onDispose { (target as ExoPlayer).release() }
        else scope.onDispose { (target as LiveTvViewModel).searchJob?.d(null) }
    }
}

/** The activity stops: pause and remember it; it starts again: play. */
class LifecycleObserverEffect(private val owner: LifecycleOwner, private val player: Any, private val background: Any, private val case: Int) : mu0 {
    override fun invoke(p1: Any?): Any {
        // 7: the VOD player pauses when the app stops, and the player closes (and is released when it leaves).
        val observer = if (case == 7) LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) { (background as PlayerController).player.pause(); (player as ku0).invoke() }
        } else LifecycleEventObserver { _, event ->
            val player = player as ExoPlayer
            val background = background as wx1
            if (event == Lifecycle.Event.ON_STOP && player.playWhenReady) { background.value = true; player.pause() }
            if (event == Lifecycle.Event.ON_START && background.value == true) player.play()
        }
        owner.lifecycle.addObserver(observer)
        return (p1 as DisposableEffectScope).onDispose {
            owner.lifecycle.removeObserver(observer)
            if (case == 7) (background as PlayerController).release()
        }
    }
}

/** The player's events: buffering shows the spinner; an error asks for the next reload (ReloadEffect: its count, back-off and messages). */
class LivePlayerListener(
    private val retries: wx1, private val loadingText: wx1, private val reloadKey: wx1, private val error: wx1,
    private val loading: wx1,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        loading.value = state == Player.STATE_BUFFERING
        if (state == Player.STATE_READY) { error.value = null; loadingText.value = null; retries.value = 0 }
    }

    override fun onPlayerError(e: PlaybackException) {
        reloadKey.value = reloadKey.int() + 1
    }
}

// ---- restarts ----

class CategoryPanelRestart(
    private val categories: List<LiveCategory>, private val selectedId: Long?, private val onSelect: FocusRequesterRef, private val kind: String?,
    private val onKind: Callback1, private val onCategory: Callback1, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChannelScreensKt.CategoryPanel(categories, selectedId, onSelect, kind, onKind as mu0, onCategory as mu0, c as dz, changed or 1); return Unit
    }
}

class ChannelListRestart(
    private val channels: List<LiveChannel>, private val hasResults: Boolean, private val selectedId: Long, private val isSearch: Boolean,
    private val onSelect: FocusRequesterRef, private val extra: List<LiveChannel>, private val epg: Map<Long, EpgEntry>, private val onClick: Callback1,
    private val onFocus: Callback1, private val changed: Int, private val case: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChannelScreensKt.ChannelList(channels, hasResults, selectedId, isSearch, onSelect, extra, epg, onClick as mu0, onFocus as mu0, c as dz, changed or 1)
        return Unit
    }
}

class HomeButtonRestart(private val onSelect: FocusRequesterRef, private val onFocus: FocusRequesterRef, private val onClick: Callback0, private val changed: Int, private val case: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { ChannelScreensKt.HomeButton(onSelect, onFocus, onClick as ku0, c as dz, changed or 1); return Unit }
}

class TagBadgeRestart(private val changed: Int, private val case: Int, private val category: String) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { ChannelScreensKt.TagBadge(category, c as dz, changed or 1); return Unit }
}

class InfoSectionRestart(private val changed: Int, private val case: Int, private val name: String?, private val title: String?) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { ChannelScreensKt.InfoSection(name, title, c as dz, changed or 1); return Unit }
}

class ChannelCardRestart(
    private val name: String, private val logo: String?, private val favorite: Boolean, private val modifier: su1, private val title: String?,
    private val focused: Boolean, private val selected: Boolean, private val progress: String?, private val onClick: Callback0, private val onFocus: Callback0?,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChannelScreensKt.ChannelCard(name, logo, favorite, modifier, title, focused, selected, progress, onClick as ku0, onFocus as ku0?, c as dz, changed or 1, defaults)
        return Unit
    }
}

class SearchBarRestart(
    private val value: String, private val focus: FocusRequesterRef, private val onChange: Callback1, private val onFocus: Callback1, private val up: FocusRequesterRef,
    private val changed: Int, private val case: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { ChannelScreensKt.SearchBar(value, focus, onChange as mu0, onFocus as mu0, up, c as dz, changed or 1); return Unit }
}

class LabelChipRestart(private val label: String, private val primary: Boolean, private val onClick: Callback0, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { ChannelScreensKt.LabelChip(label, primary, onClick as ku0, c as dz, changed or 1); return Unit }
}

class ChannelPlayerScreenRestart(private val channel: LiveChannel, private val onClose: Callback0, private val onRetryAuth: Callback0, private val changed: Int, private val case: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { ChannelScreensKt.PlayerScreen(channel, onClose as ku0, onRetryAuth as ku0, c as dz, changed or 1); return Unit }
}

/** The TV en vivo tab (HomeScreenKt's Transitions.liveTvHero): opens the player on the last channel (LiveTvPrefs) or the first one; [kids] is the adult filter. */
@Composable
fun LiveTvHero(onSelectChannel: Callback1, channelOpen: Boolean, kids: Boolean, modifier: Modifier) {
    val viewModel: LiveTvViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
    // A kids profile hides the adult category (56) and its channels.
    LaunchedEffect(kids) { if (viewModel.hideAdultContent != kids) { viewModel.hideAdultContent = kids; viewModel.refreshCategories() } }
    val state = viewModel._state.collectAsState().value
    // The player's Authorization header and the stream address need the session's token and server.
    val channel = state.lastChannel?.takeIf { state.token.isNotBlank() }
    LaunchedEffect(channel, channelOpen) { if (!channelOpen && channel != null) onSelectChannel.invoke(channel) }
    Box(modifier.background(Backdrop))
}

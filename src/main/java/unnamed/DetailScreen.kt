package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.focusGroup
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.galvevan.tv.data.EpisodeDto
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.tmdbImageUrl
import androidx.compose.runtime.Composer as RuntimeComposer

// The detail page of a movie or series: PlayerViewModel's state shown through the hero block
// (MovieHeroContent), the episode list (TvEpisodeKt.EpisodeListSection), the Mi lista / Me gusta
// actions and the recommendations. Only the glue is written here.

/**
 * The detail of [item]. Recommendations open in turn over it; BACK returns to the one before, and
 * from the first to [onBack]. [onPlay] gets the movie, or the episode to play (its id, series and
 * numbers).
 */
@Composable
fun DetailScreen(item: MediaItem, onBack: () -> Unit, onPlay: (MediaItem) -> Unit) {
    val viewModel: PlayerViewModel = viewModel(key = "detalle")
    var opened by remember(item) { mutableStateOf(listOf(item)) }
    val current = opened.last()
    LaunchedEffect(current) { viewModel.play(current, false) }
    val state by viewModel.playFlow.collectAsState()
    val settings = viewModel.settingsState.collectAsState().value as StateEvent
    BackHandler { if (opened.size > 1) opened = opened.dropLast(1) else onBack() }
    Box(Modifier.fillMaxSize().background(Backdrop)) {
        when (val s = state) {
            is MovieLoaded -> DetailPage(s.mediaDetail, null, settings, viewModel, { onPlay(s.mediaDetail) }, {}) {
                RecommendationRow(s.recommended) { opened = opened + it }
            }
            is SeriesLoaded -> SeriesPage(s, settings, viewModel, onPlay)
            is ErrorEvent -> Text(s.message, Modifier.align(Alignment.Center), color = Color.White)
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Accent)
        }
    }
}

@Composable
private fun SeriesPage(s: SeriesLoaded, settings: StateEvent, viewModel: PlayerViewModel, onPlay: (MediaItem) -> Unit) {
    var episodesShown by remember(s.mediaDetail.id) { mutableStateOf(false) }
    val series = s.mediaDetail
    fun play(seasonNumber: Int?, episode: EpisodeDto) = onPlay(
        MediaItem(id = episode.id, title = episode.title, seriesName = series.displayTitle, seriesTmdbId = series.seriesTmdbId,
            seasonNumber = seasonNumber, episodeNumber = episode.episodeNumber, duration = episode.duration, position = episode.position),
    )
    val target = s.playbackTarget
    val playTarget = {
        s.seasons.firstOrNull { it.seasonNumber == target?.seasonNumber }?.episodes
            ?.firstOrNull { it.id == target?.episodeId }?.let { play(target?.seasonNumber, it) }
    }
    if (episodesShown) {
        TvEpisodeKt.EpisodeListSection(
            s.seasons, s.heroMedia, series,
            UnaryFunction { episode -> play(s.seasons.firstOrNull { episode in it.episodes }?.seasonNumber, episode as EpisodeDto) },
            UnaryFunction { },
            action { episodesShown = false },
            ComposerBridge.wrap(currentComposer), 0,
        )
        return
    }
    DetailPage(series, SeriesDetail(series), settings, viewModel, { playTarget() }, { episodesShown = true }) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (target != null) Action("▶  ${s.playbackTargetLabel}", true) { playTarget() }
            Action("☰  Temporadas y episodios") { episodesShown = true }
        }
    }
}

/**
 * The hero block of [title] with its actions: play, more information ([onInfo]) and Mi lista
 * (PlayerViewModel.previous), then Me gusta (next), whether the title is in Mi lista, and [below].
 */
@Composable
private fun DetailPage(
    title: MediaItem, series: SeriesDetail?, settings: StateEvent, viewModel: PlayerViewModel,
    onPlay: () -> Unit, onInfo: () -> Unit, below: @Composable () -> Unit,
) {
    val playFocus = remember(title.id) { FocusHandle() }
    val backdropAlpha = remember { t71(mutableStateOf<Any?>(1f)) }
    val toggleList = action { viewModel.previous() }
    val toggleLike = action { viewModel.next() }
    val list = if (series != null) DetailActionClick(series, toggleList, 0) else toggleList
    val like = if (series != null) DetailActionClick(series, toggleLike, 1) else toggleLike
    LaunchedEffect(title.id) { runCatching { playFocus.requestFocus() } }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BoxWithConstraints(Modifier.fillMaxWidth().height(480.dp)) {
            MovieHeroContent(title, backdropAlpha, action(onPlay), playFocus, action(onInfo), action { list.invoke() })
                .c(`in`(this), ComposerBridge.wrap(currentComposer), 0)
        }
        Column(Modifier.padding(horizontal = 56.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Action(if (settings.liked) "♥  Te gusta" else "♡  Me gusta") { like.invoke() }
                if (settings.inWatchlist) Text("✓  En Mi lista", color = Accent, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
            below()
        }
    }
}

/** A button of the action rows (catalog's ActionButton). */
@Composable
private fun Action(label: String, primary: Boolean = false, onClick: () -> Unit) {
    ActionButton.render(label, primary, onClick, null, false, currentComposer, 0, 0)
}

@Composable
private fun RecommendationRow(items: List<MediaItem>, onOpen: (MediaItem) -> Unit) {
    if (items.isEmpty()) return
    Text("Títulos similares", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        items(items, key = { it.id }) { PosterTile(it, onClick = { onOpen(it) }, compact = true) }
    }
}

/** The hero's backdrop for a path (Crossfade's content); [state] holds its alpha. */
class BackdropContent(private val item: MediaItem, private val case: Int, private val state: l23) : bv0 {
    override fun c(path: Any?, composer: Any?, changed: Any?): Any = (composer as RuntimeComposer).emit {
        AsyncImage(tmdbImageUrl(path as String?, "w1280"), null, Modifier.fillMaxSize().alpha(state.value as? Float ?: 1f), contentScale = ContentScale.Crop)
    }
}

/** The title, where the hero has no logo or while it loads. */
class LogoTitleContent(private val item: MediaItem, private val case: Int) : Callback2 {
    override fun invoke(composer: Any?, changed: Any?): Any = (composer as RuntimeComposer).emit {
        Text(item.displayTitle, color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.Bold, maxLines = 2)
    }
}

/** The logo image's loading (0) and error (1) slots: both show the title. */
class LogoActions(private val title: ay, private val case: Int) : Callback2 {
    override fun invoke(composer: Any?, changed: Any?): Any? = title.invoke(composer as RuntimeComposer, 6)
}

/** The title whose detail is open over home (null when none); the Mi lista tab reloads on its change. */
val LocalDetailItem = compositionLocalOf<MediaItem?> { null }

/**
 * [home] with the detail of [selected]'s item over it. BACK clears [selected] and the focus goes
 * back to where it was in home, unless [returnsToCard] (HomeScreenKt's FocusedItemEffect takes it to
 * the card the title was chosen from); the focus does not leave the detail while it is open. Play puts the item in
 * [playing]: the player shows over both until BACK.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun HomeWithDetail(
    selected: MutableState<Any?>, playing: MutableState<Any?>, returnsToCard: Boolean = false,
    home: @Composable () -> Unit,
) {
    val item = selected.value as MediaItem?
    val homeFocus = remember { FocusRequester() }
    val detailFocus = remember { FocusRequester() }
    LaunchedEffect(item) {
        if (item != null) runCatching { homeFocus.saveFocusedChild() }
        else if (!returnsToCard) runCatching { homeFocus.restoreFocusedChild() }
    }
    // The player takes the focus from the detail, which gets it back when the player closes.
    LaunchedEffect(playing.value) { runCatching { if (playing.value != null) detailFocus.saveFocusedChild() else detailFocus.restoreFocusedChild() } }
    CompositionLocalProvider(LocalDetailItem provides item) {
        Box(Modifier.fillMaxSize().focusRequester(homeFocus).focusGroup()) { home() }
        if (item != null) Box(Modifier.focusRequester(detailFocus).focusProperties { onExit = { if (playing.value == null) cancelFocusChange() } }.focusGroup()) {
            DetailScreen(item, { selected.value = null }) { playing.value = it }
        }
        (playing.value as MediaItem?)?.let { PlayerHost(it.id) { playing.value = null } }
    }
}

/**
 * The Mi lista tab: the titles of the watchlist (`GET watchlist`), loaded again whenever
 * [reloadKey] changes (pass the selected item, so that a title removed in its detail leaves the
 * list on BACK). [selectedId] takes the focus when it is in the list.
 */
@Composable
fun MyListScreen(onItemClick: (MediaItem) -> Unit, onItemFocused: (MediaItem) -> Unit, focusRequester: FocusRequester?, selectedId: Long?, reloadKey: Any? = null) {
    val context = LocalContext.current
    val items by produceState<List<MediaItem>?>(null, reloadKey) {
        value = runCatching {
            val session = SessionStore(context).load() ?: error("Sesión no disponible")
            GalvevanClient.create(session.serverUrl, session.token).watchlist()
        }.getOrDefault(emptyList())
    }
    Column(Modifier.fillMaxSize().padding(start = 56.dp, top = 32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Mi lista", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        when {
            items == null -> CircularProgressIndicator(color = Accent)
            items!!.isEmpty() -> Text("Todavía no añadiste títulos a Mi lista.", color = Color.White.copy(alpha = 0.7f), fontSize = 16.sp)
            else -> LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                items(items!!, key = { it.id }) {
                    PosterTile(it, onClick = { onItemClick(it) }, onFocus = { onItemFocused(it) },
                        itemFocusRequester = focusRequester.takeIf { _ -> it.id == selectedId }, compact = false)
                }
            }
        }
    }
}

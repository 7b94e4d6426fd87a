/*
 * Builds an Explore screen in Compose: a row of filter chips sits above a vertical list of genre
 * sections, and each section is a carousel that rotates on arrow keys. ExploreScreen reads items
 * from ExploreViewModel and filters them by the selected ChipFilter. GenreSections groups the
 * result into GenreRow sections, which GenreSectionList lays out through ContentSection,
 * MediaCarousel and CarouselRow. Each carousel keeps one focusable FeaturedCard in its first slot
 * and rotates items through it. Focus passes between the chips and the first section through
 * shared FocusRequesters: the chips bar collapses when focus leaves downward and returns on an up
 * key from the first row.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.tmdbImageUrl

/**
 * A 10dp rounded shape, used by FeaturedCard for both its border and its clip.
 */
val gridSpacing = RoundedCornerShape(10.dp)
/**
 * An 8dp rounded shape that clips each PosterCard.
 */
val itemPadding = RoundedCornerShape(8.dp)
/**
 * ContentSection passes this as the carousel's poster height, and passes cardHeight as the focused
 * card's width.
 */
val cardWidth = 290.dp
val cardHeight = 515.dp
/**
 * ContentSection passes this as the width of unfocused cards.
 */
val backdropWidth = 176.dp
val cardSpacing = 16.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GenreSectionList(
    sections: List<GenreRow>,
    onItemClick: (MediaItem) -> Unit,
    onItemFocused: (MediaItem) -> Unit,
    focusRequester: FocusRequester,
    onNavigateUp: (() -> Unit)? = null,
    showRank: Boolean,
    sectionSpacing: Dp = 6.dp,
    scrollOffset: Dp = 26.dp,
) {
    // An empty list shows only a placeholder message and returns early, so no LazyColumn is built
    // and focusRequester is attached to nothing.
    if (sections.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            Text(
                "No hay nada para mostrar todav\u00eda.",
                modifier = Modifier.padding(top = 60.dp),
                color = TextMuted,
                fontSize = 14.sp,
            )
        }
        return
    }
    val listState = rememberLazyListState()
    // Keyed on the sections list, so each new grouping, such as after a filter change, jumps the
    // list back to the first section.
    LaunchedEffect(sections) { listState.scrollToItem(0) }
    val offsetPx = with(LocalDensity.current) { scrollOffset.toPx() }
    // Compose's focus-driven scrolling consults LocalBringIntoViewSpec to decide where a newly
    // focused child is scrolled. The spec is rebuilt only when the pixel offset changes, for
    // example after a density change.
    val bringIntoViewSpec = remember(offsetPx) { TopOffsetBringIntoViewSpec(offsetPx) }
    CompositionLocalProvider(LocalBringIntoViewSpec provides bringIntoViewSpec) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(sectionSpacing),
        ) {
            // Lazy list keys must be unique, and GenreSections supplies that because each key
            // comes from a distinct map entry. Only the first section gets the outer
            // focusRequester and onNavigateUp, so an up key leaves the list only from the top row.
            // Lower rows return false for up and let default focus search move focus between rows.
            itemsIndexed(sections, key = { _, section -> section.key }) { index, section ->
                ContentSection(
                    title = section.title,
                    items = section.items,
                    requestFocus = false,
                    focusRequester = if (index == 0) focusRequester else null,
                    onItemClick = onItemClick,
                    onItemFocused = onItemFocused,
                    onNavigateUp = if (index == 0) onNavigateUp else null,
                    showRank = showRank,
                )
            }
        }
    }
}

/**
 * Picks how many items a CarouselRow shows. With fillWidth it shows as many as fit the measured
 * width, and otherwise it shows all of them.
 */
@Composable
fun MediaCarousel(
    items: List<MediaItem>,
    requestFocus: Boolean,
    focusRequester: FocusRequester?,
    onItemClick: (MediaItem) -> Unit,
    onItemFocused: (MediaItem) -> Unit,
    focusedWidth: Dp,
    posterWidth: Dp,
    posterHeight: Dp,
    spacing: Dp,
    fillWidth: Boolean,
    showDetails: Boolean,
    onNavigateUp: (() -> Unit)?,
    showRank: Boolean,
) {
    val count = items.size
    // Keyed on items, so a new list resets the rotation to its first item. isFocused survives list
    // changes.
    val startIndex = remember(items) { mutableStateOf(0) }
    val isFocused = remember { mutableStateOf(false) }
    // A caller-supplied requester lets outside code move focus into this carousel. Without one, a
    // local requester is still needed to attach to the FeaturedCard.
    val requester = focusRequester ?: remember { FocusRequester() }
    if (requestFocus) {
        // The key Unit means focus is requested once, when the carousel first enters composition
        // with requestFocus true.
        LaunchedEffect(Unit) { requester.requestFocus() }
    }
    if (fillWidth) {
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // How many cards fit beside the expanded one
            val visibleCount = ((maxWidth - focusedWidth) / (posterWidth + spacing)).toInt() + 1
            CarouselRow(
                count, items, onItemFocused, spacing, startIndex, isFocused, showRank, posterHeight,
                requester, onNavigateUp, onItemClick, posterWidth, focusedWidth, showDetails, visibleCount,
            )
        }
    } else {
        CarouselRow(
            count, items, onItemFocused, spacing, startIndex, isFocused, showRank, posterHeight,
            requester, onNavigateUp, onItemClick, posterWidth, focusedWidth, showDetails, count,
        )
    }
}

/**
 * Draws a carousel that never scrolls. Instead it rotates startIndex so that whichever item is
 * current always sits in the single focusable first slot.
 */
@Composable
fun CarouselRow(
    count: Int,
    items: List<MediaItem>,
    onItemFocused: (MediaItem) -> Unit,
    spacing: Dp,
    startIndex: androidx.compose.runtime.MutableState<Int>,
    isFocused: androidx.compose.runtime.MutableState<Boolean>,
    showRank: Boolean,
    posterHeight: Dp,
    focusRequester: FocusRequester,
    onNavigateUp: (() -> Unit)?,
    onItemClick: (MediaItem) -> Unit,
    posterWidth: Dp,
    focusedWidth: Dp,
    showDetails: Boolean,
    visibleLimit: Int,
) {
    // Caps the count at the number of items, so the wrapping index below never shows an item
    // twice. coerceIn needs count to be at least one, and sections built by GenreSections always
    // hold three or more items.
    val visibleCount = visibleLimit.coerceIn(1, count)
    val visibleItems = remember(startIndex.value, items, visibleCount) {
        // Indices wrap modulo count. For example, with count 5, startIndex 3 and visibleCount 4,
        // the row shows items 3, 4, 0 and 1.
        List(visibleCount) { items[(startIndex.value + it) % count] }
    }
    val item = visibleItems.first()
    // Reports the first item when focus arrives, and again each time rotation brings in a new item
    // while focused. Nothing is reported while the row is unfocused.
    LaunchedEffect(item.id, isFocused.value) {
        if (isFocused.value) onItemFocused(item)
    }
    // clipToBounds hides cards that run past the row's width, which the width estimate above can
    // allow.
    Row(
        modifier = Modifier.fillMaxWidth().clipToBounds(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top,
    ) {
        Row {
            if (showRank) {
                // Ranks are the item's 1-based position in the full list, not its slot. With count
                // 5 and startIndex 4, the first card is ranked 5.
                RankNumber(startIndex.value % count + 1, posterHeight)
                Spacer(Modifier.width(2.dp))
            }
            Column {
                val focused = isFocused.value
                FeaturedCard(
                    item,
                    focused,
                    Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged { isFocused.value = it.isFocused }
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                            when (event.key) {
                                Key.DirectionRight -> {
                                    startIndex.value = (startIndex.value + 1) % count
                                    true
                                }
                                Key.DirectionLeft -> {
                                    // Adding count first keeps the value non-negative, because
                                    // Kotlin's % keeps the dividend's sign. From 0 with count 5,
                                    // (0 − 1 + 5) % 5 gives 4, the last item.
                                    startIndex.value = (startIndex.value - 1 + count) % count
                                    true
                                }
                                // Up is consumed only when a handler exists. Otherwise false lets
                                // the focus system move up on its own. Down and other keys are
                                // never consumed here.
                                Key.DirectionUp -> if (onNavigateUp != null) {
                                    onNavigateUp()
                                    true
                                } else {
                                    false
                                }
                                else -> false
                            }
                        }
                        .clickable { onItemClick(item) },
                    posterWidth,
                    focusedWidth,
                    posterHeight,
                )
                // The metadata and synopsis appear only while this row holds focus, under the
                // expanded card.
                if (showDetails && isFocused.value) {
                    val type = if (item.isSeries) "Serie" else "Pel\u00edcula"
                    val seconds = item.duration?.toInt() ?: 0
                    // Series never show a runtime, and neither does a missing or zero duration.
                    // Values are read as seconds: 5400 gives 1h 30m, 7200 gives 2h, and 2700 gives
                    // 45m.
                    val runtime = if (!item.isSeries && seconds > 0) {
                        val hours = seconds / 3600
                        val minutes = seconds % 3600 / 60
                        when {
                            hours > 0 && minutes > 0 -> "${hours}h ${minutes}m"
                            hours > 0 -> "${hours}h"
                            else -> "${minutes}m"
                        }
                    } else {
                        null
                    }
                    // Falls back to the year when there is no runtime. If both are missing, only
                    // the type label is shown.
                    val detail = runtime ?: item.year
                    val meta = if (detail != null) "$type \u00b7 $detail" else type
                    Text(
                        meta,
                        modifier = Modifier.padding(start = 2.dp, top = 7.dp),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.2.sp,
                    )
                    // A blank seriesOverview counts as missing and falls back to overview. Text is
                    // limited to three lines at the focused card's width.
                    val overview = item.seriesOverview?.takeIf { it.isNotBlank() } ?: item.overview
                    if (overview != null && overview.isNotBlank()) {
                        Text(
                            overview,
                            modifier = Modifier.padding(start = 2.dp, top = 4.dp).width(focusedWidth),
                            color = Color.White.copy(alpha = 0.72f),
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                }
            }
        }
        // The remaining slots follow the focused card. Each rank is offset by one plus the slot
        // index, so ranks continue past the first card and wrap modulo count.
        visibleItems.drop(1).forEachIndexed { index, other ->
            if (showRank) {
                Row {
                    RankNumber((startIndex.value + 1 + index) % count + 1, posterHeight)
                    Spacer(Modifier.width(2.dp))
                    PosterCard(other, posterWidth, posterHeight)
                }
            } else {
                PosterCard(other, posterWidth, posterHeight)
            }
        }
    }
}

/**
 * A pill-shaped filter button whose look depends on being selected and being focused. A down key
 * hands control to onNavigateDown.
 */
@Composable
fun FilterChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    onNavigateDown: () -> Unit,
    focusRequester: FocusRequester?,
) {
    val isFocused = remember { mutableStateOf(false) }
    // For the fill, selection wins over focus. For the border, focus wins: a focused chip gets a
    // 2dp white border even when selected. Color changes animate over 180ms.
    val background by animateColorAsState(
        when {
            selected -> Color(0xFFFF6A1A)
            isFocused.value -> Color.White.copy(alpha = 0.18f)
            else -> Color.White.copy(alpha = 0.08f)
        },
        tween(180),
        label = "chipBg",
    )
    val borderColor = if (isFocused.value) Color.White else if (selected) Color(0xFFFF6A1A) else Color.Transparent
    val textColor = if (!selected && !isFocused.value) Color.White.copy(alpha = 0.78f) else Color.White
    // Only the selected chip receives a requester from ExploreScreen, so only it can be focused
    // programmatically.
    val requesterModifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(background)
            .border(if (isFocused.value) 2.dp else 1.dp, borderColor, CircleShape)
            .then(requesterModifier)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                    // Down is consumed, so the caller decides where focus goes. Every other key
                    // falls through to clickable and default focus handling.
                    onNavigateDown()
                    true
                } else {
                    false
                }
            }
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 8.dp),
    ) {
        Text(
            label,
            color = textColor,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        )
    }
}

/**
 * Draws the card in a carousel's first slot. It widens from posterWidth to focusedWidth when
 * focused and layers preview, gradient, logo and progress over its image.
 */
@Composable
fun FeaturedCard(
    item: MediaItem,
    focused: Boolean,
    modifier: Modifier,
    posterWidth: Dp,
    focusedWidth: Dp,
    height: Dp,
) {
    // Animates the width over 180ms, so neighbouring cards slide as the card grows or shrinks.
    val width by animateDpAsState(
        if (focused) focusedWidth else posterWidth,
        tween(180),
        label = "explorarFocusedWidth",
    )
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .border(if (focused) 1.5.dp else 0.dp, if (focused) Color.White else Color.Transparent, gridSpacing)
            .clip(gridSpacing)
            .background(MaterialTheme.colorScheme.surfaceVariant),
    ) {
        // The backdrop is requested only while focused. The image falls back from backdrop to
        // artPath art to the title text, depending on which tmdbImageUrl call returns non-null.
        val backdropUrl = if (focused) tmdbImageUrl(item.backdropPath, "w780") else null
        val artUrl = tmdbImageUrl(item.artPath)
        when {
            backdropUrl != null -> AsyncImage(
                model = backdropUrl,
                contentDescription = item.displayTitle,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            artUrl != null -> AsyncImage(
                model = artUrl,
                contentDescription = item.displayTitle,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
            else -> Text(
                item.displayTitle,
                modifier = Modifier.align(Alignment.Center).padding(8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        if (focused) {
            // Drawn after the base image, so it covers the image while the card is focused.
            BackdropPreview(item.id, true, Modifier.fillMaxSize())
            // Clear down to 60% of the height, then darkening to 65% black at the bottom. The logo
            // and progress bar drawn after it sit over the dark band.
            Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        0.6f to Color.Transparent,
                        1.0f to Color.Black.copy(alpha = 0.65f),
                    )
                )
            )
            val logoUrl = tmdbImageUrl(item.logoPath, "original")
            if (logoUrl != null) {
                val context = LocalContext.current
                val request = remember(logoUrl) {
                    // Remembered per URL, so the request is not rebuilt on each recomposition.
                    // Size.ORIGINAL makes Coil load the image at full size rather than the view's
                    // size. The modifier below then limits it to 45% width and 40dp height.
                    ImageRequest.Builder(context).data(logoUrl).size(Size.ORIGINAL).build()
                }
                AsyncImage(
                    model = request,
                    contentDescription = item.displayTitle,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(12.dp)
                        .fillMaxWidth(0.45f)
                        .heightIn(max = 40.dp),
                    alignment = Alignment.BottomStart,
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // Drawn last in the Box, so the bar sits above the image, preview and logo whether or not
        // the card is focused.
        val progress = item.progressFraction
        if (progress != null) {
            WatchProgressBar(progress.toFloat(), Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * A section title above a carousel that fills the width and shows details.
 */
@Composable
fun ContentSection(
    title: String,
    items: List<MediaItem>,
    requestFocus: Boolean,
    focusRequester: FocusRequester?,
    onItemClick: (MediaItem) -> Unit,
    onItemFocused: (MediaItem) -> Unit,
    onNavigateUp: (() -> Unit)?,
    showRank: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            title,
            modifier = Modifier.padding(start = 2.dp, bottom = 3.dp),
            color = Color.White.copy(alpha = 0.92f),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.3.sp,
        )
        // These positional arguments map cardHeight to focusedWidth, backdropWidth to posterWidth,
        // cardWidth to posterHeight and 10dp to spacing.
        MediaCarousel(
            items,
            requestFocus,
            focusRequester,
            onItemClick,
            onItemFocused,
            cardHeight,
            backdropWidth,
            cardWidth,
            10.dp,
            true,
            true,
            onNavigateUp,
            showRank,
        )
    }
}

@Composable
fun PosterCard(item: MediaItem, width: Dp, height: Dp) {
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(itemPadding)
            .background(MaterialTheme.colorScheme.surfaceVariant),
    ) {
        val artUrl = tmdbImageUrl(item.artPath)
        if (artUrl != null) {
            AsyncImage(
                model = artUrl,
                contentDescription = item.displayTitle,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        } else {
            Text(
                item.displayTitle,
                modifier = Modifier.align(Alignment.Center).padding(6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        val progress = item.progressFraction
        if (progress != null) {
            WatchProgressBar(progress.toFloat(), Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
fun ExploreScreen(
    onItemClick: (MediaItem) -> Unit,
    onItemFocused: (MediaItem) -> Unit,
    focusRequester: FocusRequester,
    selectedId: Long?,
) {
    // The key makes each call return the same ExploreViewModel from its store owner. load() runs
    // once per entry into composition.
    val viewModel: ExploreViewModel = viewModel(key = "explorar")
    LaunchedEffect(Unit) { viewModel.load() }
    val state by viewModel.state.collectAsState()
    // Any state other than ExploreLoaded yields an empty list, which GenreSectionList renders as
    // its placeholder message.
    val allItems = (state as? ExploreLoaded)?.items ?: emptyList()
    val selectedFilter = remember { mutableStateOf(ChipFilter.Todo) }
    val filtered = remember(allItems, selectedFilter.value) {
        val predicate = selectedFilter.value.predicate
        allItems.filter { predicate(it) }
    }
    val chipsHidden = remember { mutableStateOf(false) }
    val chipsFocusRequester = remember { FocusRequester() }
    // Height and alpha animate together over 180ms. Collapsing to 0dp with clipToBounds frees the
    // space for the sections below.
    val chipsHeight by animateDpAsState(
        if (chipsHidden.value) 0.dp else 44.dp,
        tween(180),
        label = "chipsBarHeight",
    )
    val chipsAlpha by animateFloatAsState(
        if (chipsHidden.value) 0f else 1f,
        tween(180),
        label = "chipsBarAlpha",
    )
    // Brings the filter chips back and focuses them
    val showChips: () -> Unit = remember {
        {
            // Unhides the bar first and then focuses the selected chip, because
            // chipsFocusRequester is attached only to that chip.
            chipsHidden.value = false
            chipsFocusRequester.requestFocus()
        }
    }
    Column(Modifier.fillMaxSize()) {
        Spacer(Modifier.height(50.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .height(chipsHeight)
                .clipToBounds()
                .alpha(chipsAlpha)
        ) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(2.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Going down from a chip hides the bar and sends focus to focusRequester, which
                // GenreSectionList attaches to the first section's featured card.
                items(ChipFilter.entries) { filter ->
                    FilterChip(
                        label = filter.label,
                        selected = selectedFilter.value == filter,
                        onClick = { selectedFilter.value = filter },
                        onNavigateDown = {
                            chipsHidden.value = true
                            focusRequester.requestFocus()
                        },
                        focusRequester = if (filter == selectedFilter.value) chipsFocusRequester else null,
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        // showChips becomes the first row's onNavigateUp, so an up key there brings the chips
        // back.
        GenreSections(filtered, onItemClick, onItemFocused, focusRequester, showChips)
    }
}

/**
 * Groups items into genre sections and passes them to GenreSectionList with ranks turned off.
 */
@Composable
fun GenreSections(
    items: List<MediaItem>,
    onItemClick: (MediaItem) -> Unit,
    onItemFocused: (MediaItem) -> Unit,
    focusRequester: FocusRequester,
    onNavigateUp: (() -> Unit)? = null,
    sectionSpacing: Dp = 6.dp,
    scrollOffset: Dp = 26.dp,
) {
    val sections = remember(items) {
        // Counts how many times each trimmed, non-blank label appears across all items. A label
        // repeated on one item is counted twice.
        val genreCounts = HashMap<String, Int>()
        for (movie in items) {
            for (genre in movie.genreLabels) {
                val name = genre.trim()
                if (name.isNotEmpty()) {
                    genreCounts[name] = (genreCounts[name] ?: 0) + 1
                }
            }
        }
        // Each item goes under its least common genre
        val grouped = LinkedHashMap<String, MutableList<MediaItem>>()
        for (movie in items) {
            val labels = movie.genreLabels.map { it.trim() }.filter { it.isNotEmpty() }
            if (labels.isNotEmpty()) {
                // Picks the item's rarest genre. Ties go to the label listed first, because
                // minByOrNull returns the first minimum. For labels Drama (10 items) and Crime
                // (4), the item goes under Crime. Every label here was counted in the first pass,
                // so the MAX_VALUE fallback is not reached.
                val best = labels.minByOrNull { genreCounts[it] ?: Int.MAX_VALUE }
                if (best != null) {
                    grouped.getOrPut(best) { ArrayList() }.add(movie)
                }
            }
        }
        // Groups with fewer than three items are dropped, and their items appear in no section.
        // Items without labels never enter a group. Sections are ordered by genre name using
        // String's case-sensitive compareTo. The genre name is passed as both of GenreRow's first
        // two arguments.
        grouped.entries
            .filter { it.value.size >= 3 }
            .sortedBy { it.key }
            .map { it.key to it.value.toList() }
            .map { (genre, sectionItems) -> GenreRow(genre, genre, sectionItems) }
    }
    GenreSectionList(
        sections,
        onItemClick,
        onItemFocused,
        focusRequester,
        onNavigateUp,
        false,
        sectionSpacing,
        scrollOffset,
    )
}

@Composable
fun RankNumber(rank: Int, height: Dp) {
    val text = rank.toString()
    val fontSize = 0.6f * height.value
    val width = height * (if (rank >= 10) 0.9f else 0.42f)
    val fillStyle = TextStyle(color = Color.Black, fontSize = fontSize.sp, fontWeight = FontWeight.ExtraBold)
    val outlineStyle = TextStyle(color = Color.White, fontSize = fontSize.sp, fontWeight = FontWeight.ExtraBold)
    Box(Modifier.width(width).height(height), contentAlignment = Alignment.BottomStart) {
        // White outline drawn as copies shifted in eight directions
        val offsets = listOf(
            -3f to 0f,
            3f to 0f,
            0f to -3f,
            0f to 3f,
            -3f to -3f,
            3f to -3f,
            -3f to 3f,
            3f to 3f,
        )
        // Later children draw on top, so the eight white copies shifted 3dp form a border around
        // the black fill drawn last.
        for ((dx, dy) in offsets) {
            Text(text, modifier = Modifier.offset(dx.dp, dy.dp), maxLines = 1, style = outlineStyle)
        }
        Text(text, maxLines = 1, style = fillStyle)
    }
}

/**
 * A missing or non-numeric year becomes Int.MAX_VALUE, so an ascending sort by this value puts
 * such items after all dated ones.
 */
fun parseYear(item: MediaItem): Int = item.year?.toIntOrNull() ?: Int.MAX_VALUE

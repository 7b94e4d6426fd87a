/*
 * Draws focusable media tiles for rows of MediaItem values: a poster card that widens into a 16:9
 * backdrop, a fixed 16:9 landscape card with a logo and rating badge, and a poster tile with a
 * caption underneath. Each card keeps its own focus flag in remembered state and updates it from
 * onFocusChanged. That flag drives the card's width, scale, border and shadow animations, mostly
 * over 180 ms tweens. Image URLs are built by tmdbImageUrl from the item's paths, and a null URL
 * skips that image, falling back to the display title where no picture is left. Callers supply
 * onClick and onFocus and may attach a FocusRequester so focus can be moved to a given card.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size

import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.tmdbImageUrl

// Forma del cartel interior de PosterTile
val posterShape = RoundedCornerShape(8.dp)

// PosterTile compacto
val compactPosterWidth = 120.dp
/**
 * The compact size keeps a 2:3 ratio, the same as the regular PosterTile size of 168 by 252.
 */
val compactPosterHeight = 180.dp

// BackdropPosterCard: ancho plegado, ancho expandido y alto
val posterWidthDefault = 180.dp
/**
 * This value is used as the expanded width, not a height: 480 by 270 is 16:9, while the collapsed
 * 180 by 270 is 2:3.
 */
val posterHeightDefault = 480.dp
/**
 * This is the one card height, shared by the collapsed and expanded states, so only the width
 * animates.
 */
val posterHeightShortDefault = 270.dp
// BackdropPosterCard compacto: ancho plegado, ancho expandido y alto
val posterWidthFocused = 175.dp
/**
 * This is the compact expanded width: 467 by 263 is close to 16:9, and the collapsed 175 by 263 is
 * close to 2:3.
 */
val posterHeightFocused = 467.dp
val posterHeightShortFocused = 263.dp

// Tile 16:9
val landscapeWidth = 320.dp
/**
 * 320 by 180 gives 16:9, and LandscapeCard caps its logo area at 60% of this width, which is
 * 192dp.
 */
val landscapeHeight = 180.dp

/**
 * The shadow, clip and border of LandscapeCard all use this shape, so they follow the same rounded
 * outline.
 */
val LandscapeShape = RoundedCornerShape(12.dp)

/** Etiqueta con borde y fondo translúcido del color de acento. */
@Composable
fun showBadge(text: String, modifier: Modifier) {
    val accent = BadgeAccent
    // The clip comes before the background so the translucent fill stays inside the rounded
    // corners that the border also traces.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(accent.copy(alpha = 0.18f))
            .border(1.dp, accent, RoundedCornerShape(4.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        // The text uses the full accent colour while the fill uses it at 18% alpha, so the label
        // stays readable over its own background.
        Text(
            text = text,
            color = accent,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Cartel vertical que al recibir el foco se ensancha a 16:9 y deja ver el backdrop,
 * con vista previa del tráiler encima.
 */
@Composable
fun BackdropPosterCard(
    item: MediaItem,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    onFocus: () -> Unit = {},
    itemFocusRequester: FocusRequester? = null,
    compact: Boolean = false,
    canFocus: Boolean = true,
) {
    // isExpanded is remembered without a key, so it mirrors only this card's focus and is never
    // reset when the item changes.
    var isExpanded by remember { mutableStateOf(false) }
    val collapsedWidth = if (compact) posterWidthFocused else posterWidthDefault
    // Compact picks the slightly smaller size set, and both sets share the same ratios.
    val expandedWidth = if (compact) posterHeightFocused else posterHeightDefault
    val cardHeight = if (compact) posterHeightShortFocused else posterHeightShortDefault
    // A focused card animates from 180dp to 480dp wide, or from 175dp to 467dp when compact, with
    // the corner radius and elevation changing on the same 180 ms curve.
    val posterWidth by animateDpAsState(
        targetValue = if (isExpanded) expandedWidth else collapsedWidth,
        animationSpec = tween(180, easing = FastOutSlowInEasing),
        label = "posterWidth",
    )
    val posterCorner by animateDpAsState(
        targetValue = if (isExpanded) 12.dp else 8.dp,
        animationSpec = tween(180, easing = FastOutSlowInEasing),
        label = "posterCorner",
    )
    val elevation by animateDpAsState(
        targetValue = if (isExpanded) 36.dp else 4.dp,
        animationSpec = tween(180, easing = FastOutSlowInEasing),
        label = "expandableElevation",
    )
    // The shape is rebuilt from the animated radius on every frame, so the shadow, clip and border
    // all round together.
    val shape = RoundedCornerShape(posterCorner)

    // The shadow comes before clip and uses clip = false so it falls outside the rounded shape.
    // While collapsed the border is transparent (a 0dp border is still a one-pixel hairline), so
    // it only appears on focus.
    Box(
        modifier = Modifier
            .width(posterWidth)
            .height(cardHeight)
            .shadow(elevation = elevation, shape = shape, clip = false)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .border(if (isExpanded) 2.dp else 0.dp, if (isExpanded) Color.White else Color.Transparent, shape)
            .focusRequester(itemFocusRequester ?: focusRequester)
            .focusProperties { this.canFocus = canFocus }
            .onFocusChanged { state ->
                isExpanded = state.isFocused
                // onFocus fires only on gaining focus, not on losing it.
                if (state.isFocused) onFocus()
            }
            .clickable(onClick = onClick),
    ) {
        // The backdrop is requested at "w1280" because the card grows to its widest size when
        // expanded.
        val backdropUrl = tmdbImageUrl(item.backdropPath, "w1280")
        val artUrl = tmdbImageUrl(item.artPath)
        // El cartel se desvanece al expandirse solo si hay backdrop que mostrar
        val artAlpha by animateFloatAsState(
            targetValue = if (isExpanded && backdropUrl != null) 0f else 1f,
            animationSpec = tween(180, easing = FastOutSlowInEasing),
            label = "posterArtAlpha",
        )
        // The backdrop is drawn first so the poster art, layered above it, hides it until the art
        // fades out.
        if (backdropUrl != null) {
            AsyncImage(
                model = backdropUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Once the fade reaches 0 the art image leaves the composition entirely instead of being
        // drawn fully transparent.
        if (artUrl != null && artAlpha > 0f) {
            AsyncImage(
                model = artUrl,
                contentDescription = item.displayTitle,
                modifier = Modifier.fillMaxSize().alpha(artAlpha),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }
        // The title is shown as a placeholder only when neither image path yields a URL.
        if (backdropUrl == null && artUrl == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = item.displayTitle,
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Both flags are keyed by item.id, so a recycled card with a new item starts with a fresh
        // trailer and title state.
        var trailerStarted by remember(item.id) { mutableStateOf(false) }
        var showDetails by remember(item.id) { mutableStateOf(false) }
        // Collapsing clears both flags, so the next expansion starts again with the title visible
        // and no trailer recorded as started.
        LaunchedEffect(isExpanded) {
            if (!isExpanded) {
                trailerStarted = false
                showDetails = false
            }
        }
        // The title overlay shows only while expanded and before the trailer callback fires. For
        // example, on expand it is true, and once trailerStarted becomes true it turns false.
        LaunchedEffect(trailerStarted, isExpanded) {
            showDetails = isExpanded && !trailerStarted
        }
        // TrailerPreview is composed after the images so it sits above them, and its callback is
        // the only place that sets trailerStarted.
        TrailerPreview(item.id, isExpanded, Modifier.fillMaxSize()) { trailerStarted = true }
        // The overlay fades in 40 ms after expansion begins and fades out faster, in 120 ms, when
        // the card collapses.
        AnimatedVisibility(
            visible = isExpanded,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(tween(180, delayMillis = 40)),
            exit = fadeOut(tween(120)),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // This check hides the title once the trailer has started, even while the overlay
                // stays visible.
                if (showDetails) {
                    Text(
                        text = item.displayTitle,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(12.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        val progressFraction = item.progressFraction
        // The progress bar is composed last, so it draws above the images, the trailer and the
        // title overlay, and it is shown only when progressFraction is non-null.
        if (progressFraction != null) {
            WatchProgressBar(progressFraction.toFloat(), Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Tile 16:9: backdrop -> degradado -> logo oficial (o el título si no hay logo).
 */
@Composable
fun LandscapeCard(
    item: MediaItem,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    itemFocusRequester: FocusRequester?,
) {
    // This is per-card focus state that drives scale, elevation and the border; the layout size
    // stays fixed.
    var isFocused by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.06f else 1f,
        animationSpec = tween(180),
        label = "landscapeScale",
    )
    val elevation by animateDpAsState(
        targetValue = if (isFocused) 36.dp else 6.dp,
        animationSpec = tween(180),
        label = "landscapeElevation",
    )

    // The width and height are set before scale, so the 1.06 zoom draws outside the laid-out
    // bounds without pushing neighbouring cards aside, and the shadow and border scale along with
    // the card.
    Box(
        modifier = Modifier
            .width(landscapeWidth)
            .height(landscapeHeight)
            .scale(scale)
            .shadow(elevation = elevation, shape = LandscapeShape, clip = false)
            .clip(LandscapeShape)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .border(if (isFocused) 2.dp else 0.dp, if (isFocused) Color.White else Color.Transparent, LandscapeShape)
            .focusRequester(focusRequester)
            .then(itemFocusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
            .onFocusChanged { state ->
                isFocused = state.isFocused
                if (state.isFocused) onFocus()
            }
            .clickable(onClick = onClick),
    ) {
        // A smaller "w780" backdrop is requested than in BackdropPosterCard, since this card never
        // grows past 320dp.
        val backdropUrl = tmdbImageUrl(item.backdropPath, "w780")
        if (backdropUrl != null) {
            AsyncImage(
                model = backdropUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The gradient is clear over the top half and darkens to 78% black at the bottom, giving
        // contrast to the white logo or title drawn there.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.5f to Color.Transparent,
                        1f to Color.Black.copy(alpha = 0.78f),
                    ),
                ),
        )
        val logoUrl = tmdbImageUrl(item.logoPath, "original")
        // The title is held as a lambda so the same text can fill the loading, error and no-logo
        // cases.
        val titleFallback: @Composable () -> Unit = {
            Text(
                text = item.displayTitle,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The logo area is capped at 60% of the card width, which is 192dp, leaving room at the
        // bottom end for the rating badge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(12.dp)
                .widthIn(max = landscapeWidth * 0.6f),
        ) {
            if (logoUrl != null) {
                val context = LocalContext.current
                // Size.ORIGINAL makes Coil load the logo at its own pixel size rather than at the
                // layout size, and remember(logoUrl) rebuilds the request only when the URL
                // changes.
                val request = remember(logoUrl) {
                    ImageRequest.Builder(context)
                        .data(logoUrl)
                        .size(Size.ORIGINAL)
                        .build()
                }
                // Mientras carga o si falla, se muestra el título
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = item.displayTitle,
                    modifier = Modifier
                        .heightIn(max = 56.dp)
                        .fillMaxWidth(),
                    loading = { titleFallback() },
                    error = { titleFallback() },
                    alignment = Alignment.BottomStart,
                )
            } else {
                titleFallback()
            }
        }
        // getRatingLabel returns null for most items, in which case no badge is drawn.
        val rating = getRatingLabel(item)
        if (rating != null) {
            showBadge(
                rating,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp),
            )
        }
        val progressFraction = item.progressFraction
        // The progress bar is composed after the badge and logo, so it draws on top along the
        // bottom edge.
        if (progressFraction != null) {
            WatchProgressBar(progressFraction.toFloat(), Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Cartel vertical con el título debajo. El cartel crece al recibir el foco.
 */
@Composable
fun PosterTile(
    item: MediaItem,
    onClick: () -> Unit,
    onFocus: () -> Unit = {},
    itemFocusRequester: FocusRequester? = null,
    compact: Boolean,
) {
    var isFocused by remember { mutableStateOf(false) }
    // The regular size of 168 by 252 keeps the same 2:3 ratio as the compact 120 by 180.
    val width = if (compact) compactPosterWidth else 168.dp
    val height = if (compact) compactPosterHeight else 252.dp
    // The inner size targets width and height, which change only with compact, so these animations
    // run when compact flips, not on focus.
    val innerWidth by animateDpAsState(
        targetValue = width,
        animationSpec = tween(180),
        label = "posterInnerWidth",
    )
    val innerHeight by animateDpAsState(
        targetValue = height,
        animationSpec = tween(180),
        label = "posterInnerHeight",
    )
    // Focus enlarges the tile through a 1.08 draw-time scale, which leaves the column's layout
    // width unchanged.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.08f else 1f,
        animationSpec = tween(180),
        label = "posterScale",
    )
    val elevation by animateDpAsState(
        targetValue = if (isFocused) 36.dp else 7.dp,
        animationSpec = tween(180),
        label = "posterElevation",
    )
    // A local requester is always attached, and itemFocusRequester is added to the same node when
    // it is supplied.
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }

    // The caption belongs to the same scaled and clickable column, so it grows and responds to
    // clicks together with the poster.
    Column(
        modifier = Modifier
            .zIndex(0f)
            .width(width)
            .scale(scale)
            .focusRequester(focusRequester)
            .then(itemFocusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
            .onFocusChanged { state ->
                isFocused = state.isFocused
                if (state.isFocused) onFocus()
            }
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = onClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The outer box fixes the layout slot, and the inner box uses required sizes centred
        // inside it, so an inner size in mid-animation can overflow the slot instead of being
        // squeezed by it.
        Box(
            modifier = Modifier
                .width(width)
                .height(height),
            contentAlignment = Alignment.Center,
        ) {
            // A focused tile casts a 60% white shadow that reads as a glow, and an unfocused tile
            // casts a black one.
            val shadowColor = if (isFocused) Color.White.copy(alpha = 0.6f) else Color.Black
            Box(
                modifier = Modifier
                    .requiredWidth(innerWidth)
                    .requiredHeight(innerHeight)
                    .shadow(
                        elevation = elevation,
                        shape = posterShape,
                        clip = false,
                        ambientColor = shadowColor,
                        spotColor = if (isFocused) Color.White.copy(alpha = 0.6f) else Color.Black,
                    )
                    .clip(posterShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .border(
                        if (isFocused) 2.dp else 0.dp,
                        if (isFocused) Color.White else Color.Transparent,
                        posterShape,
                    ),
            ) {
                // The poster comes from artPath at tmdbImageUrl's default size, and the title
                // replaces it when no URL results.
                val posterUrl = tmdbImageUrl(item.artPath)
                if (posterUrl != null) {
                    AsyncImage(
                        model = posterUrl,
                        contentDescription = item.displayTitle,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Text(
                        text = item.displayTitle,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The progress bar sits inside the clipped poster box, so it follows the rounded
                // corners and does not reach under the caption.
                val progressFraction = item.progressFraction
                if (progressFraction != null) {
                    WatchProgressBar(progressFraction.toFloat(), Modifier.align(Alignment.BottomCenter))
                }
            }
        }
        // The caption sits 10dp below the poster slot, is as wide as the tile, and is limited to
        // two lines.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = item.displayTitle,
            modifier = Modifier.width(width),
            color = if (isFocused) Color.White else Color.White.copy(alpha = 0.72f),
            fontSize = 14.sp,
            fontWeight = if (isFocused) FontWeight.SemiBold else FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * A missing voteAverage counts as 0.0, so it never earns a label. For example, 8.3 gives "Muy
 * buena", while 7.9 or null gives null.
 */
fun getRatingLabel(item: MediaItem): String? {
    val v = item.voteAverage ?: 0.0
    return when {
        v >= 8.0 -> "Muy buena"
        else -> null
    }
}

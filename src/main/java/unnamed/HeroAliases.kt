package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.galvevan.tv.data.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.animation.core.Easing as ComposeEasing
import androidx.compose.runtime.Composer as RuntimeComposer

// The names of the hero blocks (MediaHeroContent, MediaBackdropContent, SpriteFrameTransform),
// joined to Compose and Coil; each hands on to the concept class that already holds it (Sizing,
// NodeUpdater, ComposeColor, AnimSpec, ...). See ComposerBridge.

// ---- layout ----

/** A box alignment, as MediaHeroContent names it. */
open class LayoutAlignment(a: Alignment) : BoxAlignment(a)
/** An alignment along the vertical axis (expandVertically's expandFrom). */
class EdgeAlignment(a: Alignment.Vertical) : VerticalAlignment(a)

object AlignmentConstants {
    @JvmField val logoAlignment = LayoutAlignment(Alignment.BottomStart)
    @JvmField val defaultBoxAlignment = LayoutAlignment(Alignment.TopStart)
    @JvmField val backdropAlignment = LayoutAlignment(Alignment.TopCenter)
    @JvmField val centerAlignment = LayoutAlignment(Alignment.Center)
    @JvmField val topAlignment = LayoutAlignment(Alignment.TopCenter)
    @JvmField val bottomAlignment = LayoutAlignment(Alignment.BottomCenter)
    @JvmField val columnAlignment = HorizontalAlignment(Alignment.Start)
    @JvmField val topEdge = EdgeAlignment(Alignment.Top)
    @JvmField val bottomEdge = EdgeAlignment(Alignment.Bottom)
}

object SizeModifiers {
    @JvmField val fillMaxSize = Sizing.fillMaxSize
    @JvmStatic fun fillFraction(m: Modifier, fraction: Float) = Sizing.fillWidth(m, fraction)
    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float) = Sizing.widthIn(m, Dp(min), Dp(max))
    /** heightIn(min, max); bit 0 of [defaults] leaves min unspecified. */
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float, defaults: Int) =
        UiModifier.of(m.heightIn(if (defaults and 1 != 0) Dp.Unspecified else Dp(min), Dp(max)))
    @JvmStatic fun height(m: Modifier, height: Float) = SizeMods.height(m, height)
}

object Spacing {
    @JvmField val logoArrangement: Arrangement.Vertical = Arrangement.spacedBy(12.dp)
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) = LayoutOps.padding(m, start, top, end, bottom)
    @JvmStatic fun paddingDefaults(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        LayoutOps.paddingWithDefaults(m, start, top, end, bottom, defaults)
}

object ColumnLayouts {
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RuntimeComposer, changed: Int) =
        ColumnLayout.columnMeasurePolicy(arrangement, alignment, c, changed)
}

/** BoxScope, as MediaBackdropContent names it. */
object BoxScopeHolder {
    fun align(m: Modifier, alignment: Alignment) = BoxContentScope.INSTANCE.align(m, alignment)
}

/** A node setter of the key hash (NodeSetters.setKeyHash). */
class NodeProperty(s: NodeSetter) : NodeSetter(s.apply)

/** Updater<ComposeUiNode>, as MediaHeroContent names it (NodeUpdater holds it). */
object NodeUpdates {
    @JvmStatic fun set(c: RuntimeComposer, setter: NodeSetter, value: Any?) = NodeUpdater.set(c, setter, value)
    @JvmStatic fun setKey(c: RuntimeComposer, keyHash: Int, setter: NodeSetter) = NodeUpdater.setKey(c, keyHash, setter)
    @JvmStatic fun apply(c: RuntimeComposer, action: NodeAction) = NodeUpdater.run(c, action)
}

object SharedHelpers {
    @JvmStatic fun updateKeyHash(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposerHelper.updateSetters(keyHash, c, setter, c2, action)
    /** A data class's hashCode step for a Float field: (hash(value) + hash) * factor. */
    @JvmStatic fun hashFloat(value: Float, hash: Int, factor: Int) = (value.hashCode() + hash) * factor
}

// ---- colours and brushes ----

/** A colour (Color(value)), as MediaHeroContent names it. */
open class ColorValue(value: Long) : ComposeColor(value) {
    companion object {
        @JvmField val transparent = Color.Transparent.value.toLong()
    }
}

object ThemeColors {
    @JvmField val background = Backdrop.value.toLong()
}

/** A colour stop of a gradient (offset to colour). */
class StopPair(@JvmField val offset: Float, @JvmField val color: ColorValue)

object GradientBrushes {
    /** Brush.verticalGradient(colors, endY = [endY]). */
    @JvmStatic fun verticalGradient(colors: List<*>, endY: Float): Brush = ModifierUtils.gradient(colors, endY, 0)
    /** Brush.verticalGradient(*stops, endY = [endY]); bit 3 of [defaults] is the default tile mode. */
    @JvmStatic fun verticalGradientStops(stops: Array<StopPair>, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(*stops.map { it.offset to Color(it.color.value.toULong()) }.toTypedArray(), endY = endY)
}

// ---- state and animation ----

/** A State as MediaHeroContent reads it. */
interface StateValue : ValueState
/** mutableStateOf(value), as MediaHeroContent names it. */
open class MutableStateValue(initial: Any?) : MutableValue(initial), StateValue

/** Easing (short name). */
class f40(e: ComposeEasing) : ComposeEasing by e

object Easings {
    @JvmField val standard = f40(androidx.compose.animation.core.FastOutSlowInEasing)
}

/** animateDpAsState, its value read as a DpValue. */
object DpAnimations {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animateAsState(target: Float, spec: Any, label: String, c: RuntimeComposer, changed: Int, defaults: Int): StateValue = c.call {
        val state = animateDpAsState(Dp(target), spec as AnimationSpec<Dp>, label)
        androidx.compose.runtime.remember(state) { object : StateValue { override val value: Any? get() = DpValue(state.value.value) } }
    }
}

/** An IntSize packed in a Long (width high, height low). */
class PackedSize(@JvmField val packedValue: Long) {
    fun size() = IntSize((packedValue shr 32).toInt(), packedValue.toInt())
    companion object { @JvmStatic fun equalsPacked(a: Long, b: Long) = a == b }
}

/** The visibility thresholds of the animatable types (read only on a default-argument path). */
/** expandIn / shrinkOut's size change: from [alignment], through [size], with [spec]. */
class SizeChange(@JvmField val alignment: Alignment, @JvmField val size: SizeBlock, @JvmField val spec: AnimSpec<*>)

/** The collapsed size of expandVertically / shrinkVertically: the full width, no height. */
class SizeBlock(private val kind: Int, private val index: Int) : (IntSize) -> IntSize {
    override fun invoke(full: IntSize) = IntSize(full.width, 0)
}

/** The parts of an enter or exit transition (only the size change is used here). */
class TransitionParts(fade: Any?, @JvmField val change: SizeChange?, slide: Any?, scale: Any?, defaults: Int)

@Suppress("UNCHECKED_CAST")
class EnterSpec(@JvmField val transition: EnterTransition) {
    constructor(parts: TransitionParts) : this(parts.change?.let {
        expandIn(it.spec as FiniteAnimationSpec<IntSize>, it.alignment, initialSize = it.size)
    } ?: EnterTransition.None)
    fun plus(other: EnterSpec) = EnterSpec(transition + other.transition)
}

@Suppress("UNCHECKED_CAST")
class ExitSpec(@JvmField val transition: ExitTransition) {
    constructor(parts: TransitionParts) : this(parts.change?.let {
        shrinkOut(it.spec as FiniteAnimationSpec<IntSize>, it.alignment, targetSize = it.size)
    } ?: ExitTransition.None)
    fun plus(other: ExitSpec) = ExitSpec(transition + other.transition)
}

@Suppress("UNCHECKED_CAST")
object FadeTransitions {
    @JvmStatic fun fadeIn(spec: Any, defaults: Int) = EnterSpec(fadeIn(spec as FiniteAnimationSpec<Float>))
    @JvmStatic fun fadeOut(spec: Any, defaults: Int) = ExitSpec(fadeOut(spec as FiniteAnimationSpec<Float>))
    /** AnimatedVisibility(visible, modifier, enter, exit, label) { content(this) } (yh.b). */
    @JvmStatic fun visibility(visible: Boolean, m: Modifier?, enter: EnterSpec, exit: ExitSpec, label: String?, content: Any, c: RuntimeComposer) =
        c.emit {
            AnimatedVisibility(visible, m ?: Modifier, enter.transition, exit.transition, label ?: "AnimatedVisibility") {
                (content as ComposableLambda).invoke(this, currentComposer, 0)
            }
        }
}

// ---- images ----

object AsyncImages {
    /** SubcomposeAsyncImage(url) that shows [loading] while it loads and [error] when it fails. */
    @JvmStatic fun imageWithFallback(
        url: String?, description: String?, m: Modifier, loading: Any, error: Any, alignment: Alignment, c: RuntimeComposer,
        changed: Int, changed1: Int, defaults: Int,
    ) = c.emit {
        SubcomposeAsyncImage(url, description, m, alignment = alignment,
            loading = { (loading as ComposableLambda).invoke(this, currentComposer, 0) },
            error = { (error as ComposableLambda).invoke(this, currentComposer, 0) })
    }
}

/** Coil's ImageRequest.Builder; configure() asks for the image at its original size. */
class ImageRequestBuilder(private val context: Context) {
    @JvmField var data: Any? = null
    private var original = false
    fun configure() { original = true }
    fun build() = ImageRequest(coil.request.ImageRequest.Builder(context).data(data)
        .apply { if (original) size(coil.size.Size.ORIGINAL) }.build())
}

class ImageRequest(@JvmField val request: coil.request.ImageRequest)

/** The image request's size option (read, then configure() applies it). */
class ImageOption private constructor() {
    companion object { @JvmField val preset = ImageOption() }
}

// ---- draw and layer blocks ----

/** The graphics layer as SpriteFrameTransform sets it. */
class SpriteState(private val scope: GraphicsLayerScope) {
    /** The layer's size, packed (width in the high 32 bits, height in the low ones). */
    @JvmField val rotationBits: Long = scope.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }
    fun setScaleX(v: Float) { scope.scaleX = v }
    fun setScaleY(v: Float) { scope.scaleY = v }
    fun setRotation(v: Float) { scope.rotationZ = v }
    fun setAlpha(v: Float) { scope.alpha = v }
}

object ModifierNodes {
    /** graphicsLayer { block(SpriteState(this)) }. */
    @JvmStatic fun withLayerBlock(m: Modifier, block: (Any?) -> Any?) = UiModifier.of(m.graphicsLayer { block.invoke(SpriteState(this)) })
    /** drawWithContent { drawContent(); block(this) }. */
    @JvmStatic fun withDrawBlock(m: Modifier, block: (Any?) -> Any?) = UiModifier.of(m.drawWithContent { drawContent(); block.invoke(this) })
    @JvmStatic fun currentValueOf(node: Any?, local: Any?): Any? = libraryPrivate("currentValueOf")
}

/** MediaBackdropContent's draw block: while [shown], a bar of [color] along the bottom edge. */
class ColorOverlayBlock(private val color: Long, private val onSwitched: Callback0, private val shown: Boolean) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentDrawScope
        if (shown) scope.drawRect(Color(color.toULong()), topLeft = androidx.compose.ui.geometry.Offset(0f, scope.size.height - 3f),
            size = Size(scope.size.width, 3f))
        return kotlin.Unit
    }
}

/** Result.Failure (a caught Throwable). */
class Failure(@JvmField val exception: Throwable)

object RangeUtils {
    @JvmStatic fun until(start: Int, end: Int) = IntSpan(start until end)
}

// ---- MediaHeroContent's compiler-made blocks ----

/** The hero's title (the logo's fallback). */
class ItemContentBlock(private val item: MediaItem, private val index: Int) : av0 {
    override fun invoke(c: Any?, changed: Any?): Any? {
        (c as RuntimeComposer).emit {
            Text(item.displayTitle, Modifier.semantics { heading() }, color = Color.White, fontSize = 38.sp, fontWeight = FontWeight.Bold,
                maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        return kotlin.Unit
    }
}

/** A slot that shows [block] (the title) as it is. */
class WrappedContentBlock(private val block: Any, private val index: Int) : bv0 {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? = (block as ComposableLambda).invoke(c as RuntimeComposer, 6)
}

/** The item's metadata line (year, rating, length). */
class ItemBlock(private val index: Int, private val item: MediaItem) : bv0 {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        (c as RuntimeComposer).emit { Text(HomeScreenKt.metadataLine(item), color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp) }
        return kotlin.Unit
    }
}

/** The item's overview. */
class TextBlock(private val text: String, private val index: Int) : bv0 {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        (c as RuntimeComposer).emit {
            Text(text, color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        return kotlin.Unit
    }
}

/** The hero's logo effect (case 28): while a trailer plays ([mediaId] set), the logo drops and shrinks after a moment. */
internal class CoroutineBlock(private val mediaId: Long?, private val logoState: StateValue, continuation: Any?, private val case: Int) :
    SuspendEffect(), av0 {
    override suspend fun run(scope: CoroutineScope) {
        if (mediaId == null) return
        delay(4000)
        (logoState as MutableValue).value = true
    }
}

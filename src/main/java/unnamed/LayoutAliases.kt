/*
 * Wraps Compose layout values (modifiers, alignments, arrangements, measure policies, shapes,
 * colours and node updates) in open classes and static helpers that Java screen code can call by
 * plain names. Each modifier helper applies one Compose modifier function and passes the result
 * through UiModifier.of, so Java always gets a UiModifier back and can keep chaining. Alignments,
 * arrangements, shapes and policies are wrapped by delegation, which keeps Compose's behaviour and
 * gives Java open subtypes it can extend. Colours cross the boundary as the Long bits of
 * Color.value. Composable calls run inside the composer's emit block.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer as RuntimeComposer

// Layout names that the Java screens use, joined to Compose's layout API (see ComposerBridge).

/** A Modifier as the Java screens hold it; hands every member on to the modifier it wraps. */
open class UiModifier(@JvmField val modifier: Modifier) : Modifier by modifier, unnamed.Modifier, su1 {
    /**
     * Equality and hashing go by the wrapped modifier, so two separate wrappers around equal
     * modifier chains compare equal, as an unwrapped chain would.
     */
    override fun equals(other: Any?) = other is UiModifier && other.modifier == modifier
    /**
     * Kept in step with equals: equal wrappers hold equal modifiers and so give the same hash.
     */
    override fun hashCode() = modifier.hashCode()

    companion object {
        // An existing UiModifier is returned as is, so results are never wrapped twice; any other
        // Modifier, the empty one included, gets a new wrapper.
        @JvmStatic
        fun of(m: Modifier): UiModifier = m as? UiModifier ?: UiModifier(m)
    }
}

/** Modifier (the empty modifier). */
open class BaseModifier protected constructor() : UiModifier(Modifier) {
    /**
     * The constructor is protected, so the empty modifier is reached through this one shared
     * INSTANCE or through a subclass.
     */
    companion object {
        @JvmField val INSTANCE = BaseModifier()
    }
}

/** Modifier.fillMaxSize(). */
open class FillModifier(m: Modifier) : UiModifier(m)

/**
 * Every helper here takes the chain built so far as m, appends one size modifier and rewraps the
 * result.
 */
object Sizing {
    /**
     * Built once and shared, with no chain before it; for example, fraction 1f fills all the space
     * the parent allows.
     */
    @JvmField val fillMaxSize = FillModifier(Modifier.fillMaxSize())
    /**
     * The fraction scales the incoming maximum constraints: 0.5f against a 400 px maximum gives
     * 200 px in each direction.
     */
    @JvmStatic fun fillSize(m: Modifier, fraction: Float) = UiModifier.of(m.fillMaxSize(fraction))
    @JvmStatic fun fillWidth(m: Modifier, fraction: Float) = UiModifier.of(m.fillMaxWidth(fraction))
    /**
     * JvmName keeps these names fixed for the Java callers.
     */
    @JvmStatic @JvmName("height") fun height(m: Modifier, height: Dp) = UiModifier.of(m.height(height))
    @JvmStatic @JvmName("size") fun size(m: Modifier, width: Dp, height: Dp) = UiModifier.of(m.size(width, height))
    @JvmStatic @JvmName("widthIn") fun widthIn(m: Modifier, min: Dp, max: Dp) = UiModifier.of(m.widthIn(min, max))
}

object Padding {
    /**
     * The horizontal value goes on both start and end and the vertical value on both top and
     * bottom: (8.dp, 4.dp) adds 16 dp of width and 8 dp of height.
     */
    @JvmStatic @JvmName("padding") fun padding(m: Modifier, horizontal: Dp, vertical: Dp) = UiModifier.of(m.padding(horizontal, vertical))
    /** padding(horizontal, vertical) whose defaulted sides (by [defaults]) are 0. */
    @JvmStatic @JvmName("paddingWithDefaults")
    fun paddingWithDefaults(m: Modifier, horizontal: Dp, vertical: Dp, defaults: Int) = UiModifier.of(m.padding(horizontal, vertical))
    /**
     * Each of the four sides gets its own value, in start, top, end, bottom order; start and end
     * follow the layout direction.
     */
    @JvmStatic @JvmName("paddingSides")
    fun paddingSides(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, defaults: Int) = UiModifier.of(m.padding(start, top, end, bottom))
}

/**
 * Delegation wrappers: each forwards align to the Compose alignment it was built with, so Java can
 * hold them as open types.
 */
open class BoxAlignment(a: Alignment) : Alignment by a
open class HorizontalAlignment(a: Alignment.Horizontal) : Alignment.Horizontal by a
open class VerticalAlignment(a: Alignment.Vertical) : Alignment.Vertical by a

/**
 * defaultAlignment and boxAlignment are separate instances of the same top-start alignment, and
 * LayoutPolicy-style equality is not defined on BoxAlignment, so they compare by identity.
 */
object Alignments {
    @JvmField val defaultAlignment = BoxAlignment(Alignment.TopStart)
    @JvmField val TOP_START = BoxAlignment(Alignment.TopStart)
    @JvmField val TOP_CENTER = BoxAlignment(Alignment.TopCenter)
    @JvmField val CENTER = BoxAlignment(Alignment.Center)
    @JvmField val START = HorizontalAlign(Alignment.Start)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlign(Alignment.CenterHorizontally)
    @JvmField val TOP = VerticalAlign(Alignment.Top)
    @JvmField val CENTER_VERTICALLY = VerticalAlign(Alignment.CenterVertically)
    @JvmField val boxAlignment = BoxAlignment(Alignment.TopStart)
    /**
     * Top-centre: the child is centred across the width and pinned to the top.
     */
    @JvmField val glowAlignment = BoxAlignment(Alignment.TopCenter)
    @JvmField val centerX = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val startX = HorizontalAlignment(Alignment.Start)
    @JvmField val rowAlignment = VerticalAlignment(Alignment.Top)
    @JvmField val errorRowAlignment = VerticalAlignment(Alignment.CenterVertically)
    /**
     * Bottom-end puts the child in the corner opposite the origin, which is bottom-right in
     * left-to-right layouts.
     */
    @JvmField val cornerAlignment = BoxAlignment(Alignment.BottomEnd)
}

/** The alignment of a spaced arrangement: 0 start, 1 end, 2 centre. */
open class ArrangementAlignment(private val which: Int) {
    /**
     * Start for 0 and End for 1; any other value, not only 2, falls back to centre, so for example
     * -1 or 5 also centre.
     */
    fun horizontal(): Alignment.Horizontal = when (which) {
        0 -> Alignment.Start
        1 -> Alignment.End
        else -> Alignment.CenterHorizontally
    }

    /**
     * The same code mapping on the vertical axis: 0 top, 1 bottom, anything else centre.
     */
    fun vertical(): Alignment.Vertical = when (which) {
        0 -> Alignment.Top
        1 -> Alignment.Bottom
        else -> Alignment.CenterVertically
    }
}

/** Arrangement.spacedBy(space, alignment), along a row or a column. */
open class SpacedArrangement private constructor(private val h: Arrangement.Horizontal, v: Arrangement.Vertical) :
    Arrangement.HorizontalOrVertical, Arrangement.Horizontal by h, Arrangement.Vertical by v {
    /**
     * Builds one spacedBy arrangement per axis from the same space, read as dp: space 8f with
     * ArrangementAlignment(2) puts 8.dp between children and centres the group, whether it is used
     * in a row or a column.
     */
    constructor(space: Float, alignment: ArrangementAlignment) :
        this(Arrangement.spacedBy(Dp(space), alignment.horizontal()), Arrangement.spacedBy(Dp(space), alignment.vertical()))

    /**
     * Both delegates declare spacing, so it has to be overridden; the horizontal one is used, and
     * it equals the vertical one because both came from the same space.
     */
    override val spacing: Dp get() = h.spacing
}

/** A measure policy as the Java screens hold it. */
open class LayoutPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * Compares the wrapped policies, so wrappers around the same policy are equal.
     */
    override fun equals(other: Any?) = other is LayoutPolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
/**
 * ColumnPolicy and RowPolicy add nothing but a type Java can tell apart.
 */
open class ColumnPolicy(p: MeasurePolicy) : LayoutPolicy(p)
open class RowPolicy(p: MeasurePolicy) : LayoutPolicy(p)

object Spacers {
    /**
     * Emits a Spacer through the composer; the Spacer's size comes only from the modifier.
     */
    @JvmStatic fun spacer(c: RuntimeComposer, modifier: Modifier) = c.emit { Spacer(modifier) }
}

/** Composer.currentCompositionLocalMap as the Java screens hold it. */
open class LocalsMap(@JvmField val map: CompositionLocalMap) {
    /**
     * Equality by the wrapped map, so two wrappers of the same map are equal.
     */
    override fun equals(other: Any?) = other is LocalsMap && other.map == map
    override fun hashCode() = map.hashCode()
}

/** Updater<ComposeUiNode>: set, set of the key hash, reconcile. */
object NodeUpdater {
    /**
     * Same as setKey under a second name.
     */
    @JvmStatic fun setKeyHash(c: RuntimeComposer, keyHash: Int, setter: NodeSetter) = setKey(c, keyHash, setter)
    /**
     * Same as run under a second name.
     */
    @JvmStatic fun reconcile(c: RuntimeComposer, action: NodeAction) = run(c, action)
    /**
     * Updater.set runs the setter when the node is first inserted and afterwards only when value
     * differs from the value stored before; the setter gets the node as receiver and value as its
     * argument.
     */
    @JvmStatic fun set(c: RuntimeComposer, setter: NodeSetter, value: Any?) =
        Updater<Any>(c).set(value) { setter.apply.invoke(this, it) }

    /**
     * The key hash is stored through Updater.set, so the setter runs again only when the hash
     * changes from one composition to the next.
     */
    @JvmStatic fun setKey(c: RuntimeComposer, keyHash: Int, setter: NodeSetter) =
        Updater<Any>(c).set(keyHash) { setter.apply.invoke(this, it) }

    /**
     * Unlike set, reconcile compares no value: the action is queued against the node whenever this
     * call runs.
     */
    @JvmStatic fun run(c: RuntimeComposer, action: NodeAction) =
        Updater<Any>(c).reconcile { action.apply.invoke(this) }
}

object Modifiers {
    /**
     * Composer.materialize expands composed modifiers against this composition, so the returned
     * chain holds only plain elements.
     */
    @JvmStatic fun materialize(c: RuntimeComposer, m: Modifier) = UiModifier.of(c.materialize(m))
    @JvmStatic fun backgroundBrush(m: Modifier, brush: Brush) = UiModifier.of(m.background(brush))
    @JvmStatic @JvmName("background") fun background(m: Modifier, color: Color, shape: Shape) = UiModifier.of(m.background(color, shape))
    /** Image(painter, description, modifier, alignment, contentScale, alpha). */
    @JvmStatic fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier?, alignment: Alignment?,
        scale: androidx.compose.ui.layout.ContentScale?, alpha: Float, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        // A null modifier, alignment or scale falls back to Modifier, Center and Fit. Bit 32 of
        // defaults means alpha was left out: with defaults = 32 the image draws at alpha 1f
        // whatever alpha holds.
        androidx.compose.foundation.Image(painter, description, modifier ?: Modifier, alignment ?: Alignment.Center,
            scale ?: androidx.compose.ui.layout.ContentScale.Fit, if (defaults and 32 != 0) 1f else alpha)
    }
    /**
     * A null interactionSource is passed on as null to focusable.
     */
    @JvmStatic fun focusable(m: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?) =
        UiModifier.of(m.focusable(enabled, interactionSource))
}

object FocusModifiers {
    /**
     * The FocusState is handed to the callback each time this node's focus state changes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun onFocusChanged(m: Modifier, onChanged: Callback1) =
        UiModifier.of(m.onFocusChanged { onChanged.invoke(it) })
}

object Clipping {
    /**
     * Content drawn outside the shape is cut off, and this includes any background added after the
     * clip in the chain.
     */
    @JvmStatic fun clip(m: Modifier, shape: Shape) = UiModifier.of(m.clip(shape))
}

object Borders {
    /**
     * The border is drawn inside the bounds, following the outline of the shape.
     */
    @JvmStatic @JvmName("border") fun border(m: Modifier, width: Dp, color: Color, shape: Shape) = UiModifier.of(m.border(width, color, shape))
}

/**
 * Delegation wrappers, so that a shape created here keeps Compose's outline while Java holds an
 * open type.
 */
open class RoundedShape(s: Shape) : Shape by s
open class RectShape(s: Shape) : Shape by s

object Shapes {
    /**
     * All four corners get the same radius, given in dp.
     */
    @JvmStatic @JvmName("rounded") fun rounded(radius: Dp) = RoundedShape(RoundedCornerShape(radius))
    /** The pill shape (50 % corners). */
    @JvmStatic fun roundedShape() = RoundedShape(RoundedCornerShape(50))
    @JvmStatic @JvmName("roundedBy") fun roundedBy(radius: Dp) = CornerRadius(RoundedCornerShape(radius))
}

object ModifierUtils {
    /** Brush.verticalGradient(colors, endY = [endY] unless defaulted by [defaults]). */
    @JvmStatic fun gradient(colors: List<*>, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(colors.map { Color((it as ComposeColor).value.toULong()) }, endY = if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY)
}

object ComposerDefaults {
    /** Composer.Empty, what rememberedValue() gives for an empty slot. */
    @JvmField val empty: Any = RuntimeComposer.Empty
}

/** A colour as a Java object (Color(value)). */
open class ComposeColor(@JvmField val value: Long) {
    companion object {
        /**
         * White's Color bits, for use as a Long colour.
         */
        @JvmField val foreground = Color.White.value.toLong()
        /**
         * Turns the Long back into a Color, replaces only the alpha and packs it again; for
         * example, alpha 0.5f on opaque white gives half-transparent white in the same colour
         * space.
         */
        @JvmStatic fun withAlpha(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

object DelayUtils {
    /** Color(x, y, z, alpha, colorSpace) packed (ColorSpace.xyzaToColor's default). */
    @JvmStatic fun c(x: Float, y: Float, z: Float, alpha: Float, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        androidx.compose.ui.graphics.Color(x, y, z, alpha, colorSpace).value.toLong()
    /**
     * Suspends the caller's coroutine for ms milliseconds without blocking its thread.
     */
    suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)
    /**
     * Both rectangle and shape refer to this one instance.
     */
    @JvmField val rectangle = RectShape(RectangleShape)
    /**
     * Color(Int) reads the Int as ARGB in sRGB; the result is Color's packed value, not the ARGB
     * Int.
     */
    @JvmStatic fun colorOf(argb: Int) = Color(argb).value.toLong()
    /**
     * toInt keeps only the low 32 bits: 0xFFFF0000L becomes opaque red, and any higher bits are
     * dropped.
     */
    @JvmStatic fun argb(argb: Long) = Color(argb.toInt()).value.toLong()
    @JvmStatic fun colorFromLong(argb: Long) = argb(argb)
    @JvmStatic fun color(argb: Long) = argb(argb)
    @JvmStatic fun colorFromInt(argb: Int) = colorOf(argb)
    @JvmField val shape = rectangle
    /**
     * The callback receives the new IntSize whenever the measured size of this node changes.
     */
    @JvmStatic fun onSizeChanged(m: Modifier, block: Callback1) = UiModifier.of(m.onSizeChanged { block.invoke(it) })
    /** Modifier.graphicsLayer(block). */
    @JvmStatic fun drawWith(m: Modifier, block: Callback1) = UiModifier.of(m.graphicsLayer { block.invoke(this) })
    @JvmStatic @JvmName("button")
    fun button(
        onClick: Callback0, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonPalette,
        elevation: Any?, border: Any?, contentPadding: Any?, content: Any,
        c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        // The click lambda calls onClick.invoke each time, and the palette's colors are passed
        // through as the Button's colours.
        androidx.compose.material3.Button({ onClick.invoke() }, modifier, enabled, shape, colors.colors, content = content.asComposable())
    }
}

object PackUtils {
    /**
     * Each call creates a new MutableValue.
     */
    @JvmStatic fun mutableValueOf(value: Any?) = MutableValue(value)
    /** SavedStateReader.getSavedState(key). */
    @JvmStatic fun readBundle(key: String, bundle: android.os.Bundle): android.os.Bundle = requireNotNull(bundle.getBundle(key))
    @JvmStatic fun createState(value: Any?) = MutableStateValue(value)
    /** TextRange's packing: start in the high 32 bits, end in the low 32 bits. */
    @JvmStatic fun pack(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    /**
     * Ambient and spot colours are passed by name, so their order in the parameter list does not
     * matter.
     */
    @JvmStatic @JvmName("shadow")
    fun shadow(m: Modifier, elevation: Dp, shape: Shape, ambient: Color, spot: Color, defaults: Int) =
        UiModifier.of(m.shadow(elevation, shape, ambientColor = ambient, spotColor = spot))
}


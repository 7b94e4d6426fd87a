/*
 * Gives the live TV screens short-named classes and objects, each forwarding to Compose,
 * material3, Coil, activity, lifecycle, Media3 or Gson, and building on LayoutAliases' wrappers.
 * Modifiers go through mod, which keeps any su1 as it is (every UiModifier is one) and wraps
 * anything else in a LiveModifier, so chaining with su1.e always continues. Colours travel as Long
 * Color bits, turned back by col and bits; text sizes travel as Longs packed by r81. Composables
 * run inside the composer's emit or call blocks, and read-only states are wrapped as StateView.
 * Some objects hold icon caches as mutable fields, filled on first use.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST", "unused")

package unnamed

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass
import androidx.compose.runtime.Composer as RuntimeComposer

// Short names of the live TV screens (ChannelScreensKt), joined to Compose, Coil and lifecycle: each
// member hands on to the library call named on it (see ComposerBridge).

internal fun col(v: Long) = Color(v.toULong())
/**
 * The inverse of col: col(x.bits()) gives back x, because both only reinterpret the same 64 bits.
 */
internal fun Color.bits() = value.toLong()
/**
 * A null modifier becomes the empty Modifier, so callers never have to pass one.
 */
fun mod(m: Modifier?): su1 = m as? su1 ?: LiveModifier(m ?: Modifier)

// ---- Modifier ----

/** Modifier (the companion, the empty modifier). */
class pu1 private constructor() : BaseModifier() {
    // One shared empty modifier, reached through a.
    companion object { @JvmField val a = pu1() }
}

/** Modifier as the short-named screens hold it (UiModifier implements it); e is Modifier.then. */
interface su1 : Modifier {
    /**
     * Appends other after this chain and rewraps, so a result of Modifier.then is again an su1.
     */
    fun e(other: Modifier): su1 = mod(then(other))
    companion object {
        // Goes through UiModifier.of, so an existing UiModifier is not wrapped again.
        @JvmStatic fun wrap(m: Modifier): su1 = UiModifier.of(m)
    }
}
/**
 * Adds su1's chaining to UiModifier; mod creates one for every modifier that is not already an
 * su1.
 */
open class LiveModifier(m: Modifier) : UiModifier(m), su1
/** A size element (fillMaxSize). */
class ap0(m: Modifier) : LiveModifier(m)
/** RowScope/ColumnScope.weight(weight, fill): the layout's weight element. */
class if1(weight: Float, fill: Boolean) : LiveModifier(LibraryInternals.weight(weight, fill))

object my2 {
    /**
     * The field c and the method c(m) live side by side: Java tells them apart by the call form.
     */
    @JvmField val c = ap0(Modifier.fillMaxSize())
    @JvmStatic fun c(m: Modifier) = mod(m.fillMaxHeight())
    @JvmStatic fun d(m: Modifier) = mod(m.fillMaxSize())
    @JvmStatic fun e(m: Modifier, fraction: Float) = mod(m.fillMaxWidth(fraction))
    @JvmStatic fun f(m: Modifier) = mod(m.fillMaxWidth())
    /**
     * Floats are read as dp: g(m, 48f) sets the height to 48.dp.
     */
    @JvmStatic fun g(m: Modifier, height: Float) = mod(m.height(height.dp))
    @JvmStatic fun k(m: Modifier, size: Float) = mod(m.size(size.dp))
    @JvmStatic fun n(m: Modifier, width: Float) = mod(m.width(width.dp))
    /**
     * Both bounds are dp; a max below min leaves the layout to apply Compose's own rules.
     */
    @JvmStatic fun o(m: Modifier, min: Float, max: Float) = mod(m.widthIn(min.dp, max.dp))
    /** heightIn(min, max); bit 1 of [defaults] leaves min unspecified. */
    @JvmStatic fun i(m: Modifier, min: Float, max: Float, defaults: Int) =
        mod(m.heightIn(if (defaults and 1 != 0) Dp.Unspecified else Dp(min), Dp(max)))
}

/** RowScope.weight(weight, fill = true). */
object tp2 {
    /**
     * fill = true makes the child take up its whole weighted share even if it measures smaller.
     */
    @JvmStatic fun a(m: Modifier, weight: Float) = mod(m.then(LibraryInternals.weight(weight, true)))
}

/** BoxScope (BoxScopeInstance); b: Modifier.matchParentSize(). */
class gn private constructor() {
    /**
     * Aligns this child inside its Box; the alignment applies only to this child and overrides the
     * Box's own.
     */
    fun a(m: Modifier, alignment: Alignment) = mod(LibraryInternals.boxAlign(m, alignment))
    /**
     * Starts from the empty Modifier, so the result holds only the match-parent-size element, to
     * be chained with e.
     */
    fun b(): su1 = BoxContentScope.INSTANCE.matchParentSize(Modifier)
    companion object { @JvmField val a = gn() }
}

/** RowScope (RowScopeInstance). */
class up2 private constructor() {
    /**
     * Always centres the child vertically in its row.
     */
    fun b(m: Modifier) = mod(LibraryInternals.rowAlign(m, Alignment.CenterVertically))
    /**
     * weight sets the child's share of the space left after unweighted children: weights 1 and 2
     * split 300 px into 100 and 200.
     */
    fun c(m: Modifier, weight: Float, fill: Boolean) = mod(m.then(LibraryInternals.weight(weight, fill)))
    companion object { @JvmField val a = up2() }
}

/** clip; a: the search field's leading icon. */
object ro3 {
    /**
     * Applies the shape as a clip to the rest of the chain.
     */
    @JvmStatic fun v(m: Modifier, shape: Shape) = mod(m.clip(shape))
    /**
     * A composable that shows a single character as Text.
     */
    @JvmField val a: @Composable () -> Unit = { Text("\u2315") }
    /** A title's detail page (DetailScreen), restarted by MediaItemContentLambda: [onPlay] plays, [onBack] closes. */
    @JvmStatic fun j(item: com.galvevan.tv.data.MediaItem, items: List<*>, position: Long, onPlay: Callback1, onBack: Callback0, other: Callback0, c: RuntimeComposer, changed: Int) =
        c.emit { DetailScreen(item, { onBack.invoke() }, { onPlay.invoke(it) }) }
}


/** focusRequester, focusProperties, onFocusChanged, onKeyEvent, clickable. */
object om {
    @JvmStatic fun G(c: RuntimeComposer) = ComposerBridge.wrap(c).T
    /**
     * The FocusState goes to the callback on every change of focus in this node or its children.
     */
    @JvmStatic fun T(m: Modifier, onChanged: Callback1) = mod(m.onFocusChanged { onChanged.invoke(it) })
    /**
     * The callback's result must be a Boolean, otherwise the cast throws; true consumes the key
     * event, so it is not passed on further up the tree.
     */
    @JvmStatic fun V(m: Modifier, onKey: Callback1) = mod(m.onKeyEvent { onKey.invoke(it) as Boolean })
    /**
     * The preview handler sees a key event before the focused child does, so returning true here
     * keeps the child from seeing it at all.
     */
    @JvmStatic fun U(m: Modifier, onKey: Callback1) = mod(m.onPreviewKeyEvent { onKey.invoke(it) as Boolean })
    /**
     * label becomes the accessibility label of the click action; each click calls onClick.invoke.
     */
    @JvmStatic fun u(m: Modifier, enabled: Boolean, label: String?, onClick: Callback0, defaults: Int) =
        mod(m.clickable(onClickLabel = label) { onClick.invoke() })
}

// ---- shapes, colours, text ----

class lp2(s: Shape) : RoundedShape(s)
/**
 * Always wraps RectangleShape.
 */
class t21 : RectShape(RectangleShape)

/** RoundedCornerShape. */
object mp2 {
    /**
     * Every corner has the same radius in dp.
     */
    @JvmStatic fun b(radius: Float) = lp2(RoundedCornerShape(radius.dp))
    /**
     * CircleShape, whose corners are 50 % of the size, so a square becomes a circle and a wider
     * box becomes a pill.
     */
    @JvmField val a = lp2(androidx.compose.foundation.shape.CircleShape)
}

/** A colour as a Java object; the companion holds Color's constants and copy(alpha). */
class tv(value: Long) : ComposeColor(value) {
    companion object {
        @JvmStatic fun a(color: Long) = tv(color)
        /**
         * b, d, g and h hold the Color bits of black, white, transparent and Unspecified.
         */
        @JvmField val b = Color.Black.bits()
        @JvmField val d = Color.White.bits()
        @JvmField val g = Color.Transparent.bits()
        @JvmField val h = Color.Unspecified.bits()
        /**
         * Keeps the colour and its colour space and changes only the alpha.
         */
        @JvmStatic fun c(alpha: Float, color: Long) = col(color).copy(alpha = alpha).bits()
    }
}

/** Color(argb) and RectangleShape. */
object sc1 {
    /**
     * Only the low 32 bits are read as ARGB; a Long from 0xFF000000L up to 0xFFFFFFFFL keeps its
     * full alpha byte.
     */
    @JvmStatic fun e(argb: Long) = Color(argb.toInt()).bits()
    /**
     * The Int is read directly as ARGB in sRGB.
     */
    @JvmStatic fun d(argb: Int) = Color(argb).bits()
    /**
     * The same RectangleShape through t21.
     */
    @JvmField val q = t21()
    /** Button(onClick, modifier, enabled, shape, colors, ..., content); [defaults] marks defaulted arguments. */
    @JvmStatic fun a(
        onClick: Callback0, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonPalette?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        // Bit 4 of defaults means enabled was left out, and the Button is then enabled: defaults =
        // 4 with enabled = false still gives an enabled button. A null modifier, shape or palette
        // falls back to the empty Modifier and to ButtonDefaults.
        androidx.compose.material3.Button({ onClick.invoke() }, modifier ?: Modifier, enabled || defaults and 4 != 0,
            shape ?: androidx.compose.material3.ButtonDefaults.shape, colors?.colors ?: androidx.compose.material3.ButtonDefaults.buttonColors(),
            content = content.asComposable())
    }
    /** OutlinedButton(onClick, modifier, enabled, ..., content). */
    @JvmStatic fun i(
        onClick: Callback0, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonPalette?, elevation: Any?,
        border: Any?, content: Any, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        // The same rule for enabled: bit 4 in defaults turns the button on whatever enabled holds.
        androidx.compose.material3.OutlinedButton({ onClick.invoke() }, modifier ?: Modifier, enabled || defaults and 4 != 0, content = content.asComposable())
    }
}

/** The app's accent colour. */
object AppAccent {
    /**
     * Accent's Color bits, read once when the object is first loaded.
     */
    @JvmField val a = Accent.bits()
    /**
     * Returns the same stored bits as a.
     */
    @JvmStatic fun b() = a
}

/** A colour stop (fraction to colour). */
class v52(@JvmField val first: Float, @JvmField val second: tv)

/** Composer.Empty as the short-named screens compare it (dz.Q gives xy.a for an empty slot); Brush gradients. */
open class o7 {
    /**
     * The gradients take the first and second of each stop as a fraction and a colour; stop
     * fractions run from 0 at the start to 1 at the end.
     */
    companion object {
        /** verticalGradient of colour stops. */
        @JvmStatic fun t(stops: Array<v52>): Brush = Brush.verticalGradient(*stops.map { it.first to col(it.second.value) }.toTypedArray())
        /** horizontalGradient(colors, endX). */
        @JvmStatic fun s(colors: List<*>, endX: Float): Brush = Brush.horizontalGradient(colorsOf(colors), endX = endX)
        /** verticalGradient(colors, startY). */
        @JvmStatic fun x(colors: List<*>, startY: Float, defaults: Int): Brush = Brush.verticalGradient(colorsOf(colors), startY = startY)
    }
}
/**
 * One shared o7 instance.
 */
object xy { @JvmField val a = o7() }

/** Brush.linearGradient(colors, stops, start, end) with packed offsets. */
class pk1(colors: List<*>, stops: List<*>?, start: Long, end: Long) {
    /**
     * Each colour must be a ComposeColor. The gradient runs from Offset.Zero to Offset.Infinite,
     * which Compose resolves to the far corner of the area being drawn.
     */
    @JvmField val brush: Brush = Brush.linearGradient(colors.map { col((it as ComposeColor).value) }, Offset.Zero, Offset.Infinite)
}

/** TextUnit sp. */
object r81 {
    /**
     * Bit 32 (SP) marks sp units and the low 32 bits hold the float's raw bits: q(14) gives
     * 0x1_41600000. unpack reads only the low 32 bits back as a float and turns a zero Long into
     * TextUnit.Unspecified.
     */
    @JvmStatic fun q(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
    /** The replay icon, built once. */
    @JvmField var b: c61? = null
    /**
     * The one bit above the float's 32 bits.
     */
    private const val SP = 0x1_0000_0000L
    /** The TextUnit of a packed value (0 for Unspecified). */
    fun unpack(v: Long): TextUnit = if (v == 0L) TextUnit.Unspecified else Float.fromBits(v.toInt()).sp
}

class pt0(w: FontWeight) {
    @JvmField val weight = w
    /**
     * Five shared weights, from Normal up to ExtraBold; weight holds the FontWeight that Text
     * receives.
     */
    companion object {
        @JvmField val k = pt0(FontWeight.Normal)
        @JvmField val m = pt0(FontWeight.Medium)
        @JvmField val n = pt0(FontWeight.SemiBold)
        @JvmField val bold = pt0(FontWeight.Bold)
        @JvmField val extraBold = pt0(FontWeight.ExtraBold)
    }
}

/** TextAlign.Center. */
object e73 {
    @JvmStatic fun a() = TextAlignment(3)
}

/** material3 Text (Texts.text); [style] is a ua3 or null. */
object ca3 {
    /**
     * Bit 4 of defaults means the colour was left out, and the text colour is then Unspecified.
     * Sizes, spacing and line height come packed by r81, so 0L means Unspecified and r81.q(14)
     * means 14.sp. A style that is not a ua3 is passed as null.
     */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, weight: pt0?, letterSpacing: Long, align: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: RuntimeComposer,
        changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(text, modifier, if (defaults and 4 != 0) Color.Unspecified else col(color), r81.unpack(fontSize),
        weight?.weight, r81.unpack(letterSpacing), align as TextAlignment?, r81.unpack(lineHeight), overflow, softWrap,
        maxLines, minLines, (style as? ua3)?.style, c, changed, changed1, defaults)
}

// ---- layout nodes ----

/** Composer.currentCompositionLocalMap. */
class h82(map: CompositionLocalMap) : LocalsMap(map)

/** ComposeUiNode.Constructor (ty.b). */
class wz(create: Function0<*>) : NodeFactory(create)
/**
 * lb and l5 wrap the setter and action lambdas that NodeUpdater applies to the node.
 */
class lb(apply: Function2<*, *, Unit>) : NodeSetter(apply)
class l5(apply: Function1<*, Unit>) : NodeAction(apply)

/** Updater.set, set of the key hash, reconcile; S: viewModel(). */
object pa1 {
    /**
     * O, B and K forward to NodeUpdater's set, setKey and run under short names.
     */
    @JvmStatic fun O(c: RuntimeComposer, setter: NodeSetter, value: Any?) = NodeUpdater.set(c, setter, value)
    @JvmStatic fun B(c: RuntimeComposer, hash: Int, setter: NodeSetter) = NodeUpdater.setKey(c, hash, setter)
    @JvmStatic fun K(c: RuntimeComposer, action: NodeAction) = NodeUpdater.run(c, action)
    /**
     * Forwards the owner's ViewModelStoreOwner and the extras, with no factory, to viewModel. The
     * result is cast to tk3, so the model class must implement tk3 or the cast throws.
     */
    @JvmStatic fun S(model: KClass<out ViewModel>, owner: yk3, key: String?, extras: x30, c: RuntimeComposer): tk3 =
        c.call { viewModel(model, owner.owner, key, null, extras.extras) } as tk3
}

/** Key hash, reconcile and modifier of a node; remember { FocusRequester() }; string concatenation. */
object qf2 {
    /** The JsonToken's name for a peek value (Gson's peek order). */
    @JvmStatic fun A(token: Int): String = com.google.gson.stream.JsonToken.values()[token - 1].name
    /** TextFormat.finish (its second name). */
    @JvmStatic fun k(sb: StringBuilder, value: Int, end: Char) = TextFormat.finish(sb, value, end)
    /** IllegalStateException(message). */
    @JvmStatic fun d(message: String) = IllegalStateException(message)
    /** Util.intToStringMaxRadix for five field keys (a class's static init). */
    @JvmStatic fun o(a: Int, b: Int, c: Int, d: Int, e: Int) { for (i in intArrayOf(a, b, c, d, e)) androidx.media3.common.util.Util.intToStringMaxRadix(i) }
    /**
     * Performs three node updates in this order: the key hash through ty.g, the action ty.h, then
     * the materialized modifier through ty.d.
     */
    @JvmStatic fun t(c: RuntimeComposer, hash: Int, c2: RuntimeComposer, c3: RuntimeComposer, materialized: Modifier) {
        NodeUpdater.setKey(c, hash, ty.g)
        NodeUpdater.run(c2, ty.h)
        NodeUpdater.set(c3, ty.d, materialized)
    }
    @JvmStatic fun q(hash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposeUtils.updateKeyHash(hash, c, setter, c2, action)
    /**
     * updateRememberedValue writes into the slot that rememberedValue read last, so the new
     * FocusHandle is kept across recompositions as long as that slot holds it.
     */
    @JvmStatic fun e(c: RuntimeComposer) = FocusHandle().also { c.updateRememberedValue(it) }
    /**
     * Plain concatenation, for example ("a", "b", "c") gives "abc".
     */
    @JvmStatic fun i(a: String, b: String, c: String) = a + b + c
    /**
     * The Int is appended in decimal: ("n=", 3) gives "n=3".
     */
    @JvmStatic fun g(a: String, b: Int) = a + b
    /**
     * Returns the builder itself, not a String, so the caller can keep appending.
     */
    @JvmStatic fun m(a: String, b: Int, c: String, d: Int, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
}

class fl(a: Alignment.Vertical) : VerticalAlignment(a)
class el(a: Alignment.Horizontal) : HorizontalAlignment(a)
/**
 * fl, el and gl add only short type names to the vertical, horizontal and box alignment wrappers.
 */
class gl(a: Alignment) : BoxAlignment(a)

/** Alignment's constants. */
object to {
    /**
     * t and u are vertical, w, x and y horizontal, and the rest two-dimensional box alignments.
     */
    @JvmField val t = fl(Alignment.Top)
    @JvmField val u = fl(Alignment.CenterVertically)
    @JvmField val w = el(Alignment.Start)
    @JvmField val x = el(Alignment.CenterHorizontally)
    @JvmField val k = gl(Alignment.TopStart)
    @JvmField val o = gl(Alignment.Center)
    @JvmField val r = gl(Alignment.BottomStart)
    @JvmField val n = gl(Alignment.CenterStart)
    @JvmField val s = gl(Alignment.BottomEnd)
    @JvmField val p = gl(Alignment.CenterEnd)
    /**
     * End follows the layout direction, so it is the right side in left-to-right layouts.
     */
    @JvmField val y = el(Alignment.End)
}

/**
 * bf and cf wrap horizontal and vertical arrangements by delegation.
 */
open class bf(a: Arrangement.Horizontal) : Arrangement.Horizontal by a
class cf(a: Arrangement.Vertical) : Arrangement.Vertical by a
/**
 * Space in dp between children; ne picks start, end or centre for the group.
 */
class ef(space: Float, alignment: ne) : SpacedArrangement(space, alignment)
/**
 * which follows ArrangementAlignment: 0 start, 1 end, any other value centre.
 */
class ne(which: Int) : ArrangementAlignment(which)

open class lw(p: androidx.compose.ui.layout.MeasurePolicy) : ColumnPolicy(p)
open class sp2(p: androidx.compose.ui.layout.MeasurePolicy) : RowPolicy(p)
/**
 * lw, sp2 and jq1 tag column, row and box policies.
 */
class jq1(p: androidx.compose.ui.layout.MeasurePolicy) : LayoutPolicy(p)

/** columnMeasurePolicy. */
object jw {
    /**
     * LibraryInternals passes 0 as the changed flags, so the changed argument here is not
     * forwarded.
     */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RuntimeComposer, changed: Int) =
        lw(LibraryInternals.columnPolicy(arrangement, alignment, c))
}


/** Box's measure policy (maybeCachedBoxMeasurePolicy); a: an empty Box. */
object um {
    /**
     * The same alignment and flag can give a cached policy, and LayoutPolicy's equality then
     * treats both wrappers as equal.
     */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean) = jq1(LibraryInternals.boxPolicy(alignment, propagateMinConstraints))
    /**
     * A Box with no children, so only the modifier decides what it shows.
     */
    @JvmStatic fun a(m: Modifier, c: RuntimeComposer, changed: Int) = c.emit { Box(m) }
}

/** Spacer, AsyncImage. */
object e91 {
    /**
     * Forwards to Spacers.spacer with the arguments in the other order.
     */
    @JvmStatic fun d(c: RuntimeComposer, m: Modifier) = Spacers.spacer(c, m)
    @JvmStatic fun a(model: Any?, description: String?, m: Modifier?, placeholder: Any?, scale: ContentScale, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { AsyncImage(model, description, m ?: Modifier, contentScale = scale) }
    /** Result's throwOnFailure. */
    @JvmStatic fun B(result: Any?) = LibraryInternals.throwOnFailure(result)
    /** The volume icon, built once. */
    @JvmField var d: c61? = null
}

/** A channel logo (SubcomposeAsyncImage, with [error] shown when it fails); v: the TV icon. */
object j91 {
    /** invalidateSemantics (internal to compose-ui). */
    @JvmStatic fun x(node: Any?): Unit = libraryPrivate("invalidateSemantics")
    /**
     * The error content goes first and AsyncImage second, so the image is drawn over it at the
     * Box's full size: when a load fails and nothing is drawn, the error content stays in view.
     */
    @JvmStatic fun g(model: Any?, description: String?, m: Modifier?, loading: Any?, error: Any?, success: Any?, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int) =
        c.emit {
            Box(m ?: Modifier) {
                // When error is null nothing is drawn beneath the image.
                error?.asComposable<@Composable () -> Unit>()?.invoke()
                AsyncImage(model, description, Modifier.matchParentSize())
            }
        }
    /**
     * Caches the TV icon after the first call to v.
     */
    private var tv: ImageVector? = null
    /**
     * Builds the vector only on the first call and reuses it after that, but each call wraps it in
     * a new c61. The path is a closed rectangle from (3, 5) to (21, 17) plus a line from (8, 20)
     * to (16, 20) in a 24 by 24 viewport.
     */
    @JvmStatic fun v(): c61 = c61(tv ?: ImageVector.Builder("Outlined.Tv", 24.dp, 24.dp, 24f, 24f)
        .addPath(PathBuilder().moveTo(3f, 5f).lineTo(21f, 5f).lineTo(21f, 17f).lineTo(3f, 17f).close()
            .moveTo(8f, 20f).lineTo(16f, 20f).nodes, fill = SolidColor(Color.White)).build().also { tv = it })
    /** SubcomposeAsyncImage(model, description, modifier, loading, error, alignment). */
    @JvmStatic fun g(
        model: Any?, description: String?, m: Modifier, loading: ay, error: ay, alignment: Alignment,
        c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = c.emit {
        // The loading and error arguments are turned into composables and drawn in place of the
        // image while it loads or when it fails.
        coil.compose.SubcomposeAsyncImage(model, description, m, loading = { loading.asComposable<@Composable () -> Unit>()() },
            error = { error.asComposable<@Composable () -> Unit>()() }, alignment = alignment)
    }
}

/** An ImageVector. */
class c61(@JvmField val vector: ImageVector)
/** A solid fill. */
class n03(color: Long) { @JvmField val brush = SolidColor(col(color)) }
/** A path's nodes (PathBuilder): r moveTo, q relativeLineTo... as the short names give them. */
class sy0(unused: Int) {
    /**
     * Collects the commands; a is reassigned after each one, so it always reflects every command
     * added so far.
     */
    private val p = PathBuilder()
    @JvmField var a: List<PathNode> = emptyList()
    /**
     * Absolute moveTo; it starts a new subpath at (x, y).
     */
    fun r(x: Float, y: Float) = p.moveTo(x, y).also { a = p.nodes }
    /**
     * A line relative to the current point: q(2f, 0f) from (3, 5) ends at (5, 5).
     */
    fun q(dx: Float, dy: Float) = p.lineToRelative(dx, dy).also { a = p.nodes }
    fun p(x: Float, y: Float) = p.lineTo(x, y).also { a = p.nodes }
    fun v(y: Float) = p.verticalLineTo(y).also { a = p.nodes }
    /**
     * Relative vertical line: the x stays the same and dy is added to y.
     */
    fun w(dy: Float) = p.verticalLineToRelative(dy).also { a = p.nodes }
    fun o(dx: Float) = p.horizontalLineToRelative(dx).also { a = p.nodes }
    fun n(x: Float) = p.horizontalLineTo(x).also { a = p.nodes }
    /**
     * Closes the subpath with a line back to its last moveTo point.
     */
    fun j() = p.close().also { a = p.nodes }
    /**
     * A cubic curve whose two control points and end point are all relative to the current point.
     */
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = p.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3).also { a = p.nodes }
    /**
     * A smooth cubic: its first control point is the previous curve's second control point
     * reflected through the current point.
     */
    fun s(x1: Float, y1: Float, x2: Float, y2: Float) = p.reflectiveCurveTo(x1, y1, x2, y2).also { a = p.nodes }
    fun t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = p.reflectiveCurveToRelative(dx1, dy1, dx2, dy2).also { a = p.nodes }
}
/** ImageVector.Builder; a: addPath(nodes, fill). */
class b61(name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blend: Int, autoMirror: Boolean, defaults: Int) {
    /**
     * Width and height are dp; vw and vh set the viewport that path coordinates are measured in.
     */
    private val builder = ImageVector.Builder(name, w.dp, h.dp, vw, vh)
    /**
     * Ends the builder with build and wraps the resulting vector.
     */
    fun b() = c61(builder.build())
    companion object {
        // Adds the nodes as one path to b's builder, filled with the n03's solid brush.
        @JvmStatic fun a(b: b61, nodes: List<PathNode>, fill: n03) { b.builder.addPath(nodes, fill = fill.brush) }
    }
}
/** Crossfade (g); the home icon, built once (p). */
object h6 {
    /** Illuminant.D50Xyz. */
    @JvmField val j: FloatArray = LibraryInternals.d50Xyz()
    /**
     * Caches the home icon once it has been built.
     */
    @JvmField var p: c61? = null
    /**
     * Crossfade fades between the old and the new content whenever target changes, with spec
     * timing the fade.
     */
    @JvmStatic fun g(target: Any?, m: Modifier, spec: androidx.compose.animation.core.FiniteAnimationSpec<Float>, label: String, content: ay, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { androidx.compose.animation.Crossfade(target, m, spec, label, content.asComposable()) }
}

/** Icon(imageVector, description, modifier, tint). */
object z41 {
    /**
     * The icon is drawn tinted with the colour that the Long tint decodes to.
     */
    @JvmStatic fun a(icon: c61, description: String?, m: Modifier, tint: Long, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { Icon(icon.vector, description, m, col(tint)) }
}

/** CircularProgressIndicator (a), LinearProgressIndicator (b). */
object lh2 {
    /**
     * Bit 4 of defaults gives the default 4.dp stroke, otherwise stroke is read as dp: defaults =
     * 4 gives 4.dp even when stroke is 2f.
     */
    @JvmStatic fun a(m: Modifier, color: Long, stroke: Float, track: Long, cap: Int, gap: Float, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { CircularProgressIndicator(m, col(color), if (defaults and 4 != 0) 4.dp else stroke.dp) }
    @JvmStatic fun b(
        progress: Callback0, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, stopIndicator: Any?,
        c: RuntimeComposer, changed: Int,
    ) = c.emit {
        // The progress lambda is read when the bar draws, and its result must be a Float between 0
        // and 1, or the cast throws.
        androidx.compose.material3.LinearProgressIndicator({ progress.invoke() as Float }, modifier ?: Modifier, col(color), col(trackColor))
    }
}

/** painterResource. */
object la1 {
    /**
     * Forwards the resource id and composer to Painters.painterResource.
     */
    @JvmStatic fun v(id: Int, c: RuntimeComposer) = Painters.painterResource(id, c)
}

/** LazyListState. */
class hi1(@JvmField val state: LazyListState)

/** rememberLazyListState. */
object ii1 {
    /**
     * remember keyed by s keeps the same hi1 wrapper while the remembered LazyListState stays the
     * same object.
     */
    @JvmStatic fun a(c: RuntimeComposer) = c.call { val s = rememberLazyListState(); androidx.compose.runtime.remember(s) { hi1(s) } }
}

/** PaddingValues. */
class p52(@JvmField val values: PaddingValues)

/** LazyColumn(modifier, state, contentPadding, content). */
object a91 {
    /** The play icon, built once. */
    @JvmField var a: c61? = null
    /**
     * The content callback gets the LazyListScope as its argument and adds the items through it.
     */
    @JvmStatic fun a(m: Modifier, state: hi1, padding: p52, reverse: Any?, arrangement: Any?, alignment: Any?, fling: Boolean, x: Any?, content: Callback1, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { LazyColumn(m, state.state, padding.values) { content.invoke(this) } }
}

/** Material3 outlined text field (value, onValueChange, modifier, isError, readOnly, ..., placeholder, leadingIcon, singleLine, shape, colors). */
object n91 {
    @JvmStatic fun b(
        value: String, onValueChange: Callback1, m: Modifier, isError: Boolean, readOnly: Boolean, style: Any?, label: Any?, placeholder: Any?,
        leading: Any?, trailing: Any?, prefix: Any?, suffix: Any?, supporting: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        shape: Shape, colors: h83, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = c.emit {
        // placeholder and leadingIcon are each turned into a composable only when they are not
        // null; every text change calls onValueChange with the new String.
        OutlinedTextField(value, { onValueChange.invoke(it) }, m, readOnly = readOnly, placeholder = placeholder?.asComposable<@Composable () -> Unit>(),
            leadingIcon = leading?.asComposable<@Composable () -> Unit>(), isError = isError, singleLine = singleLine, shape = shape, colors = colors.colors)
    }
    /** updateChangedFlags(flags). */
    @JvmStatic fun M(flags: Int) = LibraryInternals.updateChangedFlags(flags)
    /** The context's MonotonicFrameClock. */
    @JvmStatic fun z(context: kotlin.coroutines.CoroutineContext) = frameClockOf(context)
}

/** TextFieldColors. */
class h83(@JvmField val colors: androidx.compose.material3.TextFieldColors)

/** OutlinedTextFieldDefaults.colors(text, containers, cursor, borders). */
object wt1 {
    /** DataStore's serializer readFrom (its serializer is the store's own). */
    @JvmStatic fun n(input: Any?): Any = libraryPrivate("the store's serializer")
    /**
     * Each colour comes as Long bits and is decoded by col before being passed by name.
     */
    @JvmStatic fun f(focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, disabledContainer: Long, cursor: Long,
                     focusedBorder: Long, unfocusedBorder: Long, a: Long, b: Long, d: Long, c: RuntimeComposer, changed: Int) = h83(c.call {
        OutlinedTextFieldDefaults.colors(focusedTextColor = col(focusedText), unfocusedTextColor = col(unfocusedText),
            focusedContainerColor = col(focusedContainer), unfocusedContainerColor = col(unfocusedContainer), cursorColor = col(cursor),
            focusedBorderColor = col(focusedBorder), unfocusedBorderColor = col(unfocusedBorder))
    })
}

/** FocusManager as the short-named screens hold it. */
class j03(manager: androidx.compose.ui.focus.FocusManager) : androidx.compose.ui.focus.FocusManager by manager

/** LocalFocusManager (as j03). */
object xz {
    /**
     * The default is computed each time it is read, so it wraps whichever focus manager
     * LocalFocusManager holds at that point in the tree.
     */
    @JvmField val p = androidx.compose.runtime.compositionLocalWithComputedDefaultOf { j03(LocalFocusManager.currentValue) }
}

// ---- state, effects ----

/** State. */
interface l23 : State<Any?>
/** MutableState. */
interface wx1 : l23, MutableState<Any?>

/** A read-only State (collectAsState, animate*AsState) as the screens hold it. */
class StateView(private val s: State<Any?>) : wx1 {
    /**
     * Reads go straight to the wrapped State, so they track it as it changes; any write throws
     * UnsupportedOperationException.
     */
    override var value: Any?
        get() = s.value
        set(_) = throw UnsupportedOperationException("read-only state")
    /**
     * Lets Kotlin destructure the view; the setter that component2 returns throws when called,
     * because it writes value.
     */
    override fun component1() = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** mutableStateOf, collectAsState. */
object y71 {
    /** The pause icon, built once. */
    @JvmField var b: c61? = null
    /**
     * A new MutableValue each call; the caller has to remember it itself.
     */
    @JvmStatic fun H(value: Any?) = MutableValue(value)
    /**
     * collectAsState starts from the flow's current value; remember keyed by s keeps one StateView
     * per State object.
     */
    @JvmStatic fun o(flow: StateFlow<*>, c: RuntimeComposer): wx1 =
        c.call { val s = flow.collectAsState(); androidx.compose.runtime.remember(s) { StateView(s) } }
}

/** LaunchedEffect (j, k, l), DisposableEffect (d), AndroidView (b). */
object v22 {
    /**
     * The block must be a suspend lambda on CoroutineScope. LaunchedEffect cancels the running
     * block and starts it again each time key changes.
     */
    @JvmStatic fun j(c: RuntimeComposer, block: Callback2, key: Any?) = c.emit { LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    @JvmStatic fun k(k1: Any?, k2: Any?, block: Callback2, c: RuntimeComposer) = c.emit { LaunchedEffect(k1, k2, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    @JvmStatic fun l(k1: Any?, k2: Any?, k3: Any?, block: Callback2, c: RuntimeComposer) = c.emit { LaunchedEffect(k1, k2, k3, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    /**
     * The effect must return a DisposableEffectResult, usually from onDispose, or the cast throws;
     * it runs again after the old one is disposed when key changes.
     */
    @JvmStatic fun d(key: Any?, effect: Callback1, c: RuntimeComposer) = c.emit { DisposableEffect(key) { effect.invoke(this) as DisposableEffectResult } }
    /**
     * AndroidView creates the View through factory once, and runs update after that and again on
     * recompositions that change what update reads.
     */
    @JvmStatic fun b(factory: Callback1, m: Modifier, update: Callback1, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { AndroidView({ factory.invoke(it) as View }, m, { update.invoke(it); Unit }) }
    /** rememberCoroutineScope()'s scope, which the caller remembers itself. */
    @JvmStatic fun u(c: RuntimeComposer) = q30(LibraryInternals.compositionScope(c))
    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content). */
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @JvmStatic fun f(m: su1, h: df, v: ff, align: fl, maxItems: Int, maxLines: Int, content: ay, c: RuntimeComposer, changed: Int) =
        c.emit { androidx.compose.foundation.layout.FlowRow(m, h, v, align, maxItems, maxLines, content.asComposable()) }
}
/** Arrangement.Horizontal and Arrangement.Vertical. */
interface df : Arrangement.Horizontal
/**
 * df and ff let the short-named screens hold arrangements as their own types.
 */
interface ff : Arrangement.Vertical
/** Arrangement.spacedBy(space) (its alignment lambda, Top here, is spacedBy's default). */
class LabelStyle(space: Float, alignment: Any?) : ff, Arrangement.Vertical by Arrangement.spacedBy(space.dp)

/** animateFloatAsState. */
object ub {
    /**
     * The animated State is wrapped once per State object, so the screen reads it through l23.
     */
    @JvmStatic fun b(target: Float, spec: AnimationSpec<Float>, label: String, c: RuntimeComposer, changed: Int): l23 =
        c.call { val s = animateFloatAsState(target, spec, label = label); androidx.compose.runtime.remember(s) { StateView(s as State<Any?>) } }
}

/** spring(); BackHandler. */
object xj {
    /** The closed-caption icon, built once. */
    @JvmField var I: c61? = null
    /** BoxWithConstraints(modifier, alignment, propagateMinConstraints, content). */
    @JvmStatic fun b(m: Modifier, alignment: Alignment?, propagate: Boolean, content: ay, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { androidx.compose.foundation.layout.BoxWithConstraints(m, alignment ?: Alignment.TopStart, propagate, content.asComposable()) }
    @JvmStatic fun M(damping: Float, stiffness: Float, threshold: Any?, defaults: Int): AnimationSpec<Float> = spring()
    /**
     * Bit 1 of defaults means enabled was left out, so the handler is on: back presses then call
     * onBack.
     */
    @JvmStatic fun a(enabled: Boolean, onBack: Callback0, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { BackHandler(defaults and 1 != 0 || enabled) { onBack.invoke() } }
    /** tween(duration, delay, easing); bits 2 and 4 of defaults leave delay and easing at their defaults. */
    @JvmStatic fun Q(duration: Int, delay: Int, easing: androidx.compose.animation.core.Easing?, defaults: Int): androidx.compose.animation.core.FiniteAnimationSpec<Float> =
        androidx.compose.animation.core.tween(duration, if (defaults and 2 != 0) 0 else delay,
            if (defaults and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing)
}


// ---- view model ----

/** ViewModelStoreOwner, HasDefaultViewModelProviderFactory, its creation extras. */
interface oy0
/**
 * tx gives the creation extras as an x30.
 */
interface tx { fun c(): x30 }
class yk3(@JvmField val owner: ViewModelStoreOwner) : ViewModelStoreOwner by owner, oy0, tx {
    /**
     * Owners that supply a default factory give their own creation extras; any other owner gets
     * CreationExtras.Empty.
     */
    override fun c() = x30((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
/** ViewModel (jb implements it). */
interface tk3
/** CreationExtras. */
class x30(@JvmField val extras: CreationExtras)
/**
 * Shared empty extras.
 */
object w30 { @JvmField val b = x30(CreationExtras.Empty) }
/** LocalViewModelStoreOwner.current. */
object nn1 {
    /**
     * Gives null when no ViewModelStoreOwner is provided at this point of the composition.
     */
    @JvmStatic fun a(c: RuntimeComposer): yk3? = c.call { LocalViewModelStoreOwner.current }?.let { yk3(it) }
}
/** Reflection.getOrCreateKotlinClass. */
object tl2 {
    /**
     * The Class becomes a KClass through kotlin, then an unchecked cast to a ViewModel class.
     */
    @JvmStatic fun a(type: Class<*>) = type.kotlin as KClass<out ViewModel>
}
/** error(message); d: a sealed when that matched no branch. */
object yp {
    /**
     * Never returns: it always throws IllegalStateException with the message.
     */
    @JvmStatic fun n(message: String): Nothing = throw IllegalStateException(message)
    /**
     * Never returns: it always throws NoWhenBranchMatchedException.
     */
    @JvmStatic fun d(): Nothing = throw NoWhenBranchMatchedException()
}
/** require's failure. */
object a81 { @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message) }

/** The slot writer as an early return reads it: v its parent group; y ends what the return leaves open (see dz.unwind). */
class bz2(private val c: dz) {
    /**
     * v is a plain field that callers set and read; y calls dz.unwind whatever group it gets.
     */
    @JvmField var v = 0
    fun y(group: Int) = c.unwind()
}
/** The slot reader as an early return reads it: i its parent group; l as bz2.y. */
class xy2(private val c: dz) {
    /**
     * i is a plain field like bz2.v; l calls the same dz.unwind.
     */
    @JvmField var i = 0
    fun l(group: Int) = c.unwind()
}

/** The Modifier calls of the helper classes (ga1, h60, yh) that take colours and sizes. */
object LiveUi {
    /**
     * Colours are Long bits; sizes here are floats read as dp.
     */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape) = mod(m.background(col(color), shape))
    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape) = mod(m.border(width.dp, col(color), shape))
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) = mod(m.padding(start.dp, top.dp, end.dp, bottom.dp))
    /**
     * Builds PaddingValues from the same four dp sides, for LazyColumn's content padding.
     */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float) = p52(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))
    /**
     * Groups the children for focus, so directional moves treat them as one set.
     */
    @JvmStatic fun focusGroup(m: Modifier) = mod(m.focusGroup())
    /**
     * The block receives the FocusProperties of this node.
     */
    @JvmStatic fun focusProperties(m: Modifier, block: Callback1) = mod(m.focusProperties { block.invoke(this) })
}

// ---- Media3: the live player's builder, its parts and the media item ----

/** DefaultMediaSourceFactory(dataSourceFactory). */
class o90(source: m80) {
    /**
     * The factory builds media sources with the data sources that source gives.
     */
    @JvmField val factory = androidx.media3.exoplayer.source.DefaultMediaSourceFactory(source)
}
/** DefaultLivePlaybackSpeedControl(fallback speeds, max offset error, offset increment on rebuffer; both in us). */
class f90(minSpeed: Float, maxSpeed: Float, maxOffsetErrorUs: Long, incrementUs: Long) {
    /**
     * Microseconds become milliseconds by integer division, so 20 000 us gives 20 ms and anything
     * below 1000 us gives 0.
     */
    @JvmField val control = androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl.Builder().setFallbackMinPlaybackSpeed(minSpeed)
        .setFallbackMaxPlaybackSpeed(maxSpeed).setMaxLiveOffsetErrorMsForUnitSpeed(maxOffsetErrorUs / 1000)
        .setTargetLiveOffsetIncrementOnRebufferMs(incrementUs / 1000).build()
}

/** PlaybackParameters.DEFAULT. */
class ja2 { @JvmField val parameters = androidx.media3.common.PlaybackParameters.DEFAULT }


package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer as RuntimeComposer

// Library names of the home screen's files, joined to Compose (see ComposerBridge).


/** A FocusRequester as the screens hold it; a(requester) = requestFocus. FocusHandle is the one class. */
interface FocusRequesterRef {
    val requester: androidx.compose.ui.focus.FocusRequester
    fun requestFocus()
    /** requestFocus, as the short-named screens call it. */
    fun a() = requestFocus()
    /** requestFocus, by the name DelayedRefreshCoroutine gives it. */
    fun reset() = requestFocus()

    companion object {
        @JvmStatic fun a(target: FocusRequesterRef) = target.requestFocus()
    }
}

/** FocusRequester, as DelayedReleaseCoroutine names it: release = requestFocus. */
interface ReleaseTarget : FocusRequesterRef {
    companion object {
        @JvmStatic fun release(target: FocusRequesterRef) = FocusRequesterRef.a(target)
    }
}

/** FocusRequester, as PollLoop names it: release = requestFocus. */
interface ImageSettings : ReleaseTarget {
    companion object {
        @JvmStatic fun release(target: FocusRequesterRef) = FocusRequesterRef.a(target)
    }
}

/** tween(durationMillis, delayMillis, easing); a null easing is the default one. */
object AnimationSpecs {
    @JvmStatic @JvmOverloads
    fun <T> tween(durationMillis: Int, delayMillis: Int = 0, easing: androidx.compose.animation.core.Easing? = null, defaults: Int = 0): AnimSpec<T> =
        AnimSpec(TweenSpec(durationMillis, delayMillis, easing ?: FastOutSlowInEasing))
    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 0 of [defaults] leaves the damping ratio at its default. */
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, defaults: Int): androidx.compose.animation.core.SpringSpec<Float> =
        androidx.compose.animation.core.spring(if (defaults and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold)
    /** spring of an IntSize (expandIn's default); bit 0 of [defaults] leaves the damping ratio at its default. */
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: PackedSize, defaults: Int): AnimSpec<androidx.compose.ui.unit.IntSize> =
        AnimSpec(androidx.compose.animation.core.spring(if (defaults and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold.size()))
}

/** The hero's easing curves. */
// ---- HomeScreenKt's names (UiComposer): layout nodes, state, effects, view models ----

/** Composer.currentCompositionLocalMap as HomeScreenKt holds it. */
class LocalMap(map: androidx.compose.runtime.CompositionLocalMap) : LocalsMap(map)

object ComposerMarkers {
    /** Typed Object: the runtime's own marker, compared by identity. */
    @JvmField val EMPTY: Any = RuntimeComposer.Empty
}

/** ComposeUiNode's constructor and setters, by HomeScreenKt's names (NodeOps holds them). */
object NodeSetters {
    @JvmField val CONSTRUCTOR = NodeOps.nodeFactory
    @JvmField val SET_MEASURE_POLICY = NodeOps.setMeasurePolicy
    @JvmField val SET_LOCALS = NodeOps.setLocals
    @JvmField val SET_KEY_HASH = NodeOps.setKeyHash
    @JvmField val SET_MODIFIER = NodeOps.setModifier
    @JvmField val APPLY_REUSE = ReuseSetter(NodeOps.applyKeyHash)
    @JvmStatic fun constructor() = CONSTRUCTOR
    // MediaHeroContent's names
    @JvmField val `constructor` = CONSTRUCTOR
    @JvmField val setPolicy = SET_MEASURE_POLICY
    @JvmField val setLocals = SET_LOCALS
    @JvmField val setKeyHash = NodeProperty(SET_KEY_HASH)
    @JvmField val setModifier = SET_MODIFIER
    @JvmField val updateNode = NodeOps.applyKeyHash
    @JvmStatic fun measurePolicySetter() = SET_MEASURE_POLICY
    @JvmStatic fun localsSetter() = SET_LOCALS
}

object KeyOps {
    @JvmStatic fun compositeKeyHash(c: RuntimeComposer) = ComposerBridge.wrap(c).compoundKeyHash
    @JvmStatic fun onKeyEvent(m: Modifier, handler: Callback1) =
        UiModifier.of(m.onKeyEvent { handler.invoke(it) as Boolean })
}

object DelayStateKt {
    /** remember { FocusRequester() }. */
    @JvmStatic fun createDelayedReset(c: RuntimeComposer): FocusRequesterRef = FocusHandle().also { c.updateRememberedValue(it) }

    /** Key hash, then the reuse check, of a layout node. */
    @JvmStatic fun applyKeyHash(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, reuse: ReuseSetter) =
        ComposeUtils.updateKeyHash(keyHash, c, setter, c2, reuse.action)

    /** The last steps of a layout node: key hash, reuse check, modifier. */
    @JvmStatic fun applyNode(c: RuntimeComposer, keyHash: Int, c2: RuntimeComposer, c3: RuntimeComposer, modifier: Modifier) {
        NodeUpdater.setKey(c, keyHash, NodeOps.setKeyHash)
        NodeUpdater.run(c2, NodeOps.applyKeyHash)
        NodeUpdater.set(c3, NodeOps.setModifier, modifier)
    }
}

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        BoxPolicy(LibraryInternals.boxMeasurePolicy(alignment, propagateMinConstraints))
}
class BoxPolicy(p: MeasurePolicy) : LayoutPolicy(p)

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RuntimeComposer, changed: Int) =
        ColumnPolicy(LibraryInternals.columnMeasurePolicy(arrangement, alignment, c))
}

object RowLayout {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: RuntimeComposer, changed: Int) =
        RowPolicy(LibraryInternals.rowMeasurePolicy(arrangement, alignment, c))
}

/** The empty Modifier, as HomeScreenKt names it. */
class ModifierRoot private constructor() : BaseModifier() {
    companion object {
        @JvmField val INSTANCE = ModifierRoot()
        @JvmStatic fun empty() = INSTANCE
        @JvmField val empty = INSTANCE
    }
}

/** ComposeUiNode.Companion (read only for its null check; NodeOps holds its members). */
object UiNodes {
    @JvmField val COMPANION: Any = NodeOps.nodeFactory
}

object SizeMods {
    @JvmField val FILL_MAX_SIZE = Sizing.fillMaxSize
    @JvmStatic fun fillMaxSize(m: Modifier) = Sizing.fillSize(m, 1f)
    @JvmStatic fun fillMaxWidth(m: Modifier) = Sizing.fillWidth(m, 1f)
    @JvmStatic fun fillMaxWidthFraction(m: Modifier, fraction: Float) = Sizing.fillWidth(m, fraction)
    @JvmStatic fun heightFraction(m: Modifier, fraction: Float) = UiModifier.of(m.fillMaxHeight(fraction))
    @JvmStatic fun height(m: Modifier, height: Float) = Sizing.height(m, Dp(height))
    @JvmStatic fun width(m: Modifier, width: Float) = UiModifier.of(m.width(Dp(width)))
    /** A column child's weight, as the modifier it stands for. */
    @JvmStatic fun fillHeight(weight: WeightModifier) = weight
}

/** Modifier.weight(weight, fill) of a Column child. */
class WeightModifier(weight: Float, fill: Boolean) : UiModifier(ColumnWeights.weight(weight, fill))

private object ColumnWeights {
    fun weight(weight: Float, fill: Boolean) = with(LibraryInternals.COLUMN_SCOPE) { Modifier.weight(weight, fill) }
}

object Fractions {
    /** Modifier.weight(fraction) in the enclosing Column (a zero weight is not allowed, so it is kept above 0). */
    @JvmStatic fun weightedHeight(m: Modifier, fraction: Float) = UiModifier.of(m.then(ColumnWeights.weight(maxOf(fraction, 1e-4f), true)))
}

object ModifierOps {
    @JvmStatic fun materializeModifier(c: RuntimeComposer, m: Modifier) = Modifiers.materialize(c, m)
    @JvmStatic fun applyBackground(brush: Brush, m: Modifier) = Modifiers.backgroundBrush(m, brush)
    @JvmStatic fun focusable(m: Modifier) = Modifiers.focusable(m, true, null)
    @JvmStatic fun whiteColor() = Color.White.value.toLong()
}

object StateKt {
    @JvmStatic fun mutableStateOf(value: Any?) = MutableValue(value)
    /** StateFlow.collectAsState(), held as a MutableValue the flow writes. */
    @JvmStatic fun collectAsState(flow: StateFlow<*>, c: RuntimeComposer): MutableValue = c.call {
        val holder = androidx.compose.runtime.remember(flow) { MutableValue(flow.value) }
        LaunchedEffect(flow) { flow.collect { holder.value = it } }
        holder
    }
}

/** Unit, as HomeScreenKt keys its run-once effects. */
object UnitValue

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlin.jvm.JvmClassMappingKt.getKotlinClass. */
/** A ViewModel as the Java screens hold it (the app's view models implement it). */
interface ViewModelBase

/** LocalViewModelStoreOwner.current, with the owner's default creation extras. */
interface StoreOwner { val owner: ViewModelStoreOwner }
interface DefaultFactoryOwner : StoreOwner
interface ExtrasOwner { fun defaultExtras(): ModelExtras }

class StoreOwnerRef(override val owner: ViewModelStoreOwner) : DefaultFactoryOwner, ExtrasOwner {
    override fun defaultExtras() = ModelExtras(
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}

open class ModelExtras(@JvmField val extras: CreationExtras)
object EmptyModelExtras : ModelExtras(CreationExtras.Empty)

object StoreOwnerLocal {
    @JvmStatic fun getCurrent(c: RuntimeComposer): StoreOwner? =
        c.call { LocalViewModelStoreOwner.current }?.let { StoreOwnerRef(it) }
}

object ViewModels {
    /** viewModel(kclass, owner, key, extras): the owner's view model of that class, created on first use. */
    @JvmStatic fun get(kclass: kotlin.reflect.KClass<*>, owner: StoreOwner, key: String?, extras: ModelExtras, c: RuntimeComposer): ViewModelBase =
        @Suppress("UNCHECKED_CAST")
        c.call { viewModel(kclass as kotlin.reflect.KClass<ViewModel>, owner.owner, key, null, extras.extras) } as ViewModelBase
}

/** FontWeight as HomeScreenKt holds it. */
class WeightSpec(@JvmField val weight: androidx.compose.ui.text.font.FontWeight) {
    companion object {
        @JvmField val SEMI = WeightSpec(androidx.compose.ui.text.font.FontWeight.Medium)
        @JvmField val SEMI_BOLD = WeightSpec(androidx.compose.ui.text.font.FontWeight.SemiBold)
        @JvmField val HEAVY = WeightSpec(androidx.compose.ui.text.font.FontWeight.Black)
    }
}

/** TextStyle(color, fontSize, fontWeight, letterSpacing, ...) as HomeScreenKt holds it. */
class TextStyleSpec(@JvmField val style: androidx.compose.ui.text.TextStyle) {
    /** TextStyle(color, fontSize, fontWeight, letterSpacing); the other arguments are defaulted. */
    constructor(color: Long, fontSize: Long, weight: WeightSpec?, letterSpacing: Long, unused: Int, lineHeight: Long, defaults: Int) : this(
        androidx.compose.ui.text.TextStyle(color = Color(color.toULong()), fontSize = TextUnitBits.of(fontSize), fontWeight = weight?.weight,
            letterSpacing = TextUnitBits.of(letterSpacing)))
}

private object TextUnitBits {
    /** A TextUnit from its packed bits (0 = Unspecified). */
    fun of(bits: Long): androidx.compose.ui.unit.TextUnit =
        when (bits and 0xFF00000000L) {
            0x100000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(bits.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
            0x200000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(bits.toInt()), androidx.compose.ui.unit.TextUnitType.Em)
            else -> androidx.compose.ui.unit.TextUnit.Unspecified
        }
}

object Colors {
    @JvmField val WHITE = Color.White.value.toLong()
    @JvmField val BLACK = Color.Black.value.toLong()
    @JvmField val MARKER = 0
    @JvmStatic fun withAlpha(alpha: Float, color: Long) = ComposeColor.withAlpha(alpha, color)
}

/** The app's colour roles (the dark theme's). */
class ColorSet(@JvmField val onBackground: Long, @JvmField val primary: Long)
class TypeScale(@JvmField val bodyStyle: TextStyleSpec)

object ColorLocals {
    @JvmField val LOCAL = androidx.compose.runtime.staticCompositionLocalOf { ColorSet(Color.White.value.toLong(), Accent.value.toLong()) }
    @JvmField val current = LOCAL
}

object TypeScaleLocals {
    @JvmField val LOCAL = androidx.compose.runtime.staticCompositionLocalOf {
        TypeScale(TextStyleSpec(androidx.compose.material3.Typography().bodyLarge))
    }
}

/** A Boolean CompositionLocal (read with UiComposer.consume). */
class BoolLocal(local: androidx.compose.runtime.ProvidableCompositionLocal<Boolean>) : TypedLocal<Boolean>(local)

/** A ProvidedValue as HomeScreenKt holds it. */
class ProvidedEntry(@JvmField val value: androidx.compose.runtime.ProvidedValue<*>)

object OverlayLocals {
    /** Whether an overlay (dialog, details) covers the home: the hero's trailer and carousel pause. */
    @JvmField val OVERLAY_SHOWN = BoolLocal(androidx.compose.runtime.compositionLocalOf { false })
}

/** The focus tracker of the section row around a card. */
object RowFocusLocals {
    @JvmField val LOCAL = TypedLocal(androidx.compose.runtime.compositionLocalOf<RowFocusTracker?> { null })
}

/** A CompositionLocal as HomeScreenKt holds it. */
open class TypedLocal<T>(@JvmField val local: androidx.compose.runtime.ProvidableCompositionLocal<T>) {
    fun provides(value: T) = ProvidedEntry(local provides value)
}

object Locals {
    @JvmField val DENSITY = androidx.compose.runtime.compositionLocalWithComputedDefaultOf {
        DensityRef(androidx.compose.ui.platform.LocalDensity.currentValue)
    }
    @JvmField val FOCUS = androidx.compose.runtime.compositionLocalWithComputedDefaultOf {
        FocusController(androidx.compose.ui.platform.LocalFocusManager.currentValue)
    }
}

/** LocalDensity's value as HomeScreenKt holds it. */
class DensityRef(density: androidx.compose.ui.unit.Density) : androidx.compose.ui.unit.Density by density {
    fun toPx(dp: Float) = Dp(dp).toPx()
}

/** LocalFocusManager's value as HomeScreenKt holds it. */
class FocusController(manager: androidx.compose.ui.focus.FocusManager) : androidx.compose.ui.focus.FocusManager by manager

/** ComposeUiNode.ApplyOnDeactivatedNodeAssertion as HomeScreenKt holds it. */
class ReuseSetter(@JvmField val action: NodeAction)

class HorizontalAlign(a: Alignment.Horizontal) : HorizontalAlignment(a)
class VerticalAlign(a: Alignment.Vertical) : VerticalAlignment(a)
class VerticalArrangement(a: Arrangement.Vertical) : Arrangement.Vertical by a
class HorizontalArrangement(a: Arrangement.Horizontal) : Arrangement.Horizontal by a

/** A State as HomeScreenKt reads it. */
interface ValueState : androidx.compose.runtime.State<Any?>

/** rememberCoroutineScope() as HomeScreenKt holds it. */
class Scope(scope: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.CoroutineScope by scope

/** PaddingValues. */
class PaddingSpec(@JvmField val values: androidx.compose.foundation.layout.PaddingValues)

/** A finite AnimationSpec (tween, spring), as the Java screens hold it. */
class AnimSpec<T>(@JvmField val spec: androidx.compose.animation.core.FiniteAnimationSpec<T>) :
    androidx.compose.animation.core.FiniteAnimationSpec<T> by spec

/** A Pair of HomeScreenKt (first, second). */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/** A composable lambda remembered by HomeScreenKt (rememberComposableLambda). */
class UiLambda(@JvmField val lambda: Any)

object LayoutOps {
    /** The Perfil tab (ProfileScreen); BACK runs [onBack]. */
    @JvmStatic fun profileScreen(onBack: Callback0, unused: Any?, c: RuntimeComposer, changed: Int) = c.emit { ProfileScreen(onBack) }
    @JvmField val ARRANGE_TOP = VerticalArrangement(Arrangement.Top)
    @JvmField val ARRANGE_CENTER = VerticalArrangement(Arrangement.Center)
    @JvmField val ARRANGE_START = HorizontalArrangement(Arrangement.Start)
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        Padding.paddingSides(m, Dp(start), Dp(top), Dp(end), Dp(bottom), 0)
    /** padding(start, top, end, bottom); the sides marked in [defaults] (1 start, 2 top, 4 end, 8 bottom) are 0. */
    @JvmStatic fun paddingWithDefaults(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        padding(m, if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom)
    /** PaddingValues(vertical = [vertical]) (bit 1 of [defaults]: no horizontal padding). */
    @JvmStatic fun contentPadding(vertical: Float, defaults: Int) =
        PaddingSpec(androidx.compose.foundation.layout.PaddingValues(vertical = Dp(vertical)))
    @JvmStatic fun onFocusChanged(m: Modifier, handler: Callback1) = FocusModifiers.onFocusChanged(m, handler)
}

object CommonKt {
    @JvmStatic fun newListBuilder() = GrowingList()
    @JvmStatic fun buildList(list: GrowingList): List<Any?> = list.toList()
    @JvmStatic fun rememberComposableLambda(key: Int, body: Any, c: RuntimeComposer) = UiLambda(Ui.composableLambda(key, body, c))
    @JvmStatic fun withFocusRequester(m: Modifier, handle: FocusRequesterRef) = Ui.focusRequester(m, handle as FocusHandle)
}

/** A list being built (buildList). */
class GrowingList : ArrayList<Any?>()

/** BoxScope (BoxScopeInstance). */
object BoxScopeImpl {
    fun align(m: Modifier, alignment: Alignment) = UiModifier.of(with(LibraryInternals.BOX_SCOPE) { m.align(alignment) })
}

object BackAndSpring {
    /** BackHandler(enabled, onBack). */
    @JvmStatic fun backHandler(enabled: Boolean, onBack: Callback0, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { androidx.activity.compose.BackHandler(enabled) { onBack.invoke() } }
    /** spring(dampingRatio, stiffness). */
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, defaults: Int) =
        AnimSpec(androidx.compose.animation.core.spring<Float>(dampingRatio, stiffness))
}

object FloatAnimations {
    @JvmStatic fun animateFloat(target: Float, spec: AnimSpec<Float>, label: String, c: RuntimeComposer, changed: Int): ValueState = c.call {
        val state = androidx.compose.animation.core.animateFloatAsState(target, spec.spec, label = label)
        androidx.compose.runtime.remember(state) { object : ValueState { override val value: Any? get() = state.value } }
    }
}

object Transitions {
    /** The TV en vivo tab (LiveTvHero). */
    @JvmStatic fun liveTvHero(onSelectChannel: Callback1, channelOpen: Boolean, kids: Boolean, m: Modifier, c: RuntimeComposer, changed: Int) =
        c.emit { LiveTvHero(onSelectChannel, channelOpen, kids, m) }
    /** Crossfade(target) { content(it) }. */
    @JvmStatic fun crossfade(target: Boolean, modifier: Modifier?, spec: Any?, label: String, content: UiLambda, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit {
            androidx.compose.animation.Crossfade(target, modifier ?: Modifier, label = label) {
                content.lambda.asComposable<@androidx.compose.runtime.Composable (Boolean) -> Unit>()(it)
            }
        }
}

object ListStates {
    @JvmStatic fun remember(c: RuntimeComposer) = c.call { androidx.compose.foundation.lazy.rememberLazyListState().let { s -> androidx.compose.runtime.remember(s) { ListState(s) } } }
}

/** LazyListState as HomeScreenKt holds it. */
class ListState(@JvmField val state: androidx.compose.foundation.lazy.LazyListState) {
    /** LazyListState's scroll position is internal to its library; only DispatchTask's library cases read it. */
    @JvmField val scrollPosition: ScrollPosition? = null
}

object LazyLists {
    /** LazyColumn(modifier, state, contentPadding) { content(this) }. */
    @JvmStatic fun column(modifier: Modifier, state: ListState, padding: PaddingSpec, reverse: Any?, arrangement: Any?, alignment: Any?,
        userScroll: Boolean, fling: Any?, content: Callback1, c: RuntimeComposer, changed: Int, defaults: Int) = c.emit {
        androidx.compose.foundation.lazy.LazyColumn(modifier, state.state, padding.values) { content.invoke(this) }
    }
}


object ButtonContents {
    /** The retry button's label. */
    @JvmField val LABEL: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { androidx.compose.material3.Text("Reintentar") }
}

/**
 * DrawScope as GradientDrawStep (Material3's LinearProgressIndicator draw block) reads it: size()
 * is the packed Size (width high, height low), toPx a Dp value.
 */
interface DrawArea : androidx.compose.ui.graphics.drawscope.DrawScope {
    fun size(): Long = (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xffffffffL)
    fun toPx(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()
}

object GradientDrawing {
    /** Material3's drawLinearIndicator (start, end, color, stroke width, cap): private to its library. */
    @JvmStatic fun drawBand(scope: DrawArea, start: Float, end: Float, color: Long, strokeWidth: Float, cap: Int): Nothing =
        libraryPrivate("Material3's drawLinearIndicator")
}

/** AndroidView(factory, modifier, update), as ContentLambda2 case 0 restarts it. */
object SlotLayoutKt {
    @JvmStatic fun SlotLayout(factory: (android.content.Context) -> android.view.View, modifier: Modifier, update: (android.view.View) -> Unit, c: RuntimeComposer, changed: Int) =
        c.emit { androidx.compose.ui.viewinterop.AndroidView(factory, modifier, update) }
}

/** SubcomposeLayoutState as ContentLambda2 holds it. */
class LayoutState(@JvmField val state: androidx.compose.ui.layout.SubcomposeLayoutState = androidx.compose.ui.layout.SubcomposeLayoutState())

/** SubcomposeLayout(state, modifier, measurePolicy), as ContentLambda2's other case restarts it. */
object StateLayoutKt {
    @JvmStatic fun StateLayout(
        state: LayoutState, modifier: Modifier,
        measurePolicy: androidx.compose.ui.layout.SubcomposeMeasureScope.(androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult,
        c: RuntimeComposer, changed: Int,
    ) = c.emit { androidx.compose.ui.layout.SubcomposeLayout(state.state, modifier, measurePolicy) }
}

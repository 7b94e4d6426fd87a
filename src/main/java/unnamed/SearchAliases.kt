/*
 * Lets Java screen code reach Compose, lifecycle and Kotlin through static members and small
 * wrapper types. Values cross in Java-friendly forms and are unwrapped at each call: colours as
 * the Long of Color.value, modifiers as UiModifier, focus requesters as Connection, icons as
 * IconCache and owners as OwnerRef. Composable members take the runtime Composer with changed
 * flags. Several also read a defaults mask, in which a set bit replaces a passed argument with a
 * library default. Icons are built lazily from path data and then shared.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.ui.Modifier as UiMod
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.graphics.vector.ImageVector as UiImageVector

// Names that SearchScreenKt and UiLambdaSet use ("Composer", with LoginScreen), joined to Compose,
// lifecycle and Kotlin (see ComposerBridge). Each hands on to an existing alias or the library.

/** A Modifier (UiModifier is one). */
interface Modifier : UiMod

/** A MutableState as these screens hold it (MutableValue is one). */
interface MutableState : androidx.compose.runtime.MutableState<Any?>

/** A colour as a Java object. */
class Color(value: Long) : ComposeColor(value) {
    /**
     * Each colour is Color.value reinterpreted as a Long, the packed ULong bits rather than an
     * ARGB int, so IconComposables and ImageVectorBuilder turn it back with toULong(); onSurface,
     * onPrimary and White are the same value.
     */
    companion object {
        @JvmField val onSurface = UiColor.White.value.toLong()
        @JvmField val onPrimary = UiColor.White.value.toLong()
        @JvmStatic fun copyAlpha(alpha: Float, color: Long) = ComposeColor.withAlpha(alpha, color)
        @JvmField val White = UiColor.White.value.toLong()
        @JvmField val Black = UiColor.Black.value.toLong()
        @JvmField val Transparent = UiColor.Transparent.value.toLong()
    }
}

object ColorDefaults {
    /** The app's accent (focus borders, cursor). */
    @JvmField val transparent = Accent.value.toLong()
}

/**
 * b is black in the same packed Long form, and copy takes the same (alpha, colour) order as
 * Color.copyAlpha and makes the same call.
 */
object ColorKt {
    @JvmField val b = UiColor.Black.value.toLong()
    @JvmStatic fun copy(alpha: Float, color: Long) = ComposeColor.withAlpha(alpha, color)
}

object TintColors {
    @JvmField val iconTint = ComposeColor.foreground
}

/** Material Text (Texts.text), whose colour is left to the theme when [defaults] says so (bit 2). */
open class TextComposables {
    /**
     * The colour is dropped whenever defaults has value 4 set, even if the caller passed one:
     * defaults 5 with White still reaches Texts.text as Unspecified. Every other argument, the
     * defaults mask included, passes through unchanged.
     */
    companion object {
        @JvmStatic @JvmName("text")
        fun text(
            text: String, modifier: UiMod?, color: UiColor, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit,
            align: TextAlignment?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
            style: TextStyle?, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
        ) = Texts.text(text, modifier, if (defaults and 4 != 0) UiColor.Unspecified else color, fontSize, fontWeight, letterSpacing,
            align, lineHeight, overflow, softWrap, maxLines, minLines, style, c, changed, changed1, defaults)
    }
}

class TextComponents : TextComposables()

object FlagHolder {
    /** updateChangedFlags: a restart always recomposes. */
    @JvmStatic fun changedFlags(flags: Int) = LibraryInternals.updateChangedFlags(flags or 1)
    /**
     * Same as changedFlags, so both names set bit 0 before the library sees the flags, e.g. 6
     * becomes 7; M is the one path here that hands the flags on untouched.
     */
    @JvmStatic fun updateChangedFlags(flags: Int) = changedFlags(flags)
    @JvmStatic fun M(flags: Int) = LibraryInternals.updateChangedFlags(flags)
    /**
     * Null until a caller stores an icon here.
     */
    @JvmField var logoutIcon: ImageVector? = null

    /** OutlinedTextField (TextFields.outlinedField); enabled unless given (bit 3 of [defaults]). */
    @JvmStatic
    fun textField(
        value: String, onValueChange: Callback1, modifier: UiMod?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, mask: androidx.compose.ui.text.input.VisualTransformation?,
        keyboard: KeyboardConfig?, actions: KeyboardActionSet?, singleLine: Boolean, maxLines: Int, minLines: Int,
        shape: Shape, colors: TextFieldColors, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = TextFields.outlinedField(value, onValueChange, modifier, enabled || defaults and 8 != 0, readOnly, textStyle, label, placeholder,
        leadingIcon, trailingIcon, mask, keyboard, actions, singleLine, maxLines, minLines, shape, colors, c, changed, changed1, defaults)
}

/**
 * Takes the eleven colours in the order Visuals.textFieldColors expects and forwards them as
 * given; no colour is defaulted at this layer.
 */
object TextFieldDefaults {
    @JvmStatic @JvmName("colors")
    fun colors(
        focusedText: UiColor, unfocusedText: UiColor, unfocusedContainer: UiColor, focusedContainer: UiColor, disabledContainer: UiColor,
        cursor: UiColor, focusedBorder: UiColor, unfocusedBorder: UiColor, disabledBorder: UiColor, focusedLabel: UiColor,
        unfocusedLabel: UiColor, c: RuntimeComposer, changed: Int,
    ) = Visuals.textFieldColors(focusedText, unfocusedText, unfocusedContainer, focusedContainer, disabledContainer, cursor,
        focusedBorder, unfocusedBorder, disabledBorder, focusedLabel, unfocusedLabel, c, changed)
}

/** Composer.Empty as these screens see it (Composer.nextSlot gives it for an empty slot); also Brush's factory. */
class BrushFactory internal constructor() {
    /**
     * linearGradient forwards the colour list, end Y and defaults mask to ModifierUtils.gradient;
     * the instances hold no state, and the internal constructor keeps other modules from making
     * more of them.
     */
    companion object {
        @JvmStatic fun linearGradient(colors: List<*>, endY: Float, defaults: Int): Brush = ModifierUtils.gradient(colors, endY, defaults)
    }
}

object Slots {
    @JvmField val emptySlot = BrushFactory()
}

/**
 * mutableStateOf makes a MutableValue, not the runtime's own state object; collectAsState runs the
 * library's collectAsState through c.call and wraps the resulting State in LiveChannelHolder,
 * which delegates every read to it.
 */
object SnapshotState {
    @JvmStatic fun mutableStateOf(value: Any?) = MutableValue(value)
    @JvmStatic fun collectAsState(flow: StateFlow<*>, c: RuntimeComposer) = LiveChannelHolder(c.call { flow.collectAsState() })
}

/** A State read by Java. */
class LiveChannelHolder(state: State<Any?>) : State<Any?> by state

/**
 * The init callback supplies the first value, as StateHolder does for the search query with a
 * MutableValue of an empty string.
 */
object SaveableHolder {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Callback0, c: RuntimeComposer) = Saveables.rememberSaveable(inputs, init, c)
}

/** Modifier (the companion). */
class ModifierCompanion private constructor() : UiModifier(UiMod) {
    /**
     * instance and INSTANCE are one object, a UiModifier around the empty Modifier, so chains Java
     * starts from either begin with no elements.
     */
    companion object {
        @JvmField val instance = ModifierCompanion()
        @JvmField val INSTANCE = instance
    }
}

class ModifierHolder(m: UiMod) : UiModifier(m)

object SizeDefaults {
    /** material3's minimum interactive component size (48 dp). */
    @JvmField val defaultSize = 48f
    @JvmField val fillMax = ModifierHolder(UiMod.fillMaxSize())
    @JvmStatic @JvmName("heightOf") fun heightOf(m: UiMod, height: Dp) = Sizing.height(m, height)
    @JvmStatic @JvmName("sizeOf") fun sizeOf(m: UiMod, size: Dp) = UiModifier.of(m.size(size))
    /**
     * Bounds only the width: min and max go to Sizing.widthIn. sizeMax below passes width and
     * height to Sizing.size; only sizeOf calls the library's size directly.
     */
    @JvmStatic @JvmName("sizeRange") fun sizeRange(m: UiMod, min: Dp, max: Dp) = Sizing.widthIn(m, min, max)
    @JvmStatic @JvmName("sizeMax") fun sizeMax(m: UiMod, width: Dp, height: Dp) = Sizing.size(m, width, height)
}

object LayoutModifiers {
    /**
     * Start is Arrangement.Top, a vertical arrangement, so it fits a column's main axis.
     */
    @JvmField val Start: Arrangement.Vertical = Arrangement.Top
    @JvmStatic @JvmName("paddingHV") fun paddingHV(m: UiMod, horizontal: Dp, vertical: Dp) = Padding.padding(m, horizontal, vertical)
    @JvmStatic @JvmName("paddingAll")
    fun paddingAll(m: UiMod, start: Dp, top: Dp, end: Dp, bottom: Dp, defaults: Int) = Padding.paddingSides(m, start, top, end, bottom, defaults)
    /**
     * Pads rather than offsets: the two values and the defaults mask go to
     * Padding.paddingWithDefaults.
     */
    @JvmStatic @JvmName("offsetWidth")
    fun offsetWidth(m: UiMod, horizontal: Dp, vertical: Dp, defaults: Int) = Padding.paddingWithDefaults(m, horizontal, vertical, defaults)
    /** fillMaxSize() with a focus-change handler. */
    @JvmStatic fun fillMaxSize(m: UiMod, onFocus: Callback1) = FocusModifiers.onFocusChanged(m.fillMaxSize(), onFocus)
}

object Layouts {
    /**
     * Two JavaComposable wrappers around UiLambdaSet cases 11 and 12, each created once when
     * Layouts loads.
     */
    @JvmField val colorsPrimary: Any = JavaComposable(UiLambdaSet(11))
    @JvmField val colorsSecondary: Any = JavaComposable(UiLambdaSet(12))
    @JvmStatic fun materialize(c: RuntimeComposer, m: UiMod) = Modifiers.materialize(c, m)
    @JvmStatic fun background(m: UiMod, brush: Brush) = Modifiers.backgroundBrush(m, brush)
    /**
     * Despite its name this calls Modifiers.background with the colour and shape; the stroke
     * version is Dimension.borderStroke.
     */
    @JvmStatic @JvmName("border") fun border(m: UiMod, color: UiColor, shape: Shape) = Modifiers.background(m, color, shape)
    @JvmStatic fun fillMaxWidth(m: UiMod) = UiModifier.of(m.fillMaxWidth())
    @JvmStatic fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: UiMod?, alignment: Alignment?,
        scale: androidx.compose.ui.layout.ContentScale?, alpha: Float, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = Modifiers.image(painter, description, modifier, alignment, scale, alpha, c, changed, defaults)
}

object ClipModifiers {
    @JvmStatic fun clip(m: UiMod, shape: Shape) = Clipping.clip(m, shape)
}

/**
 * onLayoutLambda passes the platform KeyEvent, not Compose's, and consumes the event only when the
 * handler returns exactly true; null or any other result lets it travel on. ScrollAction, for
 * example, returns true for both actions of DPAD_DOWN and false for other keys.
 */
object ClickModifiers {
    @JvmStatic fun clickable(m: UiMod, enabled: Boolean, label: String?, onClick: Callback0, defaults: Int) =
        UiModifier.of(m.clickable { onClick.invoke() })
    /** onFocusChanged. */
    @JvmStatic fun layoutLambda(m: UiMod, onFocus: Callback1) = FocusModifiers.onFocusChanged(m, onFocus)
    /** onPreviewKeyEvent, given the platform's key event. */
    @JvmStatic fun onLayoutLambda(m: UiMod, onKey: Callback1) = UiModifier.of(m.onPreviewKeyEvent { onKey.invoke(it.nativeKeyEvent) == true })
}

/**
 * surface emits a Box that fills the width of the given modifier, or of the empty Modifier when it
 * is null, and runs content inside it as a composable.
 */
object Dimension {
    /** An unknown composable (SurfaceContentFunction restarts it). */
    @JvmStatic fun render(enabled: Boolean, content: Callback0, modifier: bk0, alignment: ml0, label: String, style: ay, c: dz, changed: Int, defaults: Int): Unit =
        libraryPrivate("Dimension.render")
    @JvmStatic @JvmName("borderStroke") fun borderStroke(m: UiMod, width: Dp, color: UiColor, shape: Shape) = Borders.border(m, width, color, shape)

    /** A full-width box around [content]. */
    @JvmStatic fun surface(
        enabled: Boolean, modifier: UiMod?, horizontal: Any?, vertical: Any?, shape: Any?, content: Any, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit { Box((modifier ?: UiMod).fillMaxWidth()) { content.asComposable<@Composable () -> Unit>()() } }
}

object InsetsDefaults {
    @JvmStatic fun horizontalInsets(insets: Any?, defaults: Int): Any? = insets
    @JvmStatic fun verticalInsets(insets: Any?, defaults: Int): Any? = insets
}

/**
 * These three only retype a MeasurePolicy: boxes and scrolling rows as LayoutPolicy, the column
 * policy as RowPolicy.
 */
class BoxMeasurePolicy(p: MeasurePolicy) : LayoutPolicy(p)
/** A column's measure policy (by its arguments: vertical arrangement, horizontal alignment). */
class RowMeasurePolicy(p: MeasurePolicy) : RowPolicy(p)
class ScrollRowPolicy(p: MeasurePolicy) : LayoutPolicy(p)

object BoxLayouts {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagate: Boolean) = Boxes.boxPolicy(alignment, propagate)
    /**
     * The same library policy as boxPolicy, taken out through .policy and rewrapped as
     * BoxMeasurePolicy.
     */
    @JvmStatic fun boxMeasure(alignment: Alignment, propagate: Boolean) = BoxMeasurePolicy(Boxes.boxPolicy(alignment, propagate).policy)
    /** Box(modifier) with no content. */
    @JvmStatic fun progressIndicator(m: UiMod, c: RuntimeComposer, changed: Int) = Boxes.box(m, c, 0)
    @JvmStatic fun emptyBox(m: UiMod, c: RuntimeComposer, changed: Int) = Boxes.box(m, c, 0)
}

object RowLayouts {
    /**
     * Takes a column's pair, vertical arrangement and horizontal alignment, builds Columns.policy
     * from them with changed 0, and rewraps its policy.
     */
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RuntimeComposer, changed: Int) =
        RowMeasurePolicy(Columns.policy(arrangement, alignment, c, 0).policy)
}

object ScrollLayouts {
    /**
     * The row counterpart: Rows.policy with horizontal arrangement and vertical alignment,
     * rewrapped as ScrollRowPolicy.
     */
    @JvmStatic fun scrollableRow(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: RuntimeComposer, changed: Int) =
        ScrollRowPolicy(Rows.policy(arrangement, alignment, c, 0).policy)
}

/** Arrangement.spacedBy(space, alignment), [alignment] taking (free space, layout direction). */
class ItemSpec(space: Float, alignment: Callback2) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    /**
     * Compose calls the alignment with (item size, total space, direction); the callback gets the
     * free space, total minus size, instead, e.g. total 300 and size 200 give 100, and must return
     * an Int or the cast throws ClassCastException.
     */
    private val horizontal = Arrangement.spacedBy(space.dp, Alignment.Horizontal { size, total, dir -> alignment.invoke(total - size, dir) as Int })

    /**
     * Overrides only the horizontal arrange, the one with a layout direction; vertical arranging
     * and spacing come from the plain spacedBy(space) delegate, which never calls the alignment
     * callback.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }
}

class AlignmentHolder(a: Alignment) : Alignment by a

/** Alignments of these screens; also ContinuationInterceptor's key where UiLambdaSet folds a context. */
class JobKey private constructor() : CoroutineContext.Key<JobElement> {
    companion object {
        /**
         * One shared key object; context lookups match keys by equality, which this class leaves
         * as identity, so every get and minusKey must use KEY.
         */
        @JvmField val KEY = JobKey()
        @JvmField val alignCenter = AlignmentHolder(Alignment.Center)
        /**
         * Holds Alignment.TopCenter: top edge, centred horizontally.
         */
        @JvmField val alignCenterStart = AlignmentHolder(Alignment.TopCenter)
        @JvmField val alignTopStart = AlignmentHolder(Alignment.TopStart)
        /**
         * The one-axis alignments are wrapped as HorizontalAlignment and VerticalAlignment rather
         * than AlignmentHolder.
         */
        @JvmField val alignCenterHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
        @JvmField val alignStart = HorizontalAlignment(Alignment.Start)
        @JvmField val alignCenterVertically = VerticalAlignment(Alignment.CenterVertically)
    }
}

interface JobElement : CoroutineContext.Element
interface ContextElement : CoroutineContext.Element

/** CoroutineContext's combined context of [left] and [element] (built by the library's plus). */
class CombinedContext(element: CoroutineContext.Element, left: CoroutineContext) : CoroutineContext by (left + element)

/** ComposeUiNode's constructor and setters (NodeOps), under these screens' names. */
class NodeConstructor(f: NodeFactory) : NodeFactory(f)


object ComposeNode {
    @JvmField val constructor = NodeConstructor(NodeOps.nodeFactory)
    @JvmField val setMeasurePolicy = NodeOps.setMeasurePolicy
    @JvmField val setCompositeKeyHash = NodeOps.setKeyHash
    @JvmField val setModifier = NodeOps.setModifier
    @JvmField val reconcile = NodeOps.applyKeyHash
    /**
     * Unlike the other setters this one is built here: it casts the locals to LocalsMap before
     * calling NodeOps.setLocals, so a value of another type throws ClassCastException.
     */
    @JvmField val setLocalMap = NodeSetter { node: Any?, locals: Any? -> NodeOps.setLocals.apply.invoke(node, locals as LocalsMap) }
}

object ComposeNodeHolder {
    @JvmField val instance = ComposeNode
}

/**
 * viewModel calls the library's viewModel with the class, owner, key, a null factory and the
 * extras, so the owner's default factory creates the model; the result is cast to StoredViewModel
 * and throws if the model does not implement it.
 */
object Updater {
    @JvmField var cachedIcon: IconCache? = null
    @JvmStatic fun set(c: RuntimeComposer, setter: NodeSetter, value: Any?) = NodeUpdater.set(c, setter, value)
    @JvmStatic fun setInt(c: RuntimeComposer, keyHash: Int, setter: NodeSetter) = NodeUpdater.setKey(c, keyHash, setter)
    @JvmStatic fun runReconcile(c: RuntimeComposer, action: NodeAction) = NodeUpdater.run(c, action)
    @JvmStatic fun setKeyHash(c: RuntimeComposer, keyHash: Int, setter: NodeSetter) = NodeUpdater.setKey(c, keyHash, setter)
    @JvmStatic fun apply(c: RuntimeComposer, action: NodeAction) = NodeUpdater.run(c, action)

    /** viewModel(modelClass, owner, key, extras). */
    @JvmStatic fun viewModel(kClass: KotlinClass, owner: StoreOwner, key: String?, extras: CreationExtras, c: RuntimeComposer): StoredViewModel =
        c.call { androidx.lifecycle.viewmodel.compose.viewModel(kClass.jClass as Class<ViewModel>, owner.owner, key, null, extras.extras) } as StoredViewModel
}

object ComposeHelpers {
    @JvmStatic fun reconcileHash(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposeUtils.updateKeyHash(keyHash, c, setter, c2, action)

    /**
     * remember { FocusRequester() } (these screens' name; HomeScreenKt's is createDelayedReset): stores
     * it in the current slot. Its readers use it as one: sizedBy (focusRequester), the effect
     * DelayedRefreshCoroutine (requestFocus after 120 ms) and the clear button (back to the field).
     */
    @JvmStatic fun rememberCoroutineScope(c: RuntimeComposer) = Connection().also { c.updateRememberedValue(it) }
}

/** A FocusRequester as these screens hold it (the search field's); close is requestFocus (StateResetAction). */
class Connection : FocusHandle() {
    companion object {
        @JvmStatic fun close(handle: Connection) = handle.requestFocus()
    }
}

/** The focus manager as these screens hold it. */
data class ScopeRef(@JvmField val focusManager: FocusManager) {
    /**
     * FocusManager.moveFocus reports whether focus moved; ScrollAction ignores that and consumes
     * the key either way.
     */
    fun moveDown() = focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Down)
}

object LocalsHolder {
    /**
     * The default is computed at each read without a provider, giving a fresh ScopeRef for the
     * current LocalFocusManager; ScopeRef is a data class, so two refs to one manager are equal.
     */
    @JvmField val activeKey = compositionLocalWithComputedDefaultOf { ScopeRef(LocalFocusManager.currentValue) }
}


object Composables {
    @JvmStatic fun launchedEffect(c: RuntimeComposer, block: Callback2, key: Any?) = Effects.launchedEffect(c, block, key)

    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @JvmStatic fun flowRow(
        m: UiMod, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, alignment: Alignment.Vertical?, maxItems: Int,
        maxLines: Int, content: Any, c: RuntimeComposer, changed: Int,
    ) = c.emit {
        // A limit of 0 or less means none: maxItems 0 becomes Int.MAX_VALUE, while maxItems 3
        // starts a new line after three items; a null alignment becomes Top.
        FlowRow(m, horizontal, vertical, alignment ?: Alignment.Top, if (maxItems > 0) maxItems else Int.MAX_VALUE,
            if (maxLines > 0) maxLines else Int.MAX_VALUE, content = content.asComposable<@Composable FlowRowScope.() -> Unit>())
    }
}

/**
 * With defaults 1 a handler passed enabled = false is still enabled; onBack's result is discarded.
 */
object ListenerHolder {
    /** BackHandler(enabled, onBack); enabled unless given (bit 0 of [defaults]). */
    @JvmStatic fun handleBack(enabled: Boolean, onBack: Callback0, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { BackHandler(enabled || defaults and 1 != 0) { onBack.invoke() } }
}

/**
 * Every member but wrap has return type Nothing, so a call never returns normally; wrap throws
 * IndexOutOfBoundsException when length exceeds the array size, as ByteBuffer.wrap does.
 */
object CoroutineErrors {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIndexError(message: String): Nothing = throw IndexOutOfBoundsException(message)
    @JvmStatic fun m(message: String): Nothing = d81.a(message)
    /** ByteBuffer.wrap(array, 0, length). */
    @JvmStatic @Throws(ByteDecoderException::class) fun wrap(length: Int, array: ByteArray): java.nio.ByteBuffer = java.nio.ByteBuffer.wrap(array, 0, length)
    /**
     * NoWhenBranchMatchedException is what Kotlin throws for a when with no matching branch;
     * noWhenBranchMatched makes the same call.
     */
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranchMatched(): Nothing = unreachable()
}

/**
 * sizedBy attaches the Connection's requester, so requestFocus on that Connection, as the clear
 * button's AutoSearchAction does, sends focus to the element this modifier marks.
 */
object BuildersKt {
    @JvmStatic fun composableLambda(key: Int, body: Any, c: RuntimeComposer) = Ui.composableLambda(key, body, c)
    /** Modifier.focusRequester(focus). */
    @JvmStatic fun sizedBy(m: UiMod, focus: Connection) = UiModifier.of(m.focusRequester(focus.requester))
}

/** kotlin.text helpers; fingerprint: a token's short hash for logs, never the token itself. */
object StringUtils {
    /**
     * String.hashCode printed in hex: at most eight digits, negative hashes shown unsigned (hash
     * -1 gives ffffffff), and different tokens can share one fingerprint.
     */
    @JvmStatic fun fingerprint(s: String): String = Integer.toHexString(s.hashCode())
}

class CornerRadius(s: Shape) : RoundedShape(s)

object ResourceLoader {
    @JvmStatic fun painterResource(id: Int, c: RuntimeComposer) = Painters.painterResource(id, c)
    /**
     * Built by vectorIcon on first use and then kept, so every caller receives the same IconCache.
     */
    private val search by lazy { vectorIcon("Filled.Search", "M15.5,14h-0.79l-0.28,-0.27C15.41,12.59 16,11.11 16,9.5 16,5.91 13.09,3 9.5,3S3,5.91 3,9.5 5.91,16 9.5,16c1.61,0 3.09,-0.59 4.23,-1.57l0.27,0.28v0.79l5,4.99L20.49,19l-4.99,-5zM9.5,14C7.01,14 5,11.99 5,9.5S7.01,5 9.5,5 14,7.01 14,9.5 11.99,14 9.5,14z") }
    @JvmStatic fun searchIcon(): IconCache = search
}

object HeaderIcons {
    @JvmStatic fun icon(): ImageVector = ResourceLoader.searchIcon()
}

object MenuIcons {
    private val person by lazy { vectorIcon("Filled.Person", "M12,12c2.21,0 4,-1.79 4,-4s-1.79,-4 -4,-4 -4,1.79 -4,4 1.79,4 4,4zM12,14c-2.67,0 -8,1.34 -8,4v2h16v-2c0,-2.66 -5.33,-4 -8,-4z") }
    @JvmStatic fun profileIcon(): ImageVector = person
}

/** A 24 dp material icon from its path data. */
private fun vectorIcon(name: String, path: String): IconCache {
    // defaults 96 is 32 + 64, so bit 5 is set and the tint 0 becomes Unspecified; the 24 dp size
    // on a 24 by 24 viewport maps path units one to one.
    val b = ImageVectorBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96)
    // addPathNodes parses the path string into PathNode commands, filled with solid black.
    b.builder.addPath(addPathNodes(path), fill = androidx.compose.ui.graphics.SolidColor(UiColor.Black))
    return b.build()
}

/** An ImageVector as Java holds it. */
open class ImageVector(@JvmField val vector: UiImageVector)

/** A built icon; also the cache of the icons built in Java. */
class IconCache(vector: UiImageVector) : ImageVector(vector) {
    companion object {
        @JvmField var bookmarkBorder: ImageVector? = null
    }
}

/** ImageVector.Builder; tint and blend mode defaulted by [defaults] (bits 5, 6). */
class ImageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /**
     * Only the value 32 of defaults is tested here; otherwise tint.toULong() reads the Long as
     * packed Color bits, so a Color.White value from this file turns back into white.
     */
    @JvmField val builder = UiImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (defaults and 32 != 0) UiColor.Unspecified else UiColor(tint.toULong()), autoMirror = autoMirror)

    /**
     * Each call builds a new IconCache; the lazy fields above are what make icons shared.
     */
    fun build() = IconCache(builder.build())

    companion object {
        // Adds nodes filled with the wrapper's brush; vectorIcon calls the Compose builder
        // directly instead.
        @JvmStatic fun addPath(b: ImageVectorBuilder, nodes: List<PathNode>, fill: SolidColor) {
            b.builder.addPath(nodes, fill = fill.brush)
        }
    }
}

object PathFillType {
    @JvmField val NonZero = 0
}

object ImageDefaults {
    @JvmField val pathFillType = PathFillType.NonZero
}

class SolidColor(color: Long) {
    /**
     * The Compose SolidColor is built once, from the Long read as packed Color bits.
     */
    @JvmField val brush = androidx.compose.ui.graphics.SolidColor(UiColor(color.toULong()))
}

/** PathBuilder, under its two sets of names (SearchScreenKt's and UiLambdaSet's letters). */
class PathBuilder(unused: Int) {
    /**
     * Each PathBuilder owns one Compose PathBuilder; nodes and a name the same list taken from it
     * at construction.
     */
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()
    @JvmField val nodes: List<PathNode> = path.nodes
    @JvmField val a: List<PathNode> = nodes

    fun moveTo(x: Float, y: Float) = path.moveTo(x, y)
    /**
     * The letter names each forward to a descriptive one: r moveTo, p lineTo, q and o and w the
     * relative line, horizontal and vertical moves, k the cubic, l the relative cubic, j close.
     */
    fun r(x: Float, y: Float) = moveTo(x, y)
    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
    fun p(x: Float, y: Float) = lineTo(x, y)
    /** lineToRelative. */
    fun curveTo(dx: Float, dy: Float) = path.lineToRelative(dx, dy)
    fun q(dx: Float, dy: Float) = curveTo(dx, dy)
    fun horizontalTo(dx: Float) = path.horizontalLineToRelative(dx)
    fun o(dx: Float) = horizontalTo(dx)
    /**
     * n and v are absolute horizontal and vertical lines and have no descriptive alias; o and w
     * are their relative counterparts.
     */
    fun n(x: Float) = path.horizontalLineTo(x)
    fun verticalTo(dy: Float) = path.verticalLineToRelative(dy)
    fun w(dy: Float) = verticalTo(dy)
    fun v(y: Float) = path.verticalLineTo(y)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)
    fun k(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = relativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCubicTo(x1: Float, y1: Float, x2: Float, y2: Float) = path.reflectiveCurveTo(x1, y1, x2, y2)
    fun close() = path.close()
    fun j() = close()
}

object IconComposables {
    /** Icon(vector, description, modifier, tint); tint from LocalContentColor when defaulted (bit 3). */
    @JvmStatic fun Icon(vector: ImageVector, description: String?, modifier: UiMod?, tint: Long, c: RuntimeComposer, changed: Int, defaults: Int) = c.emit {
        // With value 8 set in defaults the tint comes from LocalContentColor, read inside the
        // emitted content; otherwise the Long is read as packed Color bits. A null modifier
        // becomes the empty Modifier.
        androidx.compose.material3.Icon(vector.vector, description, modifier ?: UiMod, if (defaults and 8 != 0) LocalContentColor.current else UiColor(tint.toULong()))
    }
    @JvmStatic fun icon(vector: ImageVector, description: String?, modifier: UiMod?, tint: Long, c: RuntimeComposer, changed: Int, defaults: Int) =
        Icon(vector, description, modifier, tint, c, changed, defaults)
}

object LayoutComposables {
    /** The app's wordmark. */
    @JvmStatic fun header(modifier: UiMod?, c: RuntimeComposer, changed: Int) = c.emit { Wordmark() }
    /**
     * Emits the same Wordmark as header, with changed ahead of the composer and no modifier.
     */
    @JvmStatic fun footer(changed: Int, c: RuntimeComposer) = header(null, c, changed)
}

object KotlinHelpers {
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Function2<*, *, *>, defaults: Int) =
        Builders.launch(scope, context, start, block, defaults)
}

// UiLambdaSet's library cases (lazy list keys and saver, grid spans).

class ItemHolder(@JvmField val id: Any?)
interface IntervalSource
/** GridItemSpan by its packed value. */
class Duration(@JvmField val packed: Long)
interface ArgsHolder : SaverScope

/** LazyListState's first visible item and its offset. */
class SeekState(private val state: LazyListState) {
    /**
     * Both read the state on each call, so their results follow the list as it scrolls.
     */
    fun getIndex() = state.firstVisibleItemIndex
    fun getOffset() = state.firstVisibleItemScrollOffset
}

// viewModel() as SearchScreenKt expands it: the owner, its creation extras, the class.

/** kotlin.jvm.internal.ReflectionFactory. */
open class ul2 : kotlin.jvm.internal.ReflectionFactory()

/** The KClass of a Java class (Reflection.getOrCreateKotlinClass). */
@Suppress("UNCHECKED_CAST")
class KotlinClass(@JvmField val jClass: Class<*>) : kotlin.reflect.KClass<Any> by (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass) as kotlin.reflect.KClass<Any>)

/** A ViewModelStoreOwner as Java holds it. */
open class OwnerRef(override val owner: ViewModelStoreOwner) : StoreOwner, ViewModelStoreOwner by owner

/** An owner with default creation extras (an activity, a nav entry). */
class ExtrasStoreOwner(owner: ViewModelStoreOwner) : OwnerRef(owner), CreationExtrasOwner, HasCreationExtras {
    /**
     * Read afresh on each access; the cast holds because ViewModelLocals makes an ExtrasStoreOwner
     * only for owners implementing HasDefaultViewModelProviderFactory.
     */
    override val creationExtras get() = CreationExtras((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
}

interface CreationExtrasOwner
interface HasCreationExtras {
    val creationExtras: CreationExtras
}

open class CreationExtras(@JvmField val extras: androidx.lifecycle.viewmodel.CreationExtras)
object EmptyExtras : CreationExtras(androidx.lifecycle.viewmodel.CreationExtras.Empty)

/** A view model that viewModel() gives Java. */
interface StoredViewModel

/**
 * current gives null when no owner is provided; owners with a default factory become
 * ExtrasStoreOwner, so their creation extras can be read, and the rest a plain OwnerRef.
 */
object ViewModelLocals {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic fun current(c: RuntimeComposer): StoreOwner? = c.call { LocalViewModelStoreOwner.current }
        ?.let { if (it is HasDefaultViewModelProviderFactory) ExtrasStoreOwner(it) else OwnerRef(it) }
}

/** LazyListState's scroll position (first visible item, its offset) as UiLambdaSet's list saver reads it. */
class ScrollPositionOf(state: LazyListState) {
    /**
     * Taken once at construction, unlike SeekState: a list at item 5 scrolled 40 px gives index 5
     * and offset 40 until a new ScrollPositionOf is made.
     */
    @JvmField val position = Position(Value(state.firstVisibleItemIndex), Value(state.firstVisibleItemScrollOffset))

    class Position(@JvmField val index: Value, @JvmField val offset: Value)
    /**
     * Wraps an Int so the saver reads it through toInt().
     */
    class Value(private val value: Int) {
        fun toInt() = value
    }
}

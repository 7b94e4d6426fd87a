/*
 * Wraps Compose and Material3 values for the update screens: typography styles read from the
 * theme, a remembered coroutine scope, button colours from packed Longs, boxed Dp, colour and
 * scroll-state holders, a ColorScheme built from 48 packed colours and the light scheme's tokens
 * as Longs. Colours cross to the Java side as packed Longs and are turned back with toULong, so a
 * Long from ColorTokens or IdKeys.fromInt feeds ColorPalette or KeyedValue unchanged. Holders for
 * composition locals wrap a library local where one is named; the rest are filled by
 * libraryPrivate when first touched.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.graphics.Brush
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer as RuntimeComposer

// Short names that the update screens (AppUpdateComposables) use, joined to Compose (see
// ComposerBridge). Unrelated helpers share one class, so each member is mapped alone; the
// concept classes they stand for (UiModifier, LayoutPolicy, NodeOps, ...) hold the behaviour.



/** A composable lambda made by rememberComposableLambda (nv.X). */
class ay(lambda: Any) : ComposableLambda by (lambda as ComposableLambda)


















/** MaterialTheme's typography, read through dz.k. */
class v23() {
    /**
     * Reads MaterialTheme.typography inside the composition on each call, so the styles follow the
     * theme in scope at that point.
     */
    fun current(c: RuntimeComposer) = vf3(c.call { MaterialTheme.typography })
    /** PlayerConfig's provider over a cp2 (held here; its library is unknown). */
    constructor(factory: cp2) : this()
}
/**
 * One shared instance for Java callers.
 */
object wf3 { @JvmField val a = v23() }

/** Typography's styles by their letters (g titleLarge, h titleMedium, j bodyLarge, k bodyMedium, l bodySmall). */
class vf3(t: Typography) {
    /**
     * Each style is taken once, when the vf3 is built, so it reflects the typography it was made
     * from.
     */
    @JvmField val g = ua3(t.titleLarge)
    @JvmField val h = ua3(t.titleMedium)
    @JvmField val j = ua3(t.bodyLarge)
    @JvmField val k = ua3(t.bodyMedium)
    @JvmField val l = ua3(t.bodySmall)
}




/** The coroutine scope a composition remembers (rememberCoroutineScope); the update overlay launches in it. */
open class UpdateScope(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    /**
     * Each lifecycle callback is passed on only when the wrapped scope is itself a
     * RememberObserver; otherwise remembering or forgetting the wrapper leaves the scope alone.
     */
    override fun onRemembered() { (scope as? RememberObserver)?.onRemembered() }
    override fun onForgotten() { (scope as? RememberObserver)?.onForgotten() }
    override fun onAbandoned() { (scope as? RememberObserver)?.onAbandoned() }
}
/**
 * Adds nothing to UpdateScope.
 */
class q30(scope: CoroutineScope) : UpdateScope(scope)

object yo {
    /**
     * ButtonDefaults' content padding, read once when yo first loads.
     */
    @JvmField val a = p52(ButtonDefaults.ContentPadding)
    /** ButtonDefaults.buttonColors(container, content); 0 leaves a colour to its default. */
    @JvmStatic fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, c: RuntimeComposer, changed: Int) =
        ButtonPalette(c.call { ButtonDefaults.buttonColors(color(container), color(content), color(disabledContainer), color(disabledContent)) })
    /**
     * A packed 0 stands for no colour and becomes Unspecified, leaving that slot to buttonColors;
     * any other value, such as 0xFF000000 for opaque black, is used as is. Fully transparent black
     * also packs to 0, so it cannot be asked for here.
     */
    private fun color(value: Long) = if (value == 0L) Color.Unspecified else Color(value.toULong())
}



// DefaultProvider's library cases (4 and up): the default factories of composition locals
// (compositionLocalOf { ... }) that share one class with the update's lambdas. No job calls
// them. The local each case reads is named by a holder; where the library's local or value could be
// identified the holder hands on to it, the others are placeholders (libraryPrivate).

class UnitResult private constructor() { companion object { @JvmField val INSTANCE = Unit } }

/** A CompositionLocal, whatever its kind (static, dynamic, computed). */
open class StaticLocal(@JvmField val local: CompositionLocal<*>)
/**
 * These subclasses add no behaviour; they only mark which kind of local a holder stands for.
 */
class DynamicLocal(local: CompositionLocal<*>) : StaticLocal(local)
class ScopedLocal(local: CompositionLocal<*>) : StaticLocal(local)
class ContextLocal(local: CompositionLocal<*>) : StaticLocal(local)
class SharedLocal(local: CompositionLocal<*>) : StaticLocal(local)

/**
 * Each holder wraps a CompositionLocal that Compose exports in a StaticLocal, once, since the
 * holder is a Kotlin object.
 */
object NullableServiceLocal { @JvmField val local = StaticLocal(LocalAutofillManager) }
@Suppress("DEPRECATION")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object EnabledFlagLocal { @JvmField val local = StaticLocal(LocalMinimumInteractiveComponentEnforcement) }
object OptionalControllerLocal { @JvmField val local = StaticLocal(LocalSaveableStateRegistry) }
object DisabledFlagLocal { @JvmField val local = StaticLocal(LocalInspectionMode) }
@Suppress("DEPRECATION")
object OptionalHandlerLocal { @JvmField val local = StaticLocal(LocalAutofill) }
/**
 * These fields are filled by libraryPrivate when their object is first accessed, so touching any
 * of them runs libraryPrivate.
 */
object OptionalOwnerLocal { @JvmField val local: DynamicLocal = libraryPrivate("OptionalOwnerLocal") }
object DefaultValueLocal { @JvmField val local: DynamicLocal = libraryPrivate("DefaultValueLocal") }
object FeatureFlagLocal { @JvmField val local: ScopedLocal = libraryPrivate("FeatureFlagLocal") }
object DefaultObjectLocal { @JvmField val local: StaticLocal = libraryPrivate("DefaultObjectLocal") }
object InvokableSupplier { @JvmField val local: ContextLocal = libraryPrivate("InvokableSupplier") }
object SharedDefaults { @JvmField val local: SharedLocal = libraryPrivate("SharedDefaults") }
object ListLocals { @JvmField val items: List<*> = libraryPrivate("ListLocals") }

/** Color(argb) (fromInt) and the boxed Color. */
object IdKeys { @JvmStatic fun fromInt(argb: Int) = Color(argb).value.toLong() }
/**
 * The inverse of IdKeys.fromInt: fromInt packs an ARGB Int into Color's Long, and toULong turns
 * that Long back into the same Color.
 */
class KeyedValue(value: Long) { val color = Color(value.toULong()) }

/** Dp (boxed). */
class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    /**
     * dp is built once from value; ordering compares the raw floats, so DpValue(4f) sorts before
     * DpValue(8f).
     */
    val dp = value.dp
    override fun compareTo(other: DpValue) = value.compareTo(other.value)
}

/** LazyListState(index, offset) and LazyGridState(index, offset). */
class ListScrollState(index: Int, offset: Int) { @JvmField val state = LazyListState(index, offset) }
/**
 * Same as ListScrollState, for lazy grids: index and offset give the first visible item and its
 * scroll offset.
 */
class GridScrollState(index: Int, offset: Int) { @JvmField val state = LazyGridState(index, offset) }

/** error(message), and the exception Kotlin throws after a call that returns Nothing. */
object RuntimeErrors { @JvmStatic fun raise(message: String): Nothing = error(message) }
/**
 * Carries no message, unlike raise, whose error call throws IllegalStateException with the given
 * text.
 */
class NoValueException : RuntimeException()

/**
 * Marker objects with no members.
 */
object PlainDefault
object NoOpProvider
/**
 * Presets.standard is likewise produced by libraryPrivate on first access.
 */
object Presets { @JvmField val standard: Any = libraryPrivate("Presets.standard") }
/**
 * InnerValue and FreshState run libraryPrivate in their initialisers, on every construction.
 */
class InnerValue { init { libraryPrivate("InnerValue") } }
class WrappedValue(@JvmField val inner: Any?)
class FreshState { init { libraryPrivate("FreshState") } }

/** A ColorScheme from its 48 colours, in ColorScheme's own order. */
class ColorPalette(private vararg val colors: Long) {
    /**
     * colors holds packed Longs; fewer than 48 values fails with an index error while the scheme
     * is built.
     */
    private fun c(i: Int) = Color(colors[i].toULong())
    /**
     * Each value's position decides its role, so the first becomes primary and reordering the
     * arguments swaps roles.
     */
    @JvmField val scheme = ColorScheme(c(0), c(1), c(2), c(3), c(4), c(5), c(6), c(7), c(8), c(9), c(10), c(11), c(12), c(13), c(14),
        c(15), c(16), c(17), c(18), c(19), c(20), c(21), c(22), c(23), c(24), c(25), c(26), c(27), c(28), c(29), c(30), c(31), c(32),
        c(33), c(34), c(35), c(36), c(37), c(38), c(39), c(40), c(41), c(42), c(43), c(44), c(45), c(46), c(47))

    companion object {
        // The app's backdrop as a packed Long, ready to pass as a ColorPalette entry.
        @JvmField val background = Backdrop.value.toLong()
    }
}

/** material3's light colour tokens (lightColorScheme()'s defaults). */
object ColorTokens {
    /**
     * The light scheme is built once, when the object is first accessed; every field below is one
     * of its colours packed into a Long, ready for ColorPalette.
     */
    private val light = lightColorScheme()
    @JvmField val primary = light.primary.value.toLong()
    @JvmField val onPrimary = light.onPrimary.value.toLong()
    @JvmField val primaryContainer = light.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer = light.onPrimaryContainer.value.toLong()
    @JvmField val inversePrimary = light.inversePrimary.value.toLong()
    @JvmField val secondary = light.secondary.value.toLong()
    @JvmField val onSecondary = light.onSecondary.value.toLong()
    @JvmField val secondaryContainer = light.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = light.onSecondaryContainer.value.toLong()
    @JvmField val tertiary = light.tertiary.value.toLong()
    @JvmField val onTertiary = light.onTertiary.value.toLong()
    @JvmField val tertiaryContainer = light.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer = light.onTertiaryContainer.value.toLong()
    @JvmField val background = light.background.value.toLong()
    @JvmField val onBackground = light.onBackground.value.toLong()
    @JvmField val surface = light.surface.value.toLong()
    @JvmField val onSurface = light.onSurface.value.toLong()
    @JvmField val surfaceVariant = light.surfaceVariant.value.toLong()
    @JvmField val onSurfaceVariant = light.onSurfaceVariant.value.toLong()
    @JvmField val inverseSurface = light.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface = light.inverseOnSurface.value.toLong()
    @JvmField val error = light.error.value.toLong()
    @JvmField val onError = light.onError.value.toLong()
    @JvmField val errorContainer = light.errorContainer.value.toLong()
    @JvmField val onErrorContainer = light.onErrorContainer.value.toLong()
    @JvmField val outline = light.outline.value.toLong()
    @JvmField val outlineVariant = light.outlineVariant.value.toLong()
    @JvmField val scrim = light.scrim.value.toLong()
    @JvmField val surfaceBright = light.surfaceBright.value.toLong()
    @JvmField val surfaceDim = light.surfaceDim.value.toLong()
    @JvmField val surfaceContainer = light.surfaceContainer.value.toLong()
    @JvmField val surfaceContainerHigh = light.surfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest = light.surfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow = light.surfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest = light.surfaceContainerLowest.value.toLong()
    @JvmField val primaryFixed = light.primaryFixed.value.toLong()
    @JvmField val primaryFixedDim = light.primaryFixedDim.value.toLong()
    @JvmField val onPrimaryFixed = light.onPrimaryFixed.value.toLong()
    @JvmField val onPrimaryFixedVariant = light.onPrimaryFixedVariant.value.toLong()
    @JvmField val secondaryFixed = light.secondaryFixed.value.toLong()
    @JvmField val secondaryFixedDim = light.secondaryFixedDim.value.toLong()
    @JvmField val onSecondaryFixed = light.onSecondaryFixed.value.toLong()
    @JvmField val onSecondaryFixedVariant = light.onSecondaryFixedVariant.value.toLong()
    @JvmField val tertiaryFixed = light.tertiaryFixed.value.toLong()
    @JvmField val tertiaryFixedDim = light.tertiaryFixedDim.value.toLong()
    @JvmField val onTertiaryFixed = light.onTertiaryFixed.value.toLong()
    @JvmField val onTertiaryFixedVariant = light.onTertiaryFixedVariant.value.toLong()
}

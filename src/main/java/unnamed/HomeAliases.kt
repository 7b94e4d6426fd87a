package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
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

/** MutableState (R8 name), as the Java dialects hold it: MutableValue is the one class. */
interface wx1 : MutableState<Any?>

/** FocusRequester (R8 name); a(requester) = requestFocus. FocusHandle is the one class. */
interface ds0 {
    fun requestFocus()
    /** requestFocus, by the name DelayedRefreshCoroutine gives it. */
    fun reset() = requestFocus()

    companion object {
        @JvmStatic fun a(target: ds0) = target.requestFocus()
    }
}

/** FocusRequester, as DelayedReleaseCoroutine names it: release = requestFocus. */
interface ReleaseTarget : ds0 {
    companion object {
        @JvmStatic fun release(target: ds0) = ds0.a(target)
    }
}

/** FocusRequester, as PollLoop names it: release = requestFocus. */
interface ImageSettings : ReleaseTarget {
    companion object {
        @JvmStatic fun release(target: ds0) = ds0.a(target)
    }
}

/** Animatable<Float> of the hero's fades. */
typealias FadeAnimator = Animatable<Float, AnimationVector1D>

/** tween(durationMillis, delayMillis, easing); a null easing is the default one. */
object AnimationSpecs {
    @JvmStatic @JvmOverloads
    fun <T> tween(durationMillis: Int, delayMillis: Int = 0, easing: androidx.compose.animation.core.Easing? = null, defaults: Int = 0): TweenSpec<T> =
        TweenSpec(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)
}

/** The hero's easing curves. */
object Easing {
    @JvmField val standard: androidx.compose.animation.core.Easing = FastOutSlowInEasing
    @JvmField val rise: androidx.compose.animation.core.Easing = LinearOutSlowInEasing
    @JvmField val dim: androidx.compose.animation.core.Easing = FastOutLinearInEasing
}

// ---- HomeScreenKt's dialect (UiComposer): layout nodes, state, effects, view models ----

/** Composer.currentCompositionLocalMap as HomeScreenKt holds it. */
class LocalMap(map: androidx.compose.runtime.CompositionLocalMap) : LocalsMap(map)

/** Composer.Empty, the value of an empty slot. */
class EmptyMarker private constructor()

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
    @JvmField val APPLY_REUSE = NodeOps.applyKeyHash
    @JvmStatic fun constructor() = CONSTRUCTOR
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
    @JvmStatic fun createDelayedReset(c: RuntimeComposer): ds0 = FocusHandle().also { c.updateRememberedValue(it) }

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
object ModifierRoot {
    @JvmField val INSTANCE: UiModifier = BaseModifier.INSTANCE
    @JvmStatic fun empty(): UiModifier = INSTANCE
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
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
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

object UnitValue {
    @JvmField val INSTANCE = Unit
}

object EmptyCollections {
    @JvmField val EMPTY_LIST: List<Any?> = emptyList()
}

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlin.jvm.JvmClassMappingKt.getKotlinClass. */
object ClassRefs {
    @JvmStatic fun kotlinClass(c: Class<*>): kotlin.reflect.KClass<*> = c.kotlin
}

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

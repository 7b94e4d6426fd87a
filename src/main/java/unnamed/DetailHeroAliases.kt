@file:Suppress("ClassName")

package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import coil.compose.SubcomposeAsyncImage
import androidx.compose.runtime.Composer as RuntimeComposer

// R8 names that MovieHeroContent uses, joined to Compose, Coil and the other dialects' aliases.

/** Modifier, as the R8 dialect holds it (UiModifier implements it). */
interface su1 : Modifier {
    companion object {
        @JvmStatic fun wrap(m: Modifier): su1 = UiModifier.of(m)
    }
}

/** Modifier (the empty modifier). */
class pu1 private constructor() : BaseModifier() {
    companion object {
        @JvmField val a = pu1()
    }
}


/** A MutableState as MovieHeroContent's caller hands it. */
class t71<T>(private val s: MutableState<T>) : l23<T>(s), MutableState<T> by s {
    override var value: T get() = s.value
        set(v) { s.value = v }
}


/** BoxWithConstraintsScope; [b] is its constraints, packed. */
class `in`(scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    @JvmField val b: Long = scope.constraints.run { LibraryInternals.packedConstraints(minWidth, maxWidth, minHeight, maxHeight) }
}

/** Constraints' members on the packed value. */
object v00 {
    @JvmStatic fun h(c: Long): Float = Constraints(c).maxWidth.toFloat()
    @JvmStatic fun g(c: Long): Float = Constraints(c).maxHeight.toFloat()
}

class gl(a: Alignment) : BoxAlignment(a)
class fl(a: Alignment.Vertical) : VerticalAlignment(a)


/** BoxScope (BoxScopeInstance). */
class gn private constructor() {
    fun a(m: Modifier, alignment: Alignment): su1 = BoxContentScope.INSTANCE.align(m, alignment)
    /** Modifier.matchParentSize(). */
    fun b(): su1 = BoxContentScope.INSTANCE.matchParentSize(Modifier)

    companion object {
        @JvmField val a = gn()
    }
}


/** Crossfade(targetState, modifier, animationSpec, label, content). */
object h6 {
    @JvmStatic fun g(target: Any?, m: Modifier, spec: FiniteAnimationSpec<Float>, label: String, content: ay, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { Crossfade(target, m, spec, label, content.asComposable()) }
}

/** tween(duration, delay, easing). */
object xj {
    @JvmStatic fun Q(duration: Int, delay: Int, easing: androidx.compose.animation.core.Easing, defaults: Int): FiniteAnimationSpec<Float> =
        tween(duration, if (defaults and 2 != 0) 0 else delay, easing)
}

object ai0 {
    @JvmField val a: androidx.compose.animation.core.Easing = LinearEasing
}



internal fun colorsOf(colors: List<*>) = colors.map { Color((it as ComposeColor).value.toULong()) }







/** Arrangement.spacedBy(space, alignment). */
class ef(space: Float, alignment: ne) : SpacedArrangement(space, alignment)
class ne(which: Int) : ArrangementAlignment(which)


class lb(apply: Function2<*, *, Unit>) : NodeSetter(apply)
class l5(apply: Function1<*, Unit>) : NodeAction(apply)


object ComposerHelper {
    @JvmStatic fun updateSetters(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposeUtils.updateKeyHash(keyHash, c, setter, c2, action)
}


/** SubcomposeAsyncImage(model, description, modifier, loading, error, alignment). */
object j91 {
    @JvmStatic fun g(
        model: Any?, description: String?, m: Modifier, loading: ay, error: ay, alignment: Alignment,
        c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = c.emit {
        SubcomposeAsyncImage(model, description, m, loading = { loading.asComposable<@androidx.compose.runtime.Composable () -> Unit>()() },
            error = { error.asComposable<@androidx.compose.runtime.Composable () -> Unit>()() }, alignment = alignment)
    }
}

/** TextStyle. */
class ua3(@JvmField val style: TextStyle)





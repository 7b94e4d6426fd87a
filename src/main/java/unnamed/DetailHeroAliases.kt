/*
 * Wraps Compose and Coil state and layout types in the short names that MovieHeroContent and
 * OverlayContentRenderer take. `in` hands every BoxWithConstraintsScope member to the scope and
 * also packs its constraints into one long, b, and v00's functions read such a long as
 * Constraints. t71 hands every MutableState member to the state it wraps.
 */
@file:Suppress("ClassName")

package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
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

// Short names that MovieHeroContent uses, joined to Compose, Coil and the other screens' aliases.




/** A MutableState as MovieHeroContent's caller hands it. */
class t71(private val s: MutableState<Any?>) : wx1, MutableState<Any?> by s


/** BoxWithConstraintsScope; [b] is its constraints, packed. */
open class `in`(scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    /**
     * Computed once, when the wrapper is built, so it does not follow later changes to the scope's
     * constraints; DetailPage builds a new wrapper each time its box content runs.
     */
    @JvmField val b: Long = scope.constraints.run { LibraryInternals.packedConstraints(minWidth, maxWidth, minHeight, maxHeight) }
}

/** Constraints' members on the packed value. */
/** BoxWithConstraintsScope as OverlayContentRenderer reads it: [a] its density. */
class SizedBoxScope(scope: BoxWithConstraintsScope, density: androidx.compose.ui.unit.Density) : `in`(scope) { @JvmField val a = wb0(density) }

/**
 * Each function builds Constraints from the packed long and reads one property. If the height is
 * unbounded, g returns Constraints.Infinity as a float, so check c first.
 */
object v00 {
    @JvmStatic fun c(c: Long) = Constraints(c).hasBoundedHeight
    @JvmStatic fun h(c: Long): Float = Constraints(c).maxWidth.toFloat()
    @JvmStatic fun g(c: Long): Float = Constraints(c).maxHeight.toFloat()
    @JvmStatic fun f(c: Long) = Constraints(c).hasFixedWidth
    @JvmStatic fun e(c: Long) = Constraints(c).hasFixedHeight
    @JvmStatic fun j(c: Long) = Constraints(c).minWidth
    @JvmStatic fun i(c: Long) = Constraints(c).minHeight
}









/**
 * Every element must be a ComposeColor, or the cast throws. Its value is reinterpreted as a ULong,
 * which is how Color holds its packed form.
 */
internal fun colorsOf(colors: List<*>) = colors.map { Color((it as ComposeColor).value.toULong()) }











object ComposerHelper {
    /**
     * Hands every argument on, in the same order, to ComposeUtils.updateKeyHash.
     */
    @JvmStatic fun updateSetters(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposeUtils.updateKeyHash(keyHash, c, setter, c2, action)
}



/** TextStyle. */
class ua3(@JvmField val style: TextStyle)





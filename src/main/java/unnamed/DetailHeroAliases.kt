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

/** State. */
interface l23<T> : State<T>

/** A MutableState as MovieHeroContent's caller hands it. */
class t71<T>(state: MutableState<T>) : l23<T>, MutableState<T> by state

/** FocusRequester. */
class ds0 : FocusHandle()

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

/** Alignment's constants. */
object to {
    // Letters in the order of Alignment's companion: k TopStart .. s BottomEnd, t Top, u CenterVertically, w Start.
    @JvmField val n = gl(Alignment.CenterStart)
    @JvmField val s = gl(Alignment.BottomEnd)
    @JvmField val t = fl(Alignment.Top)
    @JvmField val w = HorizontalAlignment(Alignment.Start)
}

/** BoxScope (BoxScopeInstance). */
class gn private constructor() {
    fun a(m: Modifier, alignment: Alignment): su1 = BoxContentScope.INSTANCE.align(m, alignment)
    /** Modifier.matchParentSize(). */
    fun b(): su1 = BoxContentScope.INSTANCE.matchParentSize(Modifier)

    companion object {
        @JvmField val a = gn()
    }
}

/** A composable lambda (rememberComposableLambda's). */
class ay(lambda: ComposableLambda) : ComposableLambda by lambda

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

/** Color, as a Java object. */
class tv(value: Long) : ComposeColor(value) {
    companion object {
        @JvmField val d = Color.White.value.toLong()
        @JvmField val g = Color.Transparent.value.toLong()
        /** copy(alpha). */
        @JvmStatic fun c(alpha: Float, color: Long) = ComposeColor.withAlpha(alpha, color)
    }
}

object ColorPalette {
    @JvmField val background = Backdrop.value.toLong()
}

private fun colorsOf(colors: List<*>) = colors.map { Color((it as ComposeColor).value.toULong()) }

/** Brush gradients. */
object o7 {
    /** horizontalGradient(colors, endX). */
    @JvmStatic fun s(colors: List<*>, endX: Float): Brush = Brush.horizontalGradient(colorsOf(colors), endX = endX)
    /** verticalGradient(colors, startY). */
    @JvmStatic fun x(colors: List<*>, startY: Float, defaults: Int): Brush = Brush.verticalGradient(colorsOf(colors), startY = startY)
}

/** Box(modifier) with no content. */
object um {
    @JvmStatic fun a(m: Modifier, c: RuntimeComposer, changed: Int) = Boxes.box(m, c, changed)
}

/** Size modifiers. */
object my2 {
    @JvmStatic fun g(m: Modifier, height: Float) = Sizing.height(m, Dp(height))
    @JvmStatic fun o(m: Modifier, min: Float, max: Float) = Sizing.widthIn(m, Dp(min), Dp(max))
    /** heightIn(min, max); bit 1 of [defaults] leaves min unspecified. */
    @JvmStatic fun i(m: Modifier, min: Float, max: Float, defaults: Int) =
        UiModifier.of(m.heightIn(if (defaults and 1 != 0) Dp.Unspecified else Dp(min), Dp(max)))
}

open class lw(p: androidx.compose.ui.layout.MeasurePolicy) : ColumnPolicy(p)
open class sp2(p: androidx.compose.ui.layout.MeasurePolicy) : RowPolicy(p)

/** Column's measure policy. */
object jw {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RuntimeComposer, changed: Int) =
        lw(Columns.policy(arrangement, alignment, c, changed))
}

/** Row's measure policy. */
object rp2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: RuntimeComposer, changed: Int) =
        sp2(Rows.policy(arrangement, alignment, c, changed))
}

/** Arrangement.spacedBy(space, alignment). */
class ef(space: Float, alignment: ne) : SpacedArrangement(space, alignment)
class ne(which: Int) : ArrangementAlignment(which)

/** Composer.currentCompositionLocalMap. */
data class h82(@JvmField val map: CompositionLocalMap)

class wz(create: Function0<*>) : NodeFactory(create)
class lb(apply: Function2<*, *, Unit>) : NodeSetter(apply)
class l5(apply: Function1<*, Unit>) : NodeAction(apply)

/** Updater: set, set of the key hash, reconcile. */
object pa1 {
    @JvmStatic fun O(c: RuntimeComposer, setter: NodeSetter, value: Any?) = NodeUpdater.set(c, setter, value)
    @JvmStatic fun B(c: RuntimeComposer, keyHash: Int, setter: NodeSetter) = NodeUpdater.setKey(c, keyHash, setter)
    @JvmStatic fun K(c: RuntimeComposer, action: NodeAction) = NodeUpdater.run(c, action)
}

object ComposerHelper {
    @JvmStatic fun updateSetters(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposeUtils.updateKeyHash(keyHash, c, setter, c2, action)
}

/** Spacer(modifier). */
object e91 {
    @JvmStatic fun d(c: RuntimeComposer, m: Modifier) = Spacers.spacer(c, m)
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

/** Material Typography; [j] is bodyLarge. */
class vf3(typography: Typography) {
    @JvmField val j = ua3(typography.bodyLarge)
}

object wf3 {
    @JvmField val a = compositionLocalWithComputedDefaultOf { vf3(LibraryInternals.localTypography().currentValue) }
}

/** Material Text. */
object ca3 {
    @JvmStatic fun b(
        text: String, m: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, align: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: ua3?, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(text, m, Color(color.toULong()), TextUnit.Unspecified, null, TextUnit.Unspecified, null, TextUnit.Unspecified,
        overflow, softWrap, maxLines, minLines, style?.style, c, changed, changed1, defaults)
}

/** kotlin.Unit. */
object hg3 {
    @JvmField val a = Unit
}

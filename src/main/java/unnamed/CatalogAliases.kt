package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import coil.compose.AsyncImage
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.text.font.FontWeight as UiFontWeight
import androidx.compose.runtime.Composer as RuntimeComposer

// Library names that TvEpisodeKt uses, joined to Compose (see ComposerBridge); most hand on to
// the aliases that LoginScreen uses.


object GraphicsKt {
    @JvmField val RectangleShape = DelayUtils.rectangle
    @JvmStatic fun fromArgb(argb: Long) = DelayUtils.argb(argb)
}

class FontWeight(@JvmField val weight: UiFontWeight) {
    companion object {
        @JvmField val Regular = FontWeight(UiFontWeight.Normal)
        @JvmField val Medium = FontWeight(UiFontWeight.Medium)
        @JvmField val SemiBold = FontWeight(UiFontWeight.SemiBold)
        @JvmField val Bold = FontWeight(UiFontWeight.Bold)
    }
}

/** MaterialTheme.typography's styles. */
class Typography(t: androidx.compose.material3.Typography) {
    @JvmField val headlineMedium = t.headlineMedium
    @JvmField val titleMedium = t.titleMedium
    @JvmField val titleSmall = t.titleSmall
    @JvmField val bodySmall = t.bodySmall
}

object TypographyKt {
    /** MaterialTheme.typography (material3's LocalTypography, internal to it). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmField val LocalTypography: CompositionLocal<Typography> =
        compositionLocalWithComputedDefaultOf { Typography(androidx.compose.material3.LocalTypography.currentValue) }
}

object TextKt {
    @JvmStatic @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: UiColor, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit,
        align: TextAlignment?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(text, modifier, color, fontSize, fontWeight?.weight, letterSpacing, align, lineHeight, overflow, softWrap, maxLines,
        minLines, style, c, changed, changed1, defaults)
}

object Alignment {
    @JvmField val TopStart = UiAlignment.TopStart as BiasAlignment
    @JvmField val TopEnd = UiAlignment.TopEnd as BiasAlignment
    @JvmField val Center = UiAlignment.Center as BiasAlignment
    @JvmField val CenterStart = UiAlignment.CenterStart as BiasAlignment
    @JvmField val BottomCenter = UiAlignment.BottomCenter as BiasAlignment
    @JvmField val Start = HorizontalAlignment(UiAlignment.Start)
    @JvmField val Top = VerticalAlignment(UiAlignment.Top)
    @JvmField val CenterVertically = VerticalAlignment(UiAlignment.CenterVertically)
}


/** The alignment of a spaced arrangement (ArrangementAlignment). */
class SpacingAlignment(which: Int) : ArrangementAlignment(which)

class ColumnMeasurePolicy(p: MeasurePolicy) : ColumnPolicy(p)

object LayoutKt {
    @JvmField val Start = HorizontalArrangement(Arrangement.Start)
    @JvmStatic fun padding(m: Modifier, all: Float) = UiModifier.of(m.padding(Dp(all)))
    @JvmStatic fun paddingEach(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        Padding.paddingSides(m, Dp(start), Dp(top), Dp(end), Dp(bottom), 0)
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float) = Padding.padding(m, Dp(horizontal), Dp(vertical))
    @JvmStatic fun focusProperties(m: Modifier, block: UnaryFunction) = UiModifier.of(m.focusProperties { block.invoke(this) })
}

object RowKt {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: UiAlignment.Vertical, c: RuntimeComposer, changed: Int) =
        RowMeasurePolicy(Rows.policy(arrangement, alignment, c, changed).policy)
}

object ColumnKt {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: UiAlignment.Horizontal, c: RuntimeComposer, changed: Int) =
        ColumnMeasurePolicy(Columns.policy(arrangement, alignment, c, changed).policy)
}

object BoxKt {
    @JvmStatic fun boxMeasurePolicy(alignment: UiAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Boxes.boxPolicy(alignment, propagateMinConstraints)
}

object RowScopeKt {
    @JvmStatic fun weight(m: Modifier, weight: Float) = Rows.weight(m, weight, true)
}



/** Modifier.fillMaxSize(). */
class FillElement(m: Modifier) : FillModifier(m)

object SizeKt {
    @JvmField val FillMaxSize = FillElement(Modifier.fillMaxSize())
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Float) = Sizing.fillWidth(m, fraction)
    @JvmStatic fun fillMaxHeight(m: Modifier, fraction: Float) = UiModifier.of(m.fillMaxHeight(fraction))
    @JvmStatic fun width(m: Modifier, width: Float) = UiModifier.of(m.width(Dp(width)))
    @JvmStatic fun height(m: Modifier, height: Float) = Sizing.height(m, Dp(height))
    @JvmStatic fun size(m: Modifier, width: Float, height: Float) = Sizing.size(m, Dp(width), Dp(height))
    @JvmStatic fun squareSize(m: Modifier, size: Float) = Sizing.size(m, Dp(size), Dp(size))
    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float) = Sizing.widthIn(m, Dp(min), Dp(max))
    /** heightIn(min, max); bit 0 of [defaults] leaves min unspecified. */
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float, defaults: Int) =
        UiModifier.of(m.heightIn(if (defaults and 1 != 0) Dp.Unspecified else Dp(min), Dp(max)))
}

class CornerShape(s: Shape) : RoundedShape(s)

object CornerShapesKt {
    @JvmStatic fun rounded(radius: Float) = CornerShape(Shapes.rounded(Dp(radius)))
}

object ModifiersKt {
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape) = Modifiers.background(m, UiColor(color.toULong()), shape)
    @JvmStatic fun materializeModifier(c: RuntimeComposer, m: Modifier) = Modifiers.materialize(c, m)
    @JvmStatic fun focusGroup(m: Modifier) = UiModifier.of(m.focusGroup())
}

object ClipKt {
    @JvmStatic fun clip(m: Modifier, shape: Shape) = Clipping.clip(m, shape)
}

object BorderKt {
    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape) = Borders.border(m, Dp(width), UiColor(color.toULong()), shape)
}

object FocusKt {
    @JvmStatic fun onFocusChanged(m: Modifier, onChanged: UnaryFunction) = FocusModifiers.onFocusChanged(m, onChanged)
    /** Modifier.clickable(onClick = ...), enabled. */
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, label: String?, onClick: Callback0, defaults: Int) =
        UiModifier.of(m.clickable(onClickLabel = label) { onClick.invoke() })
}


object ComposeUiNodeCompanion {
    @JvmField val Constructor = NodeOps.nodeFactory
    @JvmField val SetMeasurePolicy = NodeOps.setMeasurePolicy
    @JvmField val SetCompositionLocalMap = NodeOps.setResolvedLocals
    @JvmField val SetCompositeKeyHash = NodeOps.setKeyHash
    @JvmField val SetModifier = NodeOps.setModifier
    @JvmField val ApplyOnDeferredAttach = NodeOps.applyKeyHash
}

object ComposeHelpersKt {
    @JvmStatic fun concat(prefix: String, value: Int) = prefix + value
    @JvmStatic fun setKeyHashAndApply(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposeUtils.updateKeyHash(keyHash, c, setter, c2, action)
}

object SnapshotStateKt {
    @JvmStatic fun mutableStateOf(value: Any?) = PackUtils.mutableValueOf(value)
}

object UiKt {
    @JvmStatic fun spacer(c: RuntimeComposer, m: Modifier) = Spacers.spacer(c, m)
    /** Coil's AsyncImage(url, description, modifier, alignment, contentScale). */
    @JvmStatic fun asyncImage(
        url: String, description: String?, modifier: Modifier?, alignment: UiAlignment?, scale: ContentScale?,
        c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        AsyncImage(url, description, modifier ?: Modifier, alignment = alignment ?: UiAlignment.Center, contentScale = scale ?: ContentScale.Fit)
    }
}

object ProgressKt {
    /** The watch progress bar of a card. */
    @JvmStatic fun progressBar(progress: Float, m: Modifier, c: RuntimeComposer, changed: Int) = c.emit { WatchProgressBar(progress, m) }
}

object ColorAnimationKt {
    /** animateColorAsState; its value is read as a Color. */
    @JvmStatic fun animateColorAsState(target: Long, spec: AnimationSpec<UiColor>, label: String, c: RuntimeComposer, changed: Int, defaults: Int): State<Any> {
        val state = c.call { animateColorAsState(UiColor(target.toULong()), spec, label) }
        return object : State<Any> {
            override val value: Any get() = Color(state.value.value.toLong())
        }
    }
}

object ComposeUtilsKt {
    @JvmStatic fun <T> tween(duration: Int, delay: Int, easing: Easing?, defaults: Int): AnimationSpec<T> =
        tween(duration, delay, easing ?: FastOutSlowInEasing)
    /** BackHandler(enabled) { onBack() }; bit 0 of [defaults] leaves it enabled. */
    @JvmStatic fun backHandler(enabled: Boolean, onBack: Callback0, c: RuntimeComposer, changed: Int, defaults: Int) =
        c.emit { BackHandler(enabled || defaults and 1 != 0) { onBack.invoke() } }
}

object EffectsKt {
    @JvmStatic fun LaunchedEffect(c: RuntimeComposer, block: BinaryFunction, key: Any?) = Effects.launchedEffect(c, block, key)
}

object LazyListStateKt {
    @JvmStatic fun rememberLazyListState(c: RuntimeComposer): LazyListState = c.call { rememberLazyListState() }
}

object LazyColumnKt {
    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, ..., content), scrollable. */
    @JvmStatic fun LazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?,
        alignment: UiAlignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: UnaryFunction,
        c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        LazyColumn(
            modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(),
            verticalArrangement = arrangement ?: Arrangement.Top, horizontalAlignment = alignment ?: UiAlignment.Start,
        ) { content.invoke(this) }
    }
}

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer as RuntimeComposer

// R8 names that the update screens (AppUpdateComposables) use, joined to Compose (see
// ComposerBridge). R8 merged unrelated helpers into one class, so each member is mapped alone; the
// concept classes they stand for (UiModifier, LayoutPolicy, NodeOps, ...) hold the behaviour.

/** Modifier. */
open class su1(m: Modifier) : UiModifier(m) {
    companion object {
        @JvmStatic fun wrap(m: Modifier): su1 = m as? su1 ?: su1((m as? UiModifier)?.modifier ?: m)
    }
}

/** Modifier (the companion, the empty modifier). */
class pu1 private constructor() : su1(Modifier) {
    companion object {
        @JvmField val a = pu1()
    }
}

/** Composer.Empty as the R8 dialect compares with it: dz.Q() gives xy.a for an empty slot. */
open class o7
object xy { @JvmField val a = o7() }

/** ScopeUpdateScope: the runtime calls d at recomposition (see RecomposeScope). */
open class bk2 { @JvmField var d: Function2<Any?, Any?, Any?>? = null }

/** A composable lambda made by rememberComposableLambda (nv.X). */
class ay(lambda: Any) : ComposableLambda by (lambda as ComposableLambda)

object hg3 { @JvmField val a = Unit }

object my2 {
    @JvmField val c = su1.wrap(Sizing.fillMaxSize)
    @JvmStatic fun e(m: Modifier, fraction: Float) = su1.wrap(Sizing.fillWidth(m, fraction))
    @JvmStatic fun g(m: Modifier, height: Float) = su1.wrap(Sizing.height(m, height.dp))
    @JvmStatic fun o(m: Modifier, min: Float, max: Float) = su1.wrap(Sizing.widthIn(m, min.dp, max.dp))
}

object mp2 { @JvmStatic fun b(radius: Float) = Shapes.rounded(radius.dp) }

object ro3 { @JvmStatic fun v(m: Modifier, shape: Shape) = su1.wrap(Clipping.clip(m, shape)) }

object om { @JvmStatic fun T(m: Modifier, onChanged: Callback1) = su1.wrap(FocusModifiers.onFocusChanged(m, onChanged)) }

/** Colours: b black, d white (the content colour), c(alpha, colour) copy with alpha. */
object tv {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val d = ComposeColor.foreground
    @JvmStatic fun c(alpha: Float, color: Long) = ComposeColor.withAlpha(alpha, color)
}

/** The app's accent colour (the login glow's orange). */
object ld1 { @JvmField val a = DelayUtils.argb(0xFFFF6A1A) }

/** Alignment: o Center, t Top, w Start. */
object to {
    @JvmField val o: Alignment = Alignment.Center
    @JvmField val t = Alignments.rowAlignment
    @JvmField val w = Alignments.startX
}

class lw(p: MeasurePolicy) : ColumnPolicy(p)
class sp2(p: MeasurePolicy) : RowPolicy(p)
class jq1(p: MeasurePolicy) : LayoutPolicy(p)

/** ComposeUiNode.Constructor (ty.b). */
class wz(create: Function0<*>) : NodeFactory(create)

object jw {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RuntimeComposer, changed: Int) =
        lw(Columns.policy(arrangement, alignment, c, changed).policy)
}

object um { @JvmStatic fun d(alignment: Alignment, propagate: Boolean) = jq1(Boxes.boxPolicy(alignment, propagate).policy) }

/** Composer.currentCompositionLocalMap. */
class h82(map: androidx.compose.runtime.CompositionLocalMap) : LocalsMap(map)

/** Updater<ComposeUiNode> (see NodeUpdater). */
object pa1 {
    @JvmStatic fun O(c: RuntimeComposer, setter: NodeSetter, value: Any?) = NodeUpdater.set(c, setter, value)
    @JvmStatic fun B(c: RuntimeComposer, keyHash: Int, setter: NodeSetter) = NodeUpdater.setKey(c, keyHash, setter)
    @JvmStatic fun K(c: RuntimeComposer, action: NodeAction) = NodeUpdater.run(c, action)
}

/** remember { FocusRequester() } (e), the key-hash update (q). */
object qf2 {
    @JvmStatic fun e(c: RuntimeComposer) = ds0().also { c.updateRememberedValue(it) }
    @JvmStatic fun q(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) =
        ComposeUtils.updateKeyHash(keyHash, c, setter, c2, action)
}

/** FocusRequester; a = requestFocus. */
class ds0 : FocusHandle() {
    companion object { @JvmStatic fun a(handle: ds0) = handle.requestFocus() }
}

/** A FontWeight as the R8 dialect holds it. */
class pt0(@JvmField val weight: FontWeight) {
    companion object { @JvmField val m = pt0(FontWeights.emphasis) }
}

/** MaterialTheme's typography, read through dz.k. */
class v23 { fun current(c: RuntimeComposer) = vf3(c.call { MaterialTheme.typography }) }
object wf3 { @JvmField val a = v23() }

/** Typography's styles by their R8 letters (g titleLarge, k bodyMedium, l bodySmall). */
class vf3(t: Typography) {
    @JvmField val g = t.titleLarge
    @JvmField val k = t.bodyMedium
    @JvmField val l = t.bodySmall
}

/** Spacer (d), coerceIn (h). */
object e91 {
    @JvmStatic fun d(c: RuntimeComposer, m: Modifier) = Spacers.spacer(c, m)
    @JvmStatic fun h(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

/** State (collectAsState's) and MutableState (mutableStateOf's). */
class l23(state: State<Any?>) : State<Any?> by state
class wx1(initial: Any?) : MutableValue(initial)

object y71 {
    @JvmStatic fun o(flow: StateFlow<Any?>, c: RuntimeComposer) = l23(c.call { flow.collectAsState() })
    @JvmStatic fun H(value: Any?) = wx1(value)
}

/** The coroutine scope a composition remembers (rememberCoroutineScope); the update overlay launches in it. */
open class UpdateScope(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    override fun onRemembered() { (scope as? RememberObserver)?.onRemembered() }
    override fun onForgotten() { (scope as? RememberObserver)?.onForgotten() }
    override fun onAbandoned() { (scope as? RememberObserver)?.onAbandoned() }
}
class q30(scope: CoroutineScope) : UpdateScope(scope)

/** ButtonDefaults. */
class p52
object yo {
    @JvmField val a = p52()
    /** ButtonDefaults.buttonColors(container, content); 0 leaves a colour to its default. */
    @JvmStatic fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, c: RuntimeComposer, changed: Int) =
        ButtonPalette(c.call { ButtonDefaults.buttonColors(color(container), color(content), color(disabledContainer), color(disabledContent)) })
    private fun color(value: Long) = if (value == 0L) Color.Unspecified else Color(value.toULong())
}

/** Colour (e: Color(argb), q: RectangleShape) and material3's buttons (a: Button, i: OutlinedButton). */
object sc1 {
    @JvmField val q = DelayUtils.rectangle
    @JvmStatic fun e(argb: Long) = DelayUtils.argb(argb)

    /** Button(onClick, modifier, enabled, shape, colors, ..., content); [defaults] marks defaulted arguments. */
    @JvmStatic fun a(
        onClick: Callback0, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonPalette?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        Button({ onClick.invoke() }, modifier ?: Modifier, enabled || defaults and 4 != 0, shape ?: ButtonDefaults.shape,
            colors?.colors ?: ButtonDefaults.buttonColors(), content = content.asComposable())
    }

    /** OutlinedButton(onClick, modifier, enabled, ..., content). */
    @JvmStatic fun i(
        onClick: Callback0, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonPalette?, elevation: Any?,
        border: Any?, content: Any, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        OutlinedButton({ onClick.invoke() }, modifier ?: Modifier, enabled || defaults and 4 != 0, content = content.asComposable())
    }
}

/** LinearProgressIndicator(progress, modifier, color, trackColor). */
object lh2 {
    @JvmStatic fun b(
        progress: Callback0, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, stopIndicator: Any?,
        c: RuntimeComposer, changed: Int,
    ) = c.emit {
        LinearProgressIndicator({ progress.invoke() as Float }, modifier ?: Modifier, Color(color.toULong()), Color(trackColor.toULong()))
    }
}

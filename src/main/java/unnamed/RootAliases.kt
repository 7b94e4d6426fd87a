package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.Composer as RuntimeComposer

// Names that the app root (MultiStateLambda) uses, joined to Compose and Kotlin (see ComposerBridge).

/** Composer.materializeModifier. */
object CoreUtils {
    @JvmStatic fun materializeModifier(c: RuntimeComposer, m: Modifier) = Modifiers.materialize(c, m)
}

object TextChecks {
    @JvmStatic fun isBlank(s: CharSequence?) = s.isNullOrBlank()
}

/** ComposeUiNode.Constructor, as MultiStateLambda names it. */
class NodeOperation(create: Function0<*>) : NodeFactory(create)

/** Where a box child was laid out (set by its BoxModifierLambda). */
class ItemHandle {
    @JvmField var coordinates: LayoutCoordinates? = null
}

/** The box callback of MultiStateLambda case 0: records the child's layout in [handle]. */
class BoxModifierLambda(private val case: Int, private val handle: ItemHandle) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        handle.coordinates = p1 as LayoutCoordinates
        return Unit
    }
}

/** ScrollingLogic and its nested-scroll session: internal to Compose foundation, reached by no caller here. */
abstract class ScrollLogic {
    @JvmField val scrollScope: Any? = null
    fun toOffset(value: Float): Long = libraryPrivate("ScrollingLogic.toOffset")
    fun reverseIfNeeded(value: Float): Float = libraryPrivate("ScrollingLogic.reverseIfNeeded")
    fun toFloat(offset: Long): Float = libraryPrivate("ScrollingLogic.toFloat")
    fun dispatchScroll(scope: Any?, offset: Long, source: Int): Long = libraryPrivate("ScrollingLogic.dispatchScroll")
}
abstract class ScrollSession {
    @JvmField val logic: ScrollLogic? = null
}

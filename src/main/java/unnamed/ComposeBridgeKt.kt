package unnamed

// Helpers of the Compose bridge (see ComposerBridge.java).

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RuntimeComposer

/** A composable lambda built in Java, as the runtime calls it: its composer is bridged first. */
@Suppress("UNCHECKED_CAST")
class JavaComposable(private val body: Any) :
    Function2<RuntimeComposer, Int, Any?>, Function3<Any?, RuntimeComposer, Int, Any?> {
    override fun invoke(c: RuntimeComposer, changed: Int): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(ComposerBridge.wrap(c), changed)

    override fun invoke(p1: Any?, c: RuntimeComposer, changed: Int): Any? =
        (body as Function3<Any?, Any?, Any?, Any?>).invoke(p1, ComposerBridge.wrap(c), changed)
}

/** Runs [content] in this composer, with no $changed bits from the caller. */
@Suppress("UNCHECKED_CAST")
fun RuntimeComposer.emit(content: @Composable () -> Unit) {
    (content as (RuntimeComposer, Int) -> Unit).invoke(this, 0)
}

/** Runs [content] in this composer and gives back its value. */
@Suppress("UNCHECKED_CAST")
fun <T> RuntimeComposer.call(content: @Composable () -> T): T =
    (content as (RuntimeComposer, Int) -> T).invoke(this, 0)

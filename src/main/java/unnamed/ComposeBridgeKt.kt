package unnamed

// Helpers of the Compose bridge (see ComposerBridge.java).

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RuntimeComposer

/**
 * A composable lambda built in Java, as the runtime calls it: its composer is bridged first. One
 * class per arity, since Kotlin's function-type checks look at the first FunctionN a class implements.
 */
@Suppress("UNCHECKED_CAST")
class JavaComposable(private val body: Any) : (RuntimeComposer, Int) -> Any? {
    override fun invoke(c: RuntimeComposer, changed: Int): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(ComposerBridge.wrap(c), changed)

    companion object {
        /** The runtime-facing form of [body], by its arity (content with a scope receiver takes 3). */
        @JvmStatic
        fun of(body: Any): Any = if (body is Function3<*, *, *, *>) JavaComposable3(body) else JavaComposable(body)
    }
}

/** A composable lambda built in Java that takes a scope (RowScope, BoxScope, ...). */
@Suppress("UNCHECKED_CAST")
class JavaComposable3(private val body: Any) : (Any?, RuntimeComposer, Int) -> Any? {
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

/**
 * A cast to a composable function type. Kotlin's own `as` on a function type checks the arity of
 * the first FunctionN a class implements, which for the runtime's composable lambdas is always 2.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T

package unnamed

import kotlinx.coroutines.CoroutineScope

// Builds a coroutine body that hands [block] a scope made of [source] and the running coroutine's context.
fun ScopedBlock(
	source: ScopeSource,
	block: suspend (ScopedValue) -> Any?
): suspend CoroutineScope.() -> Unit = {
	block(
		ScopedValue(
			source,
			coroutineContext
		)
	)
}

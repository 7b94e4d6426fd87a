package unnamed

import okio.sink

class BodyWriter(
	store: Store,
	key: StoreKey
) : ScopedResource(store, key) {
	suspend fun writeBody(body: Any?) {
		// Once closed, error() throws IllegalStateException before the store is opened.
		if (closed.flag.get()) error("This scope has already been closed.")
		store.open(key).use { handle ->
			BufferedOutput(handle.sink()).use { output ->
				BodySerializer.write(body, output)
			}
			// Flushed once the buffered output has emitted its bytes on close.
			handle.flush()
		}
	}
}

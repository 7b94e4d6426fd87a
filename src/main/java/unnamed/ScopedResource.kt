package unnamed

import java.io.Closeable
import java.io.FileNotFoundException

/**
 * Reads and decodes the file at [key] from [store]; when the file does not exist,
 * a default value is returned instead.
 */
open class ScopedResource(
    @JvmField val store: xo0,
    @JvmField val key: c72,
) : Closeable {

    @JvmField
    val closed: gh = gh()

    open suspend fun openResource(): Any {
        // After close, every later read fails with IllegalStateException.
        check(!closed.a.get()) { "This scope has already been closed." }
        return try {
            dj2(store.n(key)).use { wt1.n(it) }
        } catch (e: FileNotFoundException) {
            // When store.g(key) holds, a missing file is rethrown instead of defaulting.
            if (store.g(key)) throw e
            mx1(true)
        }
    }

    final override fun close() {
        closed.a.set(true)
    }
}

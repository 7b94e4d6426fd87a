package unnamed;

/** The scheduler's shared control counter (kotlinx.coroutines internals, private to the library); a placeholder. */
final class SharedCounter extends java.util.concurrent.atomic.AtomicInteger {
}

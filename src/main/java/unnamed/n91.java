package unnamed;

/** R8-merged helpers; each member is the library call named on it. */
public final class n91 {
    private n91() {
    }

    /** updateChangedFlags(flags). */
    public static int M(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

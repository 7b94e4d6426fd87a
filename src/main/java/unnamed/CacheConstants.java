/*
 * Defines DEFAULT_VALUE as zero; its static block also builds two discarded objects.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class CacheConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }
}

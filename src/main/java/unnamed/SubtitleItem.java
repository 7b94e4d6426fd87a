/*
 * Subclass of rr1 that only forwards its m8 builder to rr1.
 */
package unnamed;

public final class SubtitleItem extends rr1 {
    public SubtitleItem(m8 builder) {
        super(builder);
    }
}

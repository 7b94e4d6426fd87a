/*
 * Two-argument function that calls Dimension.render again with the arguments it captured, using
 * the composer passed at call time, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SurfaceContentFunction extends sd1 implements av0 {
    public final boolean enabled;
    public final ContentRenderer content;
    public final bk0 modifier;
    public final ml0 alignment;
    public final String label;
    public final ay style;
    public final int padding;
    public final int flags;

    public SurfaceContentFunction(boolean enabled, ContentRenderer content, bk0 modifier, ml0 alignment, String label, ay style, int padding, int flags) {
        // The 2 matches the two parameters that invoke takes.
        super(2);
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.alignment = alignment;
        this.label = label;
        this.style = style;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        dz composer = (dz) obj;
        ((Number) obj2).intValue();
        // padding | 1 forces the low bit on before FlagHolder.updateChangedFlags. Example: padding
        // 6 gives 7.
        Dimension.render(this.enabled, this.content, this.modifier, this.alignment, this.label, this.style, composer, FlagHolder.updateChangedFlags(this.padding | 1), this.flags);
        return Unit.INSTANCE;
    }
}

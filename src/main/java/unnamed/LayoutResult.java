/*
 * Fixed measure result: the constructor stores a width, a height, an alignment-line map and a
 * rulers function, and each MeasureOutcome accessor returns its stored value as given.
 * placeChildren has an empty body, so placing this result positions no children.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class LayoutResult implements MeasureOutcome {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 rulers;

    public LayoutResult(int width, int height, Map alignmentLines, Function1 rulers) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
    }

    @Override
    public final Map alignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final int height() {
        return this.height;
    }

    @Override
    public final Function1 rulers() {
        return this.rulers;
    }

    @Override
    public final int width() {
        return this.width;
    }
}

/*
 * Draws two bands into a draw scope, then hands the same scope to the next step in the chain. A
 * fraction built from offset and the packed size is capped by the spec's current value and sets
 * the gap between the bands.
 */
package unnamed;

import kotlin.Unit;

public final class GradientDrawStep implements mu0 {
    public final int mode;
    public final float offset;
    public final OnSwitchedCallback gradientSpec;
    public final long startTime;
    public final long endTime;
    public final mu0 next;

    public GradientDrawStep(int mode, float offset, OnSwitchedCallback gradientSpec, long startTime, long endTime, mu0 next) {
        this.mode = mode;
        this.offset = offset;
        this.gradientSpec = gradientSpec;
        this.startTime = startTime;
        this.endTime = endTime;
        this.next = next;
    }

    @Override
    public final Object a(Object obj) {
        DrawArea scope = (DrawArea) obj;
        float intBitsToFloat = Float.intBitsToFloat((int) (scope.size() & 4294967295L));
        boolean isDefaultMode = this.mode == 0;
        float baseOffset = this.offset;
        // The low-32-bit float of size is added to offset only when mode is nonzero and that float
        // does not exceed the high-32-bit float. The sum is then divided by the high value in px.
        float fraction = ((!isDefaultMode && !(Float.intBitsToFloat((int) (scope.size() & 4294967295L)) > Float.intBitsToFloat((int) (scope.size() >> 32)))) ? baseOffset + scope.toPx(intBitsToFloat) : baseOffset) / scope.toPx(Float.intBitsToFloat((int) (scope.size() >> 32)));
        float rawValue = ((Number) this.gradientSpec.invoke()).floatValue();
        float min = Math.min(rawValue, fraction);
        // For example, rawValue 0.4 and fraction 0.1 draw 0.5 to 1 and 0 to 0.4. With rawValue 0.7
        // and fraction 0.5, 1.2 exceeds 1, so only the lower band is drawn.
        if (rawValue + min <= 1.0f) {
            GradientDrawing.drawBand(scope, rawValue + min, 1.0f, this.startTime, intBitsToFloat, this.mode);
        }
        GradientDrawing.drawBand(scope, 0.0f, rawValue, this.endTime, intBitsToFloat, this.mode);
        this.next.a(scope);
        return Unit.INSTANCE;
    }
}

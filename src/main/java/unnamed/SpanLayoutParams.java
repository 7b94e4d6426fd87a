/*
 * Layout params that add a mutable position and span size to BaseLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpanLayoutParams extends BaseLayoutParams {
    public int position;
    public int spanSize;

    public SpanLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets position to -1; the other constructors leave both fields at
     * Java's default 0.
     */
    public SpanLayoutParams(int width, int height) {
        super(width, height);
        this.position = -1;
        this.spanSize = 0;
    }

    public SpanLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public SpanLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}

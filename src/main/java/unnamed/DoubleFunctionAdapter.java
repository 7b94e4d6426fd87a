/*
 * Adapts a boxed UnaryFunction to DoubleUnaryOperator by boxing the input and unboxing the Number
 * the function returns.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int variant;
    public final UnaryFunction function;

    public DoubleFunctionAdapter(UnaryFunction function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Both switch branches invoke the function the same way, so variant never changes the
        // result; a non-Number result throws ClassCastException and a null one
        // NullPointerException.
        int variant = this.variant;
        UnaryFunction function = this.function;
        switch (variant) {
            case 0:
                return ((Number) function.invoke(d)).doubleValue();
            default:
                return ((Number) function.invoke(d)).doubleValue();
        }
    }
}

/*
 * Declares a single-method function from one double to another.
 */
package unnamed;

public interface DoubleOperator {

    double applyAsDouble(double operand);
}

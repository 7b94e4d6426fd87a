package unnamed;

/** Vector of float components addressed by index. */
public abstract class FloatVector {
    public abstract float get(int index);

    public abstract int getSize();

    public abstract FloatVector newVector();

    public abstract void reset();

    /**
     * Argument order is value first, then index.
     */
    public abstract void set(float value, int index);
}

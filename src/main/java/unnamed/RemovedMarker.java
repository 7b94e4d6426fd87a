/*
 * Wraps one rn1 value and prints it as Removed[value].
 */
package unnamed;

public final class RemovedMarker {
    public final rn1 value;

    public RemovedMarker(rn1 value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Removed[" + value + "]";
    }
}

/*
 * Consumer that passes its two stored ints to setPair on the target it is given; a target that is
 * not a PairTarget fails with ClassCastException.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class IntPairSetter implements Consumer {
    public final int first;
    public final int second;

    public IntPairSetter(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object target) {
        ((PairTarget) target).setPair(this.first, this.second);
    }
}

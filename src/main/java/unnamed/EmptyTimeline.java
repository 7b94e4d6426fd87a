/*
 * Models an empty timeline. Both count methods return 0, looking up any object gives -1, and every
 * indexed accessor throws IndexOutOfBoundsException, because no valid index exists.
 */
package unnamed;

public final class EmptyTimeline extends tb3 {

    @Override
    public final int b(Object obj) {
        return -1;
    }

    @Override
    public final PeriodInfo f(int index, PeriodInfo periodInfo, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final Object l(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final sb3 m(int index, sb3 window, long positionProjection) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int o() {
        return 0;
    }
}

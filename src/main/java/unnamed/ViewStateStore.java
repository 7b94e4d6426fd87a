/*
 * State contract where implementers supply only dispatch; status queries default to active, not
 * loading and not empty.
 */
package unnamed;

public interface ViewStateStore extends StateBase {
    default boolean isActive() {
        return true;
    }

    default boolean isLoading() {
        return false;
    }

    default boolean isEmpty() {
        return false;
    }

    void dispatch(Action action);
}

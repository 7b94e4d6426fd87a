package unnamed;

/** Extends {@link BaseContract} without adding members. */
public interface SpecFactory extends BaseContract {
}

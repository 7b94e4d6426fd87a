package unnamed;

/** Extends {@link NodeContract} without adding members. */
public interface ModifierNode extends NodeContract {
}

package unnamed;

import androidx.compose.ui.node.DelegatableNode;

/** Extends {@link DelegatableNode} without adding members. */
public interface ModifierNode extends DelegatableNode {
}

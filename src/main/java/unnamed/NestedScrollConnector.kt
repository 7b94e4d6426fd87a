/*
 * Links a nested-scroll dispatcher to its place in the modifier tree and forwards pre-scroll and
 * pre-fling amounts to the nearest ancestor NestedScrollNode that has the same traverse key as
 * startNode. scope is resolved through scopeProvider, which by default reads attachedScope, so
 * attachedScope must be set before scope is read. Both dispatch methods wrap whatever the parent
 * consumed in a new Velocity, and use 0L when nothing answers.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class NestedScrollConnector {
    // Supplies the scope returned by [scope]; by default the attached one.
    internal var scopeProvider: () -> CoroutineScope? = { attachedScope }

    internal var attachedScope: CoroutineScope? = null

    /**
     * Throws when the provider returns null, which with the default provider means attachedScope
     * is unset.
     */
    internal val scope: CoroutineScope
        get() =
            scopeProvider()
                ?: throw IllegalStateException(
                    "in order to access nested coroutine scope you need to attach " +
                        "dispatcher to the `Modifier.nestedScroll` first.",
                )

    /**
     * Consulted only by dispatchPreScroll, and only when the tree walk finds no matching ancestor.
     */
    internal var fallbackNode: NestedScrollNode? = null

    internal var startNode: NestedScrollNode? = null

    public suspend fun dispatchPreScroll(scroll: Velocity, available: Velocity): Velocity {
        // A found ancestor always takes precedence over fallbackNode.
        val parentConsumed =
            if (findParentNode() == null) {
                fallbackNode?.dispatchPreScroll(scroll, available)?.value ?: 0L
            } else {
                findParentNode()?.dispatchPreScroll(scroll, available)?.value ?: 0L
            }
        return Velocity(parentConsumed)
    }

    /**
     * There is no fallback here, so without an ancestor the result is Velocity(0L).
     */
    public suspend fun dispatchPreFling(available: Velocity): Velocity {
        val parent: NestedScrollNode? = findParentNode()
        val parentConsumed = parent?.dispatchPreFling(available)?.value ?: 0L
        return Velocity(parentConsumed)
    }

    // Walks up the node tree from startNode to the nearest NestedScrollNode
    // with the same traverse key; 0x40000 marks traversable nodes.
    private fun findParentNode(): NestedScrollNode? {
        val start = startNode
        if (start == null || !start.isAttached) {
            return null
        }
        // An attached start whose inner node is detached throws instead of yielding null.
        if (!start.node.isAttached) {
            throwIllegalStateException("visitAncestors called on an unattached node")
        }
        // Starting at the parent means the start node itself can never be returned.
        var node: ModifierNode? = start.node.parent
        var layout: LayoutNode? = start.requireLayoutNode()
        while (layout != null) {
            // Layouts whose aggregate kind set lacks the bit are skipped without walking their
            // node chain.
            if ((layout.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (node != null) {
                    if ((node.kindSet and 0x40000) != 0) {
                        // Created only when a delegating node has two or more matching delegates.
                        var stack: MutableVector<ModifierNode>? = null
                        var current: ModifierNode? = node
                        while (current != null) {
                            if (current is TraversableNode) {
                                // Requires the exact class, so a subclass of NestedScrollNode with
                                // the same key does not match.
                                if (start.traverseKey == current.traverseKey &&
                                    NestedScrollNode::class.java == current.javaClass
                                ) {
                                    return current as NestedScrollNode
                                }
                            } else if ((current.kindSet and 0x40000) != 0 && current is DelegatingNode) {
                                // With one matching delegate, the walk descends into it directly
                                // through the continue below; with more, current and every match
                                // are pushed onto the stack.
                                var delegate: ModifierNode? = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = stack.pop()
                        }
                    }
                    node = node.parent
                }
            }
            layout = layout.parent
            // Resumes at the parent layout's tail and then follows parent links toward its head.
            node = layout?.nodes?.tail
        }
        return null
    }
}

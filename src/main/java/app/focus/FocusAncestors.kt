/*
 * Searches the ancestors of a focus target for the nearest enclosing FocusTargetNode, then hands
 * the search to the beyond-bounds layout found under BeyondBoundsLayoutKt.a. The walk goes chain
 * by chain, from layout node to layout node via M(). Inside each matching node it runs a
 * depth-first search through child nodes that carry the 0x400 bit, using a lazily made stack. The
 * beyond-bounds lookup is skipped when that ancestor resolves the same layout, and it is also
 * skipped when none is found.
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayoutKt
import androidx.compose.ui.node.LayoutNode
import collection.GrowableVector
import layoutbounds.BeyondBoundsHandler
import uinode.ChildNodesProvider
import uinode.NodeTraversal

internal object FocusAncestors {
    internal fun <T : Any> FocusTargetNode.findFocusTarget(
        direction: Int,
        findFromBeyondBoundsLayout: BeyondBoundsHandler.Scope.() -> T?
    ): T? {
        val selfNode = this.b
        check(selfNode.n) { "visitAncestors called on an unattached node" }

        // Nearest focus target (kind mask 0x400) among the ancestors of this node
        var focusedNode: FocusTargetNode? = null
        var node: Modifier.Node? = selfNode.f
        var layoutNode: LayoutNode? = NodeTraversal.requireLayoutNode(this)
        // The label lets the first FocusTargetNode met end every loop at once, so only the nearest
        // one is kept.
        search@ while (layoutNode != null) {
            // A layout node whose z head lacks the 0x400 bit is skipped whole.
            if ((layoutNode.z.head.e and 0x400) != 0) {
                while (node != null) {
                    if ((node.d and 0x400) != 0) {
                        var candidate: Modifier.Node? = node
                        var stack: GrowableVector<Modifier.Node>? = null
                        while (candidate != null) {
                            if (candidate is FocusTargetNode) {
                                focusedNode = candidate
                                break@search
                            }
                            // Only providers carrying the bit are descended into. Any other
                            // non-target node falls through to the pop below.
                            if ((candidate.d and 0x400) != 0 && candidate is ChildNodesProvider) {
                                var matchingChildren = 0
                                var child = candidate.firstChild
                                while (child != null) {
                                    if ((child.d and 0x400) != 0) {
                                        matchingChildren++
                                        if (matchingChildren == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                stack = GrowableVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.g
                                }
                                // With exactly one match, the loop continues into that child. Zero
                                // or several matches fall through to the pop.
                                if (matchingChildren == 1) {
                                    continue
                                }
                            }
                            candidate = NodeTraversal.popOrNull(stack)
                        }
                    }
                    node = node.f
                }
            }
            layoutNode = layoutNode.M()
            // The search continues at the tail of the next layout node's z chain.
            node = layoutNode?.z?.tail
        }

        // Nothing to search when the ancestor focus target uses the same beyond-bounds layout
        if (focusedNode != null) {
            val key = BeyondBoundsLayoutKt.a
            // If the nearest focus target resolves the same beyond-bounds layout as this node, it
            // returns null.
            if (focusedNode.A(key) == this.A(key)) return null
        }

        val beyondBoundsLayout = this.A(BeyondBoundsLayoutKt.a) ?: return null
        // Directions 1 and 2 are swapped, while 3 to 6 map to themselves. Any other value throws.
        val beyondBoundsLayerDirection = when {
            FocusDirections.isSame(direction, 5) -> 5
            FocusDirections.isSame(direction, 6) -> 6
            FocusDirections.isSame(direction, 3) -> 3
            FocusDirections.isSame(direction, 4) -> 4
            FocusDirections.isSame(direction, 1) -> 2
            FocusDirections.isSame(direction, 2) -> 1
            else -> error("Unsupported direction for beyond bounds layout")
        }

        return beyondBoundsLayout.layout(findFromBeyondBoundsLayout, beyondBoundsLayerDirection)
    }
}

package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import uinode.NodeTraversal
import java.util.Comparator

object FocusNodeComparator : Comparator<FocusTargetNode> {

    /**
     * Nodes with a focused layout sort first; two without one compare equal.
     */
    override fun compare(first: FocusTargetNode, second: FocusTargetNode): Int {
        if (first.hasFocusedLayout() && second.hasFocusedLayout()) {
            // Find a common ancestor of first and second
            val firstLayout = NodeTraversal.requireLayoutNode(first)
            val secondLayout = NodeTraversal.requireLayoutNode(second)
            if (firstLayout == secondLayout) return 0

            val firstAncestors = pathFromRoot(firstLayout)
            val secondAncestors = pathFromRoot(secondLayout)

            val pathLength = minOf(firstAncestors.size, secondAncestors.size)

            // Compare the first pair of nodes that differ on the two paths from the root.
            for (i in 0 until pathLength) {
                if (firstAncestors[i] != secondAncestors[i]) {
                    // Order is decided by N() of the first differing ancestors, which are children
                    // of the deepest common ancestor.
                    return firstAncestors[i].N().compareTo(secondAncestors[i].N())
                }
            }
            // Reached when one path is a prefix of the other, meaning one layout is an ancestor of
            // the other.
            error("Could not find a common ancestor between the two FocusModifiers.")
        }
        return when {
            first.hasFocusedLayout() -> -1
            second.hasFocusedLayout() -> +1
            else -> 0
        }
    }

    // Layout nodes from the root down to the given node
    private fun pathFromRoot(layoutNode: LayoutNode): List<LayoutNode> {
        val path = mutableListOf<LayoutNode>()
        var node: LayoutNode? = layoutNode
        while (node != null) {
            // Inserting at the front gives root-first order, so index 0 is the root.
            path.add(0, node)
            node = node.M()
        }
        return path
    }
}

/*
 * Static helpers over FocusTargetNode: two depth-first searches through a node's descendants for a
 * focus target, and two queries on the node's layout coordinator in i. Both searches keep an
 * explicit vector of Modifier.Node objects. A node whose e lacks bit 1024 has its children queued
 * through NodeTraversal.addChildren; otherwise its chain is walked along g, and ChildNodesProvider
 * delegates are unwrapped, with a second vector used when a delegate has several matches.
 * findFocusableChild returns the first target whose b.n flag is set and whose I1() ordinal is 0, 1
 * or 2, while findActiveFocusTarget recurses, returning the node itself for ordinals 0 and 2 and
 * searching below it for 1.
 */
package app.focus;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.NodeCoordinator;

import app.geometry.Rect2;

import app.search.KeyEventUtils;

import nodes.ChildNodesProvider;
import nodes.NodeTraversal;

import kotlin.NoWhenBranchMatchedException;

public final class FocusTraversal {

    // ===================== Extensions for FocusTargetNode =====================

    public static final FocusTargetNode findFocusableChild(FocusTargetNode node) {

        Modifier.Node startNode = node.b;

        // An unattached node has nothing to visit
        if (!startNode.n) {
            return null;
        }

        if (!startNode.n) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }

        // Work vector for the search, created with room for 16 nodes.
        MutableVector stack = new MutableVector(new Modifier.Node[16]);

        // When startNode has a g node the search starts from that node alone; otherwise
        // NodeTraversal.addChildren seeds the vector.
        Modifier.Node child = startNode.g;
        if (child == null) {
            NodeTraversal.addChildren(stack, startNode);
        } else {
            stack.b(child);
        }

        Modifier.Node current;
        while (stack.m()) {
            current = (Modifier.Node) stack.r(stack.d - 1);
            child = current;

            // Without bit 1024 in current.e, the chain is not scanned and the node's children are
            // queued instead; with the bit, the chain is walked along g to the first node whose d
            // has bit 1024.
            if ((current.e & 1024) == 0) {
                NodeTraversal.addChildren(stack, current);
            } else {
                while (child != null) {
                    if ((child.d & 1024) != 0) {

                        MutableVector children = null;
                        current = child;

                        while (current != null) {

                            // A target is returned only when its b.n flag is set and its ordinal
                            // is 0, 1 or 2; ordinal 3 or a clear flag falls through to take the
                            // next candidate from children.
                            if (current instanceof FocusTargetNode) {

                                FocusTargetNode target = (FocusTargetNode) current;
                                if (target.b.n) {

                                    int state = target.I1().ordinal();
                                    if (state == 0 || state == 1 || state == 2) {
                                        return target;
                                    }
                                }

                            } else if ((current.d & 1024) != 0
                                    && current instanceof ChildNodesProvider) {

                                // Counts the delegate nodes whose d has bit 1024. With exactly one
                                // match, current becomes that node without allocating; from the
                                // second match on, every match goes into children. For example,
                                // matches A, B and C leave children holding A, B and C and current
                                // null.
                                Modifier.Node next = ((ChildNodesProvider) current).delegate;
                                int count = 0;

                                for (Modifier.Node n = next; n != null; n = n.g) {
                                    if ((n.d & 1024) != 0) {
                                        count++;
                                        if (count == 1) {
                                            current = n;
                                        } else {
                                            if (children == null) {
                                                children = new MutableVector(new Modifier.Node[16]);
                                            }
                                            if (current != null) {
                                                children.b(current);
                                                current = null;
                                            }
                                            children.b(n);
                                        }
                                    }
                                }

                                // A single match is searched next in place; zero or several
                                // matches fall through, so current is replaced from children.
                                if (count == 1) {
                                    continue;
                                }
                            }

                            // Takes the next node from children, or whatever NodeTraversal.pop
                            // returns when children is still null.
                            current = NodeTraversal.pop(children);
                        }
                        // Stops the sibling walk after the first chain node with bit 1024 in d,
                        // whatever the inner search found, and goes back to the work vector.
                        break;
                    }
                    child = child.g;
                }
            }
        }

        // Reached when the work vector runs out without a qualifying target.
        return null;
    }

    public static final FocusTargetNode findActiveFocusTarget(FocusTargetNode node) {
        // Ordinals 0 and 2 return the node itself, 3 returns null, and 1 searches the descendants;
        // any other ordinal throws NoWhenBranchMatchedException.
        switch (node.I1().ordinal()) {
            case 0:
            case 2:
                return node;
            case 1:
                Modifier.Node startNode = node.b;
                // Unlike findFocusableChild, a node whose b.n flag is clear throws here instead of
                // returning null.
                if (!startNode.n) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                MutableVector stack = new MutableVector(new Modifier.Node[16]);
                Modifier.Node child = startNode.g;
                if (child == null) {
                    NodeTraversal.addChildren(stack, startNode);
                } else {
                    stack.b(child);
                }

                while (stack.m()) {
                    Modifier.Node current = (Modifier.Node) stack.r(stack.d - 1);
                    // Same expansion rule as findFocusableChild: without bit 1024 in e, the node's
                    // children are queued and the loop moves on.
                    if ((current.e & 1024) == 0) {
                        NodeTraversal.addChildren(stack, current);
                        continue;
                    }
                    for (; current != null; current = current.g) {
                        if ((current.d & 1024) != 0) {
                            MutableVector children = null;
                            Modifier.Node candidate = current;

                            while (candidate != null) {
                                if (candidate instanceof FocusTargetNode) {
                                    // The recursion applies the ordinal rules to each descendant
                                    // target, so a chain of ordinal-1 targets is followed down
                                    // until one with ordinal 0 or 2 is found. An ordinal-1
                                    // descendant whose b.n flag is clear throws from inside this
                                    // call, while a null result lets the scan continue.
                                    FocusTargetNode found = findActiveFocusTarget((FocusTargetNode) candidate);
                                    if (found != null) {
                                        return found;
                                    }
                                } else if ((candidate.d & 1024) != 0 && candidate instanceof ChildNodesProvider) {
                                    // Delegates are handled as in findFocusableChild: a single
                                    // match is followed in place and several are gathered into
                                    // children.
                                    Modifier.Node next = ((ChildNodesProvider) candidate).delegate;
                                    int count = 0;

                                    for (; next != null; next = next.g) {
                                        if ((next.d & 1024) != 0) {
                                            if (++count == 1) {
                                                candidate = next;
                                            } else {
                                                if (children == null) {
                                                    children = new MutableVector(new Modifier.Node[16]);
                                                }

                                                if (candidate != null) {
                                                    children.b(candidate);
                                                    candidate = null;
                                                }

                                                children.b(next);
                                            }
                                        }
                                    }

                                    if (count == 1) {
                                        continue;
                                    }
                                }

                                candidate = NodeTraversal.pop(children);
                            }
                            // Per work-vector entry, only the first chain node with bit 1024 in d
                            // is searched.
                            break;
                        }
                    }
                }

                // Null when no descendant target of this ordinal-1 node gives a result.
                return null;
            case 3:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * With no coordinator in i the result is Rect2.Zero; otherwise the rectangle comes from
     * calling M on the root that KeyEventUtils.findRoot returns, passing the coordinator and
     * false.
     */
    public static final Rect2 getFocusBounds(FocusTargetNode node) {
        NodeCoordinator layoutCoordinator = node.i;
        return layoutCoordinator != null
                ? KeyEventUtils.findRoot(layoutCoordinator).M(layoutCoordinator, false)
                : Rect2.Zero;
    }

    /**
     * False when i or its n is null; otherwise true only if both c0() and b0() of n return true,
     * and b0() is not called when c0() is false.
     */
    public static final boolean hasFocusedLayout(FocusTargetNode node) {
        NodeCoordinator layoutCoordinator = node.i;
        return layoutCoordinator != null && layoutCoordinator.n != null
                ? layoutCoordinator.n.c0() && layoutCoordinator.n.b0()
                : false;
    }
}

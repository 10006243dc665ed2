/*
 * Exposes a layout node as LayoutCoordinates by forwarding each conversion to layoutNode.n,
 * shifting offsets by rootPosition where needed. positionIn compares two nodes through their
 * common ancestor, or through each node's root delegate when they share none. rootPosition uses
 * positionIn to find this node's offset from its root delegate's coordinates. parentCoordinates
 * passes a message to X_2.T when the node is not attached.
 */
package app.compose.layout

import androidx.compose.ui.node.e_2
import app.geometry.Offset
import app.geometry.Rect2
import com.google.android.gms.internal.measurement.X_2
import lookahead.rootDelegateOf
import offsets.offsetOf
import rounding.round
import sizes.intSizeOf

internal class NodeCoordinatesWrapper(
    val layoutNode: e_2,
) : LayoutCoordinates {

    override val isAttached: Boolean
        get() = layoutNode.n.v1().n

    /**
     * The rootPosition offset is added before calling B, whereas rootToLocal adds it to the result
     * of I.
     */
    override fun localToRoot(relativeToLocal: Offset): Offset {
        return layoutNode.n
            .B(relativeToLocal.plus(rootPosition()))
    }

    override fun rootToLocal(relativeToWindow: Offset): Offset {
        return layoutNode.n
            .I(relativeToWindow)
            .plus(rootPosition())
    }

    override fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset): Offset {
        return positionIn(sourceCoordinates, relativeToSource)
    }

    override fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect2 {
        return layoutNode.n.M(sourceCoordinates, clipBounds)
    }

    override fun windowToLocal(relativeToWindow: Offset): Offset {
        return layoutNode
            .n
            .R(
                relativeToWindow.plus(rootPosition())
            )
    }

    override fun transformFrom(sourceCoordinates: LayoutCoordinates, matrix: FloatArray) {
        layoutNode.n.S(sourceCoordinates, matrix)
    }

    override fun transformToRoot(matrix: FloatArray) {
        layoutNode.n.V(matrix)
    }

    override val size
        get() = intSizeOf(layoutNode.b, layoutNode.c)

    override val parentCoordinates: LayoutCoordinates?
        get() {
            if (!isAttached) X_2.T("LayoutCoordinate operations are only valid when isAttached is true")
            // A null r, or a null result from r1(), gives null parent coordinates.
            val coordinatesWrapper = layoutNode.n.n.z.c.r
            return coordinatesWrapper?.r1()?.q
        }

    override fun localToWindow(relativeToLocal: Offset): Offset {
        return layoutNode.n.n0(relativeToLocal.plus(rootPosition()))
    }

    // Position relative to the root delegate's coordinates minus the coordinator's own position relative to the root coordinator.
    private fun rootPosition(): Offset {
        val root = rootDelegateOf(layoutNode)
        return positionIn(root.q, Offset.Zero)
            .minus(
                layoutNode.n.D1(
                    root.n,
                    Offset.Zero,
                )
            )
    }

    private fun positionIn(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset): Offset {
        return if (sourceCoordinates is NodeCoordinatesWrapper) {
            val me = layoutNode
            val child = sourceCoordinates.layoutNode
            child.n.E1()
            val commonAncestor = me.n.o1(child.n).r1()
            if (commonAncestor != null) {
                // The nodes' e1 positions relative to the common ancestor are subtracted, with
                // relativeToSource rounded first. For a source at (30, 40), this node at (10, 10)
                // and an offset that rounds to (2, 3), the result is (22, 33).
                val difference = child.e1(commonAncestor, false) + relativeToSource.round() -
                        me.e1(commonAncestor, false)
                offsetOf(difference.x, difference.y)
            } else {
                // Without a shared ancestor, each side is measured from its own root delegate plus
                // that delegate's o. The r!! calls throw NullPointerException if either delegate's
                // r is null.
                val childAncestor = rootDelegateOf(child)
                val childPosition = child.e1(childAncestor, false) + childAncestor.o +
                        relativeToSource.round()
                val meAncestor = rootDelegateOf(me)
                val difference = childPosition - (me.e1(meAncestor, false) + meAncestor.o)
                val positionInRoot = offsetOf(difference.x, difference.y)

                meAncestor.n.r!!.D1(
                    childAncestor.n.r!!,
                    positionInRoot
                )
            }
        } else {
            // Other LayoutCoordinates are reached through this node's root delegate: the position
            // relative to root.q plus root.n.D1 applied to the source at Offset.Zero.
            val root = rootDelegateOf(layoutNode)
            positionIn(root.q, relativeToSource).plus(
                root.n.D1(
                    sourceCoordinates,
                    Offset.Zero
                )
            )
        }
    }

}

/*
 * Reads the current bounds from base on every call and subtracts inset's matching measurement,
 * clamping the result at 0. left, right, top and bottom pair with minWidth, minHeight, maxWidth
 * and maxHeight. For example, left 100 minus an inset minWidth of 130 gives 0, not -30. Equality
 * and hashing depend on operand order.
 */
package compose.layout

import androidx.compose.ui.layout.m_2
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class SubtractedIntrinsics(val base: BoundsSource, val inset: LayoutIntrinsics) : LayoutIntrinsics {
    override fun minWidth(m: m_2, direction: LayoutDirection): Int =
        max(0, base.currentBounds().left - inset.minWidth(m, direction))

    override fun minHeight(m: m_2, direction: LayoutDirection): Int =
        max(0, base.currentBounds().right - inset.minHeight(m, direction))

    override fun maxWidth(m: m_2): Int =
        max(0, base.currentBounds().top - inset.maxWidth(m))

    override fun maxHeight(m: m_2): Int =
        max(0, base.currentBounds().bottom - inset.maxHeight(m))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtractedIntrinsics) return false
        return other.base == base && other.inset == inset
    }

    override fun hashCode(): Int = 31 * base.hashCode() + inset.hashCode()
    override fun toString(): String = "($base - $inset)"
}

/*
 * Merges two LayoutIntrinsics by asking both for each of the four measurements with the same
 * arguments and returning the larger one. For example, minWidth values of 10 and 25 give 25.
 * Equality and hashing depend on order, so (a, b) and (b, a) are not equal.
 */
package compose.layout

import androidx.compose.ui.layout.m_2
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class MaxIntrinsics(val first: LayoutIntrinsics, val second: LayoutIntrinsics) : LayoutIntrinsics {
    override fun minWidth(m: m_2, direction: LayoutDirection): Int =
        max(first.minWidth(m, direction), second.minWidth(m, direction))

    override fun minHeight(m: m_2, direction: LayoutDirection): Int =
        max(first.minHeight(m, direction), second.minHeight(m, direction))

    override fun maxWidth(m: m_2): Int = max(first.maxWidth(m), second.maxWidth(m))
    override fun maxHeight(m: m_2): Int = max(first.maxHeight(m), second.maxHeight(m))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxIntrinsics) return false
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()
    override fun toString(): String = "($first \u222A $second)"
}

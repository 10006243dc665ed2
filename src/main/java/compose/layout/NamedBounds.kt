/*
 * Holds a Bounds in a state object made by n_2.d with the DEFAULT policy, and reports its fields
 * as intrinsics. The measurement arguments are ignored. minWidth returns left, minHeight right,
 * maxWidth top and maxHeight bottom. setBounds replaces the value read by all four. equals
 * compares only the current bounds, not the name.
 */
package compose.layout

import androidx.compose.runtime.n_2
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.unit.LayoutDirection
import snapshot.SnapshotPolicies

class NamedBounds(bounds: Bounds, val name: String) : LayoutIntrinsics {
    val boundsState = n_2.d(
        bounds,
        SnapshotPolicies.DEFAULT
    )

    /**
     * The field mapping is fixed: left, right, top and bottom feed minWidth, minHeight, maxWidth
     * and maxHeight.
     */
    override fun minWidth(m: m_2, direction: LayoutDirection): Int = getBounds().left
    override fun minHeight(m: m_2, direction: LayoutDirection): Int = getBounds().right
    override fun maxWidth(m: m_2): Int = getBounds().top
    override fun maxHeight(m: m_2): Int = getBounds().bottom

    /**
     * Every read goes through boundsState.value, so results follow the latest setBounds.
     */
    fun getBounds(): Bounds = boundsState.value
    fun setBounds(value: Bounds) {
        boundsState.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NamedBounds) return false
        return getBounds() == other.getBounds()
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String {
        return "${name}(left=${getBounds().left}, top=${getBounds().top}, " +
                "right=${getBounds().right}, bottom=${getBounds().bottom})"
    }
}

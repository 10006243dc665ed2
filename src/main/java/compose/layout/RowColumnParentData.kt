/*
 * Mutable per-child data for row and column layout. It holds a weight (default 0), a fill flag
 * (default true) and an optional cross-axis alignment. equals, hashCode and toString cover these
 * three fields plus a flowLayoutData slot that is fixed at null.
 */
package compose.layout

class RowColumnParentData(var weight: Float = 0f, var fill: Boolean = true, var crossAxisAlignment: CrossAxisAlignment? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        // flowLayoutData is always null
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Float.hashCode agrees with compareTo, so weights that compare equal also hash equally.
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        // Adds a constant 0 for the flowLayoutData slot.
        result = 31 * result + (0 ?: 0)
        return result
    }

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
}

/*
 * Holds a named style with offsets, blur and spread radii, a GroupNode brush, a packed color, an
 * alignment and a visibility flag. Equality and hashing cover those nine values. Each instance
 * also takes a process-wide sequential uniqueIndex that plays no part in equality.
 */
package graphics.vector

import K0.v_2
import H1.e_2

class ParagraphStyle(
    val name: String,
    val offsetX: Float,
    val offsetY: Float,
    val blurRadius: Float,
    val spreadRadius: Float,
    val brush: GroupNode,
    val color: Long,
    val alignment: Int,
    val isVisible: Boolean
) {
    // Sequential id shared by all instances, guarded by the companion object
    val uniqueIndex: Int = synchronized(Companion) { instanceCount++ }

    /**
     * Offsets, color and alignment are compared through the helpers e_2.a, v_2.c and Bi.e_2.q
     * rather than with !=. uniqueIndex is left out, so two styles built from identical values are
     * equal even though their indexes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false

        if (name != other.name) return false
        if (!e_2.a(offsetX, other.offsetX)) return false
        if (!e_2.a(offsetY, other.offsetY)) return false
        if (blurRadius != other.blurRadius) return false
        if (spreadRadius != other.spreadRadius) return false
        if (brush != other.brush) return false
        if (!v_2.c(color, other.color)) return false
        if (!Bi.e_2.q(alignment, other.alignment)) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    /**
     * Mixes the same nine properties that equals checks and leaves out uniqueIndex.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + spreadRadius.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    /**
     * Private, so the counter can only be read and advanced by the uniqueIndex initializer. It is
     * an Int, so after Int.MAX_VALUE instances the next increment wraps to a negative value.
     */
    private companion object {
        var instanceCount = 0
    }
}

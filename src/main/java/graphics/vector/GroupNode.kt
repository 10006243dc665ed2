/*
 * Models a group in a vector node tree: it holds transform values (translation, scale, rotation,
 * pivot), clip paths and a list of child nodes. Groups compare and hash by value across all ten
 * properties. Children compare by list equality, so nested groups are compared recursively.
 * Iterating a group walks its children.
 */
package graphics.vector

/**
 * A node that can contain child nodes
 */
class GroupNode(
    val name: String,
    val translateX: Float,
    val translateY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val clipPaths: List<ClipPath>,
    val children: List<VectorNode>,
) : VectorNode(), Iterable<VectorNode> {

    /**
     * Yields an identity group: no translation or rotation, scale 1 on both axes, default clip
     * paths and no children.
     */
    constructor() : this(
        name = "",
        translateX = 0f,
        translateY = 0f,
        scaleX = 1f,
        scaleY = 1f,
        rotation = 0f,
        pivotX = 0f,
        pivotY = 0f,
        clipPaths = DefaultClipPaths,
        children = emptyList()
    )

    /**
     * Two groups are equal only if every transform value, the clip paths and the whole child list
     * match. For example, groups differing only in scaleX 1f vs 2f are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is GroupNode) return false

        if (name != other.name) return false
        if (translateX != other.translateX) return false
        if (translateY != other.translateY) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (rotation != other.rotation) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (clipPaths != other.clipPaths) return false
        if (children != other.children) return false

        return true
    }

    /**
     * Folds the same ten properties that equals compares, using the 31-multiplier scheme, so
     * groups built from equal values produce the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + translateX.hashCode()
        result = 31 * result + translateY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + clipPaths.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    /**
     * Delegates to the children list's iterator and exposes only hasNext and next. A for-loop over
     * a group therefore visits its direct children in list order and does not descend into
     * grandchildren.
     */
    override fun iterator(): Iterator<VectorNode> = object : Iterator<VectorNode> {
        val iterator = children.iterator()
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): VectorNode = iterator.next()
    }
}

/*
 * Describes a vector path node: the path data, fill and stroke brushes with their alphas, stroke
 * geometry settings and trim-path values. Two paths are equal only when the other object is
 * exactly VectorPath and all fourteen properties match. Line cap and line join are compared
 * through the helpers b_2.k and g_2.k, while hashing uses their plain Int hash codes. Brushes may
 * be null.
 */
package graphics.vector

import K0.p_2
import io.sentry.config.b_2
import app.captcha.g_2

class VectorPath(
    val name: String,
    val pathData: List<*>,
    val fillType: Int,
    val fillBrush: p_2?,
    val fillAlpha: Float,
    val strokeBrush: p_2?,
    val strokeAlpha: Float,
    val strokeWidth: Float,
    val strokeLineCap: Int,
    val strokeLineJoin: Int,
    val strokeMiterLimit: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float
) : VectorNode() {

    /**
     * Compares the scalar properties first and the pathData list last, so a mismatch in any scalar
     * returns before the list comparison runs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a null other, the safe call yields null, which never matches the class, so the
        // method returns false.
        if (other?.javaClass != VectorPath::class.java) return false

        // The class check above means this cast cannot fail.
        val that = other as VectorPath

        if (name != that.name) return false
        if (fillBrush != that.fillBrush) return false
        if (fillAlpha != that.fillAlpha) return false
        if (strokeBrush != that.strokeBrush) return false
        if (strokeAlpha != that.strokeAlpha) return false
        if (strokeWidth != that.strokeWidth) return false
        if (!b_2.k(strokeLineCap, that.strokeLineCap)) return false
        if (!g_2.k(strokeLineJoin, that.strokeLineJoin)) return false
        if (strokeMiterLimit != that.strokeMiterLimit) return false
        if (trimPathStart != that.trimPathStart) return false
        if (trimPathEnd != that.trimPathEnd) return false
        if (trimPathOffset != that.trimPathOffset) return false
        if (fillType != that.fillType) return false
        if (pathData != that.pathData) return false

        return true
    }

    /**
     * Mixes all fourteen properties in a different order from equals. A null brush contributes 0,
     * so for a null fillBrush that step reduces to 31 * result.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pathData.hashCode()
        result = 31 * result + (fillBrush?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (strokeBrush?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + strokeLineCap.hashCode()
        result = 31 * result + strokeLineJoin.hashCode()
        result = 31 * result + strokeMiterLimit.hashCode()
        result = 31 * result + trimPathStart.hashCode()
        result = 31 * result + trimPathEnd.hashCode()
        result = 31 * result + trimPathOffset.hashCode()
        result = 31 * result + fillType.hashCode()
        return result
    }
}

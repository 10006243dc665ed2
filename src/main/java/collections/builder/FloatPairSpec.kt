/*
 * Builds a FloatVectorSpec from multiplier, rate and an optional threshold. Both conversion
 * methods produce the same spec and differ only in which converter turns the threshold into a
 * vector.
 */
package collections.builder

import animation.FloatVectorSpec

class FloatPairSpec<T>(
    val multiplier: Float = 1f,
    val rate: Float = 1500f,
    val threshold: T? = null,
) : VectorSpecProvider<T> {

    override fun <V : AnimationVector> toVectorSpec(f: ConverterProvider<T, V>): AnimationVectorSpec<V> {
        return FloatVectorSpec(
            multiplier,
            rate,
            threshold?.let { f.toVector(it) }
        )
    }

    override fun <V : AnimationVector> toAnimationVector(g: VectorConverter<T, V>): AnimationSpec<V> {
        return FloatVectorSpec(
            multiplier,
            rate,
            threshold?.let { g.toVector(it) }
        )
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is FloatPairSpec<*> ->
                other.multiplier == multiplier && other.rate == rate && other.threshold == threshold

            else -> return false
        }
    }

    override fun hashCode(): Int {
        return (31 * (threshold?.hashCode() ?: 0) + multiplier.hashCode()) * 31 + rate.hashCode()
    }
}

/*
 * Tween configuration holding test, offset and easing. Both conversion methods ignore their
 * converter and build the same TweenAnimationSpec from these three fields.
 */
package collections.builder

class TweenSpec<T> (
    val test: Int = 300,
    val offset: Int = 0,
    val easing: Easing = AnimationDefaults.easing,
) : DurationSpecProvider<T> {

    override fun <V : AnimationVector> toAnimationSpec(g: VectorConverter<T, V>): AnimationSpec<V> {
        return TweenAnimationSpec(test, offset, easing)
    }

    override fun <V : AnimationVector> toVectorSpec(p: ConverterProvider<T, V>): VectorSpec<V> {
        return TweenAnimationSpec(test, offset, easing)
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TweenSpec<*> ->
                (other.test == test && other.offset == offset && other.easing == easing)

            else -> return false
        }
    }

    /**
     * The hash mixes test, then easing, then offset, so specs that are equal by equals get equal
     * hashes.
     */
    override fun hashCode(): Int {
        return 31 * (31 * test + easing.hashCode()) + offset
    }
}

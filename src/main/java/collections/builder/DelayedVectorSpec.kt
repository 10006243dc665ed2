/*
 * Shifts an inner vector spec later by a fixed delay. Before the delay, value and velocity stay at
 * their starting values. After it, the inner spec is queried with the delay subtracted, and the
 * total duration grows by the delay.
 */
package collections.builder

class DelayedVectorSpec<V : AnimationVector> (
    val spec: AnimationVectorSpec<V>,
    val delay: Long,
) : AnimationVectorSpec<V> {

    override fun isInfinite(): Boolean = spec.isInfinite()

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        return spec.getDurationNanos(initialValue, targetValue, initialVelocity) + delay
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // The inner spec starts exactly at the delay. With delay 100 and play time 250, it is
        // asked for time 150. At play time 99, the initial value is returned.
        return if (playTimeNanos >= delay) {
            spec.getValueFromNanos(playTimeNanos - delay, initialValue, targetValue, initialVelocity)
        } else {
            initialValue
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return if (playTimeNanos >= delay) {
            spec.getVelocityFromNanos(playTimeNanos - delay, initialValue, targetValue, initialVelocity)
        } else {
            initialVelocity
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is DelayedVectorSpec<*> -> other.delay == delay && other.spec == spec
            else -> return false
        }
    }

    override fun hashCode(): Int {
        return 31 * spec.hashCode() + delay.hashCode()
    }
}

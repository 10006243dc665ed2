/*
 * Wraps a spec provider with a start delay in nanoseconds. On conversion, the inner provider is
 * converted with the same converter and the result is wrapped in a DelayedVectorSpec with that
 * delay. Equality and hash use both fields.
 */
package collections.builder

class DelayedSpec<T> (
    val spec: VectorSpecProvider<T>,
    val delayNanos: Long,
) : AnimationSpecProvider<T> {

    override fun <V : AnimationVector> toDelayedVectorSpec(p: ConverterProvider<T, V>): AnimationVectorSpec<V> {
        return DelayedVectorSpec(
            spec = spec.toVectorSpec(p),
            delay = delayNanos
        )
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is DelayedSpec<*> -> other.delayNanos == delayNanos && other.spec == spec
            else -> return false
        }
    }

    override fun hashCode(): Int {
        return 31 * spec.hashCode() + delayNanos.hashCode()
    }
}

/*
 * Adapts a Kotlin function to a LiveData Observer. Equality follows the wrapped function, so a new
 * wrapper around the same function equals an earlier one.
 */
package profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// variant tells merged adapters apart; every variant behaves the same.
class ObserverFunctionAdapter<T>(
    private val function: Function1<T, Unit>,
    val variant: Int,
) :
    Observer<T>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate is equal,
        // whatever its variant.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

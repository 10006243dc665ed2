/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash code follow the wrapped function,
 * so two wrappers around the same lambda compare equal.
 */
package listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver2<T>(private val function: (T) -> Unit, val kind: Int) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> -> false
        // Equal only to observers that also expose a function delegate equal to this one's.
        other is FunctionAdapter -> this.function == other.getFunctionDelegate()
        else -> false
    }

    /**
     * Hashes the function itself, so observers that are equal by the rule above also share a hash
     * code.
     */
    override fun hashCode(): Int = this.function.hashCode()
}

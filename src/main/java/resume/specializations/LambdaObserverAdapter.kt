/*
 * Wraps a one-argument lambda as a LiveData Observer that forwards each value to it. Through
 * FunctionAdapter, equals and hashCode compare by the wrapped function, so two adapters around the
 * same lambda are equal.
 */
package resume.specializations

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> &&
                    other is FunctionAdapter)
        ) {
            return false
        }

        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

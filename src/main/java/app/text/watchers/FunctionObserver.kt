/*
 * Wraps a one-argument function as an Observer that passes each changed value to it; equality and
 * hash code come from that function alone, so two wrappers of one function compare equal.
 */
package app.text.watchers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a function; equality follows the wrapped function.
class FunctionObserver(
    private val function: Function1<Any?, Unit>,
    private val type: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}

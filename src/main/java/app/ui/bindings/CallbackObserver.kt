/*
 * Adapts a one-argument function into a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers around the same callback compare equal.
 */
package app.ui.bindings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(val callback: Function1<Any?, Unit>, val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = callback(value)
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = callback
    override fun hashCode(): Int = callback.hashCode()
}

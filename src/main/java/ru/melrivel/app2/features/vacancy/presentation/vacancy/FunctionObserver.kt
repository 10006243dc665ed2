/*
 * Adapts a Kotlin function to a LiveData Observer and forwards every changed value to it. Equality
 * and hashing follow the wrapped function, so two adapters around the same lambda count as the
 * same observer.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes only the callback, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
}

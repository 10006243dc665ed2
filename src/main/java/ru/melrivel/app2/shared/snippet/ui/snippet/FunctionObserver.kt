/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from that lambda, so two
 * wrappers around one function instance count as the same observer.
 */
package ru.melrivel.app2.shared.snippet.ui.snippet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards values to a function and is compared by that function.
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate;
     * hashCode uses the same function, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        val isSameFunction = other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
        return other is Observer<*> && isSameFunction
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): (T) -> Unit {
        return function
    }
}

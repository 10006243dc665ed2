/*
 * Adapts a Kotlin function to a LiveData Observer and passes each value to it. Equality and hash
 * code follow the wrapped function, so any Observer that is also a FunctionAdapter with the same
 * delegate compares equal.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
            && other is FunctionAdapter
            && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int =
        function.hashCode()

}

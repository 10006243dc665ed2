/*
 * Wraps a plain Kotlin function as a LiveData Observer whose onChanged simply calls that function.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Оболочка над [function]; равенство и хэш-код определяются обёрнутой функцией
 */
class FunctionObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Matches only another observer that also exposes a function delegate, and only when the two
     * delegates compare equal.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}

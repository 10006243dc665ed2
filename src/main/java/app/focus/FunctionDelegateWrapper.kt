package app.focus

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a one-argument function as a FunctionAdapter, so that equality and hashing follow the
 * wrapped function.
 */
class FunctionDelegateWrapper(@JvmField val function: Function1<*, *>) : FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is FunctionDelegateWrapper && other is FunctionAdapter &&
            function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

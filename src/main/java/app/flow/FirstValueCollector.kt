/*
 * Stores the first emitted value in result, then throws AbortFlowException to stop collection.
 */
package app.flow

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class FirstValueCollector<T>(private val result: Ref.ObjectRef<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        result.element = value
        throw AbortFlowException(this)
    }
}

/*
 * Collects the wrapped flow through the `drop` collector, passing it count and a counter that is
 * new for each collect call.
 */
package app.flow

import kotlinx.coroutines.flow.`FlowKt__LimitKt$drop$2$1`
import kotlinx.coroutines.flow.f_2
import kotlin.jvm.internal.Ref

class DropFlow<T>(
    private val flow: f_2<T>,
    private val count: Int,
) : FlowSource<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val index = Ref.IntRef()

        flow.collect(`FlowKt__LimitKt$drop$2$1`(index, count, collector))
    }
}

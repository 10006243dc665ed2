/*
 * Wraps an upstream FlowSource in one of two collector adapters, chosen by the constructor that
 * built it. The predicate constructor sets mode 0, and the RatingStorageImpl constructor sets mode
 * 1. source holds the predicate or the storage, and collect casts it back by mode, so the two must
 * stay paired.
 */
package app.flow

import kotlinx.coroutines.flow.`FlowKt__LimitKt$dropWhile$1$1`
import kotlin.jvm.internal.Ref
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl
import ru.melrivel.app2.shared.storage.rating.`RatingStorageImpl$getResumeDeleteCount$$inlined$map$1$2`

class ConditionalFlow<T> private constructor(
    private val mode: Int,
    private val upstream: FlowSource<T>,
    private val source: Any
) : FlowSource<T> {

    constructor(predicate: suspend (T) -> Boolean, upstream: FlowSource<T>) : this(0, upstream, predicate)

    constructor(upstream: FlowSource<T>, storage: RatingStorageImpl) : this(1, upstream, storage)

    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> {
                // A new flag is made on each collect call, so each collection starts from the same
                // state.
                val flag = Ref.BooleanRef()

                upstream.collect(
                    `FlowKt__LimitKt$dropWhile$1$1`(flag, collector, source as suspend (T) -> Boolean)
                )
            }

            else -> {
                val mappingCollector =
                    `RatingStorageImpl$getResumeDeleteCount$$inlined$map$1$2`(collector, source as RatingStorageImpl)
                upstream.collect(mappingCollector)
            }
        }
    }

}

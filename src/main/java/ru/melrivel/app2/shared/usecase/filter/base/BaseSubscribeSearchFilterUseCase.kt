package ru.melrivel.app2.shared.usecase.filter.base

import io.reactivex.BackpressureStrategy
import operators.MapOperator
import operators.WrappedSource
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import stream.BackpressureStream

abstract class BaseSubscribeSearchFilterUseCase<T>(
    val filterRepository: FilterRepository
) {

    /**
     * isActual picks the source stream: true observes the actual filter, false the regular one.
     * Each SearchFilter goes through mapSearchFilter, and LATEST backpressure hands slow consumers
     * only the newest value.
     */
    fun observeSearchFilter(isActual: Boolean): BackpressureStream<T> {
        val relay = if (isActual) {
            filterRepository.observeActualFilter()
        } else {
            filterRepository.observeFilter()
        }

        val mapper: (SearchFilter) -> T = { mapSearchFilter(it) }
        return WrappedSource(MapOperator(relay, mapper))
            .toBackpressureStream(BackpressureStrategy.LATEST)
    }

    abstract fun mapSearchFilter(source: SearchFilter): T
}

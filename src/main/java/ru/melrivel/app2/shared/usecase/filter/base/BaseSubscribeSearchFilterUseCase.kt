/*
 * Maps the repository's search-filter change stream into a Flowable of a model type that
 * subclasses supply through convertSearchFilterToFilterModel. With BackpressureStrategy.LATEST, a
 * slow subscriber gets only the newest converted value.
 */
package ru.melrivel.app2.shared.usecase.filter.base

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

abstract class BaseSubscribeSearchFilterUseCase<T>(
    val filterRepository: FilterRepository
) {

    operator fun invoke(isActual: Boolean): Flowable<T> = observeSearchFilter(isActual)

    fun observeSearchFilter(isActual: Boolean): Flowable<T> {
        // When isActual is true this follows the applying-filter stream; when false, the plain
        // filter-change stream.
        val relay = if (isActual) {
            filterRepository.subscribeOnChangeApplyingFilter()
        } else {
            filterRepository.subscribeOnChangeFilter()
        }

        val mapper: (SearchFilter) -> T = { convertSearchFilterToFilterModel(it) }
        return relay.map(mapper)
            .toFlowable(BackpressureStrategy.LATEST)
    }

    abstract fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): T
}

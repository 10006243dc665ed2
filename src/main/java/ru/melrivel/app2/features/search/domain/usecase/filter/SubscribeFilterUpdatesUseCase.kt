/*
 * Exposes the stream of changes to the working filter, not the applied one, taken directly from
 * the repository without transformation.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter

import io.reactivex.Observable
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository

class SubscribeFilterUpdatesUseCase(private val filterRepository: FilterRepository) {

    operator fun invoke(): Observable<SearchFilter> =
        filterRepository.subscribeOnChangeFilter()
}

/*
 * Passes through the repository's Observable of SearchFilter values, so observers receive each
 * applying filter the repository emits.
 */
package ru.melrivel.app2.features.search.domain.usecase.applyfilter

import io.reactivex.Observable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * use case for getting apply filter observer
 */
class SubscribeOnApplyingFilterUpdateUseCase(
    private val filterRepository: FilterRepository
) {
    /**
     * The stream is returned as is, so threading and replay behaviour come from the repository.
     */
    operator fun invoke(): Observable<SearchFilter> {
        return filterRepository.subscribeOnChangeApplyingFilter()
    }
}

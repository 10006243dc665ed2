/*
 * Gives callers the repository's stream of applied filter counts as an Observable, passed through
 * without any transformation.
 */
package ru.melrivel.app2.features.search.domain.usecase.applyfilter

import io.reactivex.Observable
import ru.melrivel.app2.shared.repository.filter.FilterRepository

class SubscribeApplyFilterCountUseCase(
    private val filterRepository: FilterRepository
) {
    operator fun invoke(): Observable<Int> {
        return filterRepository.subscribeOnApplyingFilterCount()
    }
}

/*
 * Exposes the repository's stream of filter changes as an Observable of SearchFilter.
 */
package ru.melrivel.app2.shared.usecase.filter

import io.reactivex.Observable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Юзкейс, для того, чтобы подписаться на актуальный фильтр.
 */
class SubscribeFilterUpdatesUseCase(
    private val filterRepository: FilterRepository
) {

    /**
     * Returns subscribeOnChangeFilter as is, so how many values arrive and whether the latest one
     * is replayed depends on the repository.
     */
    operator fun invoke(): Observable<SearchFilter> = filterRepository.subscribeOnChangeFilter()
}

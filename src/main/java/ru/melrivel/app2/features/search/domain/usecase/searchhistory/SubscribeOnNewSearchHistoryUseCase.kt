/*
 * Exposes the repository's search-history stream as an invocable use case, returning a Flowable of
 * filter lists for callers to subscribe to.
 */
package ru.melrivel.app2.features.search.domain.usecase.searchhistory

import io.reactivex.Flowable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.NewSearchHistoryRepository

class SubscribeOnNewSearchHistoryUseCase(private val newSearchHistoryRepository: NewSearchHistoryRepository) {

    operator fun invoke(): Flowable<List<SearchFilter>> {
        return newSearchHistoryRepository.subscribeOnSearchHistory()
    }
}

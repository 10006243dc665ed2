/*
 * Stores a search's filter set, together with its optional result count, in search history by
 * passing both to the history repository and returning its Completable.
 */
package ru.melrivel.app2.features.search.domain.usecase.searchhistory

import io.reactivex.Completable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.NewSearchHistoryRepository

class SaveNewSearchHistoryUseCase(private val newSearchHistoryRepository: NewSearchHistoryRepository) {

    /**
     * totalResults may be null and is passed on unchanged.
     */
    operator fun invoke(filters: SearchFilter, totalResults: Int?): Completable {
        return newSearchHistoryRepository.insertSearchHistory(filters, totalResults)
    }
}

package ru.melrivel.app2.features.search.domain.usecase.suggest

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.features.search.domain.repository.SearchRepository

class GetSearchSuggestUseCase(
    private val repository: SearchRepository,
    private val filterRepository: FilterRepository
) {

    /**
     * Suggestions are asked for the region of the current filter; limit caps the list.
     */
    operator fun invoke(query: String, limit: Int = 20) =
        repository.searchSuggest(limit, query, filterRepository.getCurrentFilter().location.regionId)
        .map { suggest -> suggest.results }

}

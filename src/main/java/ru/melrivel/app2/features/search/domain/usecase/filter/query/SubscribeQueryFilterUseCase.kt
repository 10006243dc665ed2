/*
 * Supplies the search text from a SearchFilter to the shared subscribe base class. A null query
 * becomes an empty string, so subscribers always receive a non-null String.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.query

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeQueryFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<String>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): String {
        return searchFilter.query ?: ""
    }
}

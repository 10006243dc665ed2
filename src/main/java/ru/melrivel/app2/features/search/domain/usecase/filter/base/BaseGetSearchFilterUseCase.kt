/*
 * Reads a typed value from the current filter, not the applied one: invoke fetches that filter
 * from the repository and passes it to the subclass's extraction method.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.base

import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository

abstract class BaseGetSearchFilterUseCase<T>(private val filterRepository: FilterRepository) {

    operator fun invoke(): T =
        getFromSearchFilter(filterRepository.getCurrentFilter())

    abstract fun getFromSearchFilter(searchFilter: SearchFilter): T
}

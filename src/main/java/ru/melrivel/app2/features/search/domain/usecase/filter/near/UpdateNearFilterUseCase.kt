/*
 * Update counterpart for the near filter whose write step does nothing. The passed FilterLocation
 * is never read, so nothing from value reaches the SearchFilter through
 * setLocalFilterToSearchFilter, unlike the other update use cases here.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.near

import ru.melrivel.app2.features.search.domain.entity.filterresponse.FilterLocation
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateNearFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<FilterLocation>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: FilterLocation, searchFilter: SearchFilter) {
        //Фильтр изменяет существующую модель напрямую внутри Location
        //Поэтому здесь нам нечего делать.
    }
}

/*
 * Maps a SearchFilter to a FilterSubwayOrRadius model through the conversion hook of
 * BaseSubscribeSearchFilterUseCase, handing the whole conversion to the toFilterSubwayOrRadius
 * mapper extension.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius

import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterSubwayOrRadius
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeSubwayOrRadiusFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<FilterSubwayOrRadius>(filterRepository) {

    /**
     * The result is never null, and the mapper decides how absent location or subway data is
     * treated.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): FilterSubwayOrRadius {
        return searchFilter.toFilterSubwayOrRadius()
    }
}

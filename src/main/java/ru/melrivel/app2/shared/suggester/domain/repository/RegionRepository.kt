package ru.melrivel.app2.shared.suggester.domain.repository

import ru.melrivel.app2.shared.suggester.data.repository.region.RegionSuggestPagingSource
import ru.melrivel.app2.shared.suggester.domain.models.RegionFilter

interface RegionRepository {

    /**
     * A new paging source of the regions matching [filter].
     */
    fun getRegionSuggest(filter: RegionFilter): RegionSuggestPagingSource
}

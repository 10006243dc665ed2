package repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.data.repository.region.RegionSuggestPagingSource
import search.RegionFilter

/**
 * Region suggest over the regions API (RegionsRepositoryImpl): the popular regions, and a paging
 * source per search.
 */
interface RegionRepository {

    fun getPopularRegionsSuggest(): Single<List<DataRegion>>

    fun createPagingSource(regionFilter: RegionFilter, searchOverRussia: Boolean): RegionSuggestPagingSource
}

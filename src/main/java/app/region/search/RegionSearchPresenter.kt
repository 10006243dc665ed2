/*
 * Region search presenter that supplies paged region suggestions and reports a finished selection.
 * createPagingSource asks the loader for a paging source restricted to cities and settlements for
 * the given query. onCitySelected ignores the chosen city, null included, and only tells
 * ResumeWizardView to finish selection.
 */
package app.region.search

import androidx.paging.PagingSource
import app.region.search2.BaseRegionSearchPagingDelegate
import app.soltara.ResumeWizardView
import app.search5.RegionSuggestLoader
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.suggester.domain.models.RegionType

class RegionSearchPresenter(
    private val regionRepository: RegionSuggestLoader,
    private val resultHandler: ResumeWizardView
) : BaseRegionSearchPagingDelegate(null, regionRepository), RegionTypeClickListener {
    override fun createPagingSource(query: String): PagingSource<Int, DataRegion> {
        val singletonList =
            listOf(RegionType.CITY_AND_SETTLEMENTS)
        return regionRepository.load(
            query,
            singletonList,
            null,
            false
        )
    }

    override fun onCitySelected(city: FilterCity?) {
        resultHandler.finishSelection()
    }
}

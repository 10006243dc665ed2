/*
 * Writes a chosen city into the search filter and commits it through updateFilter, inherited from
 * SearchFilterUpdater. applyFilter changes the location in place. applyCityToFilter runs
 * updateFilter inside a Completable and does nothing when the Optional is empty.
 */
package app.mapper

import app.filter.base.SearchFilterUpdater
import io.reactivex.Completable
import java.util.Optional
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class FilterCityApplier(
    filterRepository: FilterRepository
) : SearchFilterUpdater<FilterCity>(filterRepository) {
    override fun applyFilter(value: FilterCity, searchFilter: SearchFilter) {
        searchFilter.location.let { location ->
            if (location.regionId != value.regionId) {
                location.apply {
                    address = null
                    maxDistance = 0
                    geopoint = value.geoPoint
                    type = null
                }
                searchFilter.selectedSubway = null
                // filters may be null, and then the safe call skips this step.
                searchFilter.filters?.subwayStationIds = null
            }
            // Name, region and subway flag are written whether or not the region changed.
            location.apply {
                name = value.name
                regionId = value.regionId
                hasSubway = value.hasSubway
            }
        }
    }

    /**
     * Applies a city, when there is one, to the filter in use and commits it.
     */
    fun applyCityToFilter(city: Optional<FilterCity>): Completable = Completable.fromAction {
        city.ifPresent { updateFilter(it, true) }
    }
}

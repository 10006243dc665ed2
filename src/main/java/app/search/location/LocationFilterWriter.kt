/*
 * Writes a FilterSubwayOrRadius back into the shared SearchFilter, mirroring
 * LocationFilterUseCase. applyFilter is the SearchFilterUpdater hook. It casts the value to that
 * model and throws ClassCastException for anything else. It fills searchFilter.location, the
 * subway flag and the station ids, then may switch the sort order.
 */
package app.search.location

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius as SubwayOrRadiusFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField

class LocationFilterWriter(
    filterRepository: FilterRepository
): SearchFilterUpdater<Any>(filterRepository) {

    override fun applyFilter(value: Any, searchFilter: SearchFilter) {
        val data = value as SubwayOrRadiusFilter

        // Filters are created on demand; without this the run block below would be skipped and the
        // station ids lost.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }

        // A selected subway replaces the radius search, so distance and type are cleared
        searchFilter.location.apply {
            geopoint = data.geoPoint
            maxDistance = if (data.selectedSubway) null else data.radius
            hasSubway = data.hasSubway
            address = data.addressGeoPoint
            name = data.nameRegion
            regionId = data.regionId
            type = if (data.selectedSubway) null else data.type
        }

        searchFilter.selectedSubway = data.selectedSubway

        searchFilter.filters?.run {
            subwayStationIds = data.subwayIds
        }

        // Example: radius 0 with no subway leaves the current sort as it was, while radius 5 or a
        // selected subway sets DISTANCE ascending. This method never restores a previous sort.
        if (data.selectedSubway || data.radius > 0) {
            searchFilter.sort = Sort(SortField.DISTANCE, SortDirection.ASC)
        }
    }

}

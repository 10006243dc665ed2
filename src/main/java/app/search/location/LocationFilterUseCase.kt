/*
 * Maps the shared search filter held by FilterRepository to the FilterSubwayOrRadius model used
 * for location search, through the conversion hook of BaseSubscribeSearchFilterUseCase. Most
 * fields come straight from searchFilter.location, and three get defaults when missing.
 */
package app.search.location

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class LocationFilterUseCase(
    filterRepository: FilterRepository
): BaseSubscribeSearchFilterUseCase<FilterSubwayOrRadius>(filterRepository) {
    /**
     * Copies the location, subway ids and subway choice into one FilterSubwayOrRadius, the same
     * shape LocationFilterWriter casts back.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): FilterSubwayOrRadius {
        val geoPoint = searchFilter.location.geopoint
        // A missing max distance becomes radius 0. LocationFilterWriter then writes 0 back and
        // does not switch to distance sorting unless a subway is selected.
        val radius = searchFilter.location.maxDistance ?: 0
        // Null filters or null station ids yield an empty list, so the model never carries null
        // ids.
        val subwayIds = searchFilter.filters?.subwayStationIds ?: emptyList()
        val hasSubway = searchFilter.location.hasSubway
        // An unset subway choice reads as false, so the writer keeps distance and type when this
        // model is written back.
        val selectedSubway = searchFilter.selectedSubway ?: false
        val addressGeoPoint = searchFilter.location.address
        val regionName = searchFilter.location.name
        val regionId = searchFilter.location.regionId
        val type = searchFilter.location.type

        return FilterSubwayOrRadius(
            geoPoint = geoPoint,
            addressGeoPoint = addressGeoPoint,
            regionId = regionId,
            nameRegion = regionName,
            radius = radius,
            hasSubway = hasSubway,
            subwayIds = subwayIds,
            selectedSubway = selectedSubway,
            type = type
        )
    }
}

package app.search.location

import app.filter.repository.FilterRepository
import app.filter4.SubwayOrRadiusFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class LocationFilterUseCase(
    filterRepository: FilterRepository
): BaseSubscribeSearchFilterUseCase(filterRepository) {
    /**
     * Copies the location, subway ids and subway choice into one SubwayOrRadiusFilter, the same
     * shape LocationFilterWriter casts back.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter): Any {
        val geoPoint = searchFilter.location.geopoint
        // A missing max distance becomes 0, so the writer sees no radius and adds no distance sort
        // unless a subway is selected.
        val radius = searchFilter.location.maxDistance ?: 0
        val subwayIds = searchFilter.filters?.subwayStationIds ?: emptyList()
        val hasSubway = searchFilter.location.hasSubway
        // Null selectedSubway reads as false, which keeps radius and type when written back.
        val selectedSubway = searchFilter.selectedSubway ?: false
        val addressGeoPoint = searchFilter.location.address
        val regionName = searchFilter.location.name
        val regionId = searchFilter.location.regionId
        val type = searchFilter.location.type

        return SubwayOrRadiusFilter().apply {
            this.geoPoint = geoPoint
            this.addressGeoPoint = addressGeoPoint
            this.regionId = regionId
            this.nameRegion = regionName
            this.radius = radius
            this.hasSubway = hasSubway
            this.subwayIds = subwayIds
            this.selectedSubway = selectedSubway
            this.type = type
        }
    }
}

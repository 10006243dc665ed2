/*
 * Carries the mutable settings of a location search: a geo point with an optional address, region,
 * radius, subway flag, chosen subway ids and an optional type. Every field takes part in equals
 * and hashCode, so changing any var after storing an instance in a hash set or as a map key leaves
 * it under a stale hash.
 */
package ru.melrivel.app2.features.search.domain.entity.filter

import ru.melrivel.app2.components.models.DataGeoPoint

data class FilterSubwayOrRadius(
    var geoPoint: DataGeoPoint,
    var addressGeoPoint: String?,
    var regionId: Int,
    var nameRegion: String,
    var radius: Int,
    var hasSubway: Boolean,
    var subwayIds: List<Int>,
    var selectedSubway: Boolean?,
    var type: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubwayOrRadius) return false

        // Lists compare element by element in order, so subwayIds [1, 2] and [2, 1] make two
        // instances unequal.
        return geoPoint == other.geoPoint &&
            addressGeoPoint == other.addressGeoPoint &&
            regionId == other.regionId &&
            nameRegion == other.nameRegion &&
            radius == other.radius &&
            hasSubway == other.hasSubway &&
            subwayIds == other.subwayIds &&
            selectedSubway == other.selectedSubway &&
            type == other.type
    }

    override fun hashCode(): Int {
        var result = geoPoint.hashCode()
        // Each null nullable field adds 0 before the next multiply by 31.
        result = 31 * result + (addressGeoPoint?.hashCode() ?: 0)
        result = 31 * result + regionId
        result = 31 * result + nameRegion.hashCode()
        result = 31 * result + radius
        result = 31 * result + (if (hasSubway) 1 else 0)
        result = 31 * result + subwayIds.hashCode()
        result = 31 * result + (selectedSubway?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterSubwayOrRadius(geoPoint=$geoPoint, addressGeoPoint=$addressGeoPoint," +
            " regionId=$regionId, nameRegion=$nameRegion, radius=$radius," +
            " hasSubway=$hasSubway, subwayIds=$subwayIds, selectedSubway=$selectedSubway," +
            " type=$type)"
    }
}

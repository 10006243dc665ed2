package ru.melrivel.app2.features.search.domain.entity.filter

import ru.melrivel.app2.components.models.DataGeoPoint

/**
 * ключевые слова для фильтра по городу
 * name-название города
 * regionId-регион города
 * hasSubway занесен ли в моск регион
 * geoPoint гео точка для запроза поиск метро или радиуса
 */
data class FilterCity(
    var name: String = "Москва",
    var regionId: Int = 3,
    var hasSubway: Boolean = true,
    var geoPoint: DataGeoPoint = DataGeoPoint(55.751244, 37.618423)
) {

    /**
     * Equality covers every field, so two cities with the same name but different geoPoint differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterCity) return false
        return name == other.name &&
            regionId == other.regionId &&
            hasSubway == other.hasSubway &&
            geoPoint == other.geoPoint
    }

    /**
     * Standard 31-multiplier combination; hasSubway contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + regionId
        result = 31 * result + (if (hasSubway) 1 else 0)
        result = 31 * result + geoPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterCity(name=$name, regionId=$regionId, hasSubway=$hasSubway, geoPoint=$geoPoint)"
    }
}

package ru.melrivel.app2.shared.suggester.domain.models

import ru.melrivel.app2.components.network.apimodel.v4.region.RegionTypeIdConstants

/**
 * A group of region kinds a region suggest can be limited to, as the type ids the API filters by.
 */
enum class RegionType(vararg val typeId: Int) {
    CITY_AND_SETTLEMENTS(
        RegionTypeIdConstants.CITY,
        RegionTypeIdConstants.URBAN_TYPE_SETTLEMENT,
        RegionTypeIdConstants.STANITSA,
        RegionTypeIdConstants.SETTLEMENT,
        RegionTypeIdConstants.RURAL_SETTLEMENT,
        RegionTypeIdConstants.VILLAGE,
        RegionTypeIdConstants.KHUTOR,
        RegionTypeIdConstants.AUL,
        RegionTypeIdConstants.SLOBODA,
        RegionTypeIdConstants.RESORT_TOWN
    )
}

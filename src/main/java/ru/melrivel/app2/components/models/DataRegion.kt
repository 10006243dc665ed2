/*
 * Converts an API v4 region into DataRegion. Only id and name are non-null; the other fields pass
 * through unchanged, nulls included.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.user.ApiV4Region

data class DataRegion(
    val id: Int,
    val name: String,
    val nameCaseLoct: String?,
    val nameCaseGent: String?,
    val domain: String?,
    val treePathIds: List<Int>?,
    val typeId: Int?,
    val isBigCity: Boolean?,
    val specify: String?,
    val hasSubway: Boolean?,
    val geopoint: DataGeoPoint?,
    val distance: Int?,
    val kladrId: String?
)

fun ApiV4Region.toDataModel(): DataRegion {
    /**
     * Named arguments tie each value to its field, so reordering the constructor's parameters
     * cannot swap same-typed values such as the two name cases.
     */
    return DataRegion(
        id = id,
        name = name,
        nameCaseLoct = nameCaseLoct,
        nameCaseGent = nameCaseGent,
        domain = domain,
        treePathIds = treePathIds,
        typeId = typeId,
        isBigCity = isBigCity,
        specify = specify,
        hasSubway = hasSubway,
        geopoint = geopoint?.toDataModel(),
        distance = distance,
        kladrId = kladrId
    )
}

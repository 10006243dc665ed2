/*
 * Maps an API on-map result field by field, converting each point, the bounding box and each
 * vacancy, while absent lists or box stay null.
 */
package ru.melrivel.app2.components.models.searchresult

import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v3.response.ApiV3OnMap

/**
 * hasMore is passed explicitly, so the constructor's false default never applies here.
 */
fun ApiV3OnMap.toDataModel() = DataVacancyOnMap(
    countAddresses = countAddresses,
    countVacancies = countVacancies,
    pointList = pointList?.map { it.toDataModel() },
    hasMore = hasMore,
    bbox = bbox?.toDataModel(),
    vacancyList = vacancyList?.map { it.toDataModel() },
)

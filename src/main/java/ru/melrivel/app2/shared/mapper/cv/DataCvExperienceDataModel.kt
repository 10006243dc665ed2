/*
 * Converts CV work experience both ways between the network model and the API v3 shape, copying
 * region, organization, position, dates and comment unchanged.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvExpierence
import ru.melrivel.app2.components.network.models.cv.DataCvExperience

internal fun DataCvExperience.toApiV3CvExperience(): ApiV3CvExpierence {
    return ApiV3CvExpierence(
        id = id,
        regionId = regionId,
        regionName = regionName,
        organizationName = organizationName,
        position = position,
        dateFrom = dateFrom,
        dateTo = dateTo,
        comment = comment,
        _delete = _delete
    )
}

/**
 * Only the outgoing direction carries _delete. This function does not pass it, so a delete mark
 * set on the app side is not carried back through the API model.
 */
internal fun ApiV3CvExpierence.toDataModel(): DataCvExperience {
    return DataCvExperience(
        id = id,
        regionId = regionId,
        regionName = regionName,
        organizationName = organizationName,
        position = position,
        dateFrom = dateFrom,
        dateTo = dateTo,
        comment = comment
    )
}

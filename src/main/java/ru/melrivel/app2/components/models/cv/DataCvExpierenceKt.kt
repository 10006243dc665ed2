/*
 * Converts CV work-experience entries between the network type ApiV3CvExpierence and the app's
 * DataCvExpierence by copying each field one to one. Data flows in through toDataModel when a CV
 * is loaded and back out through toApiV3CvExperience when it is sent.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvExpierence

/**
 * _delete is not passed here, so the DataCvExpierence constructor's own value for it applies.
 */
fun ApiV3CvExpierence.toDataModel(): DataCvExpierence {
    return DataCvExpierence(
        id = id,
        regionId = regionId,
        regionName = regionName,
        organizationId = organizationId,
        organizationName = organizationName,
        position = position,
        dateFrom = dateFrom,
        dateTo = dateTo,
        comment = comment
    )
}

/**
 * _delete is copied, so an entry marked for deletion on the data side carries that mark into the
 * request.
 */
fun DataCvExpierence.toApiV3CvExperience(): ApiV3CvExpierence {
    return ApiV3CvExpierence(
        id = id,
        regionId = regionId,
        regionName = regionName,
        organizationId = organizationId,
        organizationName = organizationName,
        position = position,
        dateFrom = dateFrom,
        dateTo = dateTo,
        comment = comment,
        _delete = _delete
    )
}

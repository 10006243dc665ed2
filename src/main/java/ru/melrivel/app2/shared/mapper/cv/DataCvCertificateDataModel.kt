/*
 * Converts CV certificates both ways between the app's network model and the API v3 shape, copying
 * id, name, file and end year in each direction.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvCertificate
import ru.melrivel.app2.components.network.models.cv.DataCvCertificate

internal fun DataCvCertificate.toApiV3CvCertificate(): ApiV3CvCertificate {
    return ApiV3CvCertificate(
        id = id,
        name = name,
        file = file,
        endYear = endYear
    )
}

internal fun ApiV3CvCertificate.toDataModel(): DataCvCertificate {
    return DataCvCertificate(
        id = id,
        name = name,
        file = file,
        endYear = endYear
    )
}

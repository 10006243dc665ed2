/*
 * Copies certificate fields one to one, in both directions, between the network model and the
 * parcelable data model, with no conversion.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvCertificate

fun ApiV3CvCertificate.toDataModel() : DataCvCertificate {
    return DataCvCertificate(
        id = id,
        name = name,
        file = file,
        endYear = endYear
    )
}


fun DataCvCertificate.toApiV3CvCertificate() : ApiV3CvCertificate {
    return ApiV3CvCertificate(
        id = id,
        name = name,
        file = file,
        endYear = endYear
    )
}

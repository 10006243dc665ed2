/*
 * Converts CV portfolio items both ways between the network model and the API v3 shape, copying
 * id, type, comment and file; neither direction has a _delete field.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvPortfolio
import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio

internal fun DataCvPortfolio.toApiV3CvPortfolio(): ApiV3CvPortfolio {
    return ApiV3CvPortfolio(
        id = id,
        type = type,
        comment = comment,
        file = file
    )
}

internal fun ApiV3CvPortfolio.toDataModel(): DataCvPortfolio {
    return DataCvPortfolio(
        id = id,
        type = type,
        comment = comment,
        file = file
    )
}

/*
 * Converts CV education entries both ways between the network model and the API v3 shape.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvEducation
import ru.melrivel.app2.components.network.models.cv.DataCvEducation

internal fun DataCvEducation.toApiCvEducation(): ApiV3CvEducation {
    return ApiV3CvEducation(
        id = id,
        levelId = levelId,
        instituteName = instituteName,
        specialityName = specialityName,
        yearTo = yearTo,
        _delete = _delete
    )
}

/**
 * Unlike toApiCvEducation, this direction does not pass _delete, so the flag is not carried back
 * into the app model.
 */
internal fun ApiV3CvEducation.toDataModel(): DataCvEducation {
    return DataCvEducation(
        id = id,
        levelId = levelId,
        instituteName = instituteName,
        specialityName = specialityName,
        yearTo = yearTo
    )
}

/*
 * Converts education entries between the network and data models; the network-to-data direction
 * leaves _delete null, while the reverse direction copies it across.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvEducation

fun ApiV3CvEducation.toDataModel() : DataCvEducation {
    return  DataCvEducation(
        id = id,
        levelId = levelId,
        instituteName = instituteName,
        specialityName = specialityName,
        yearTo = yearTo
    )
}


fun DataCvEducation.toApiCvEducation() : ApiV3CvEducation {
    return  ApiV3CvEducation(
        id = id,
        levelId = levelId,
        instituteName = instituteName,
        specialityName = specialityName,
        yearTo = yearTo,
        _delete = _delete
    )
}

/*
 * Maps a short API v3 CV to the app model, taking position from customPosition along with id and
 * salary.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvShort

internal fun ApiV3CvShort.toDataModel(): DataCv {
    return DataCv(
        id = id,
        position = customPosition,
        salary = salary
    )
}

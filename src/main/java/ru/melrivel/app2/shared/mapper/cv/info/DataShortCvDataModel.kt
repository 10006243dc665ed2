/*
 * Copies a short v3 resume summary field by field into DataShortCv: position, id, publish status,
 * salary, modified date and visibility description.
 */
package ru.melrivel.app2.shared.mapper.cv.info

import ru.melrivel.app2.components.models.cv.info.DataShortCv
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvShort

fun ApiV3CvShort.toDataModel() = DataShortCv(
    customPosition = this.customPosition,
    id = this.id,
    isPublishStatus = this.isPublishStatus,
    salary = salary,
    modifiedDate = this.modifiedDate,
    visibilityModeDescr = this.visibilityModeDescr
)

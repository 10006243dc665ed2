/*
 * Maps a v3 API work skill to DataCvWorkSkill, keeping only its name.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvWorkSkill
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill

fun ApiV3CvWorkSkill.toDataModel() = DataCvWorkSkill(
    name = name,
)

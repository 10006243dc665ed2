/*
 * Maps a network work-skill entry to DataCvWorkSkill by id and name.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvWorkSkill

fun ApiV3CvWorkSkill.toDataModel() = DataCvWorkSkill(
    id = id,
    name = name
)

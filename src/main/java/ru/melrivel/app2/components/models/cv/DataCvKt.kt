/*
 * Maps a short CV response to DataCv, keeping only id, customPosition and salary.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.response.ApiV3CvShort

fun ApiV3CvShort.toDataModel() = DataCv(
    id = id,
    customPosition = customPosition,
    salary = salary
)

/*
 * Converts an API education type response into the app model by copying id and name.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3EducationType

fun ApiV3EducationType.toDataModel(): DataEducationType = DataEducationType(
    id = id,
    name = name
)

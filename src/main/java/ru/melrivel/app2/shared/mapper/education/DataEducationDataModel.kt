/*
 * Converts education data from two API versions into DataEducation. The v3 education type yields
 * only a name, while v4 education also brings id, speciality, finish date and a level.
 */
package ru.melrivel.app2.shared.mapper.education

import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.network.model.v3.response.ApiV3EducationType
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel

/**
 * The v3 type has no id or details here, so id is fixed to 0 and speciality, finishedAt and level
 * are all null.
 */
internal fun ApiV3EducationType.toDataModel(): DataEducation {
    return DataEducation(
        id = 0,
        name = name,
        speciality = null,
        finishedAt = null,
        level = null
    )
}

/**
 * Returns null when the v4 education has no name, so callers must handle a missing result; the
 * level is converted by the ApiV4EducationLevel mapper below only when present.
 */
internal fun ApiV4Education.toDataModel(): DataEducation? = name?.let { educationName ->
    DataEducation(
        id = id,
        name = educationName,
        speciality = speciality,
        finishedAt = finishedAt,
        level = level?.toDataModel()
    )
}

internal fun ApiV4EducationLevel.toDataModel(): DataEducationLevel {
    return DataEducationLevel(
        id = id,
        name = name
    )
}

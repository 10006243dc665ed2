package mapper

import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.shared.mapper.cv.toApiV4Model

/**
 * The profile parts as the profile edit endpoints take them (UserRepositoryImpl); the id selects
 * the entry to change and is null for a new one.
 */
fun DataEducation.toEducation() = ApiV4Education(id, name, speciality, finishedAt, level?.toEducationLevel())

fun DataEducationLevel.toEducationLevel() = ApiV4EducationLevel(id, name)

fun DataCvExperience.toExperience(): ApiV4ResumeExperience = toApiV4Model().copy(id = id)

fun NativeLanguage.toLanguage() = ApiV4Language(id, name)

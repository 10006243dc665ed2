/*
 * Converts wizard resume data into the API v4 update and create request models, and builds it from
 * the first wizard step's response. Both outgoing mappers share the citizenship helper and write
 * dates as yyyy-MM-dd, the same format that is parsed on the way in.
 */
@file:JvmName("WizardResumeDataKt")

package ru.melrivel.app2.features.resume.wizard.domain.entity

import java.text.SimpleDateFormat

import mapper.toEducationLevel

import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResume
import ru.melrivel.app2.components.network.apimodel.v4.resume.wizard.step1.ApiV4WizardResumeStep1Response
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import ru.melrivel.app2.shared.mapper.profile.toApiV4Model
import ru.melrivel.app2.shared.mapper.region.toApiV4Model
import ru.melrivel.app2.shared.mapper.region.toDataModel

fun WizardResumeData.toApiV4Citizenship(): ApiV4Citizenship? {
    // With no citizenship no object is sent at all, even if hasWorkPermissions is set. Otherwise
    // the country id is sent, with null as the second argument.
    return citizenship?.let {
        ApiV4Citizenship(
            it.id,
            null,
            hasWorkPermissions ?: WizardResumeData.DEFAULT_HAS_WORK_PERMISSIONS_VALUE
        )
    }
}

fun WizardResumeData.toApiV4Resume(): ApiV4Resume {
    return ApiV4Resume(
        phone = phone,
        email = email,
        fullName = fullName,
        birthAt = birthAt?.let { DateFormatter.formatJavaDate(it, "yyyy-MM-dd") },
        position = position,
        gender = gender?.toApiV4Model(),
        id = id,
        published = isPublished,
        citizenship = toApiV4Citizenship(),
        region = region?.toApiV4Model(),
        salary = salary?.let { ApiV4Salary(from = it) },
        experienceTotal = totalExperience?.id,
        educationLevel = educationLevel?.toEducationLevel()
    )
}

/**
 * The same fields as toApiV4Resume, in the create request's model.
 */
fun WizardResumeData.toApiV4CreateResume(): ApiV4CreateResume {
    return ApiV4CreateResume(
        phone = phone,
        email = email,
        fullName = fullName,
        birthAt = birthAt?.let { DateFormatter.formatJavaDate(it, "yyyy-MM-dd") },
        position = position,
        gender = gender?.toApiV4Model(),
        id = id,
        published = isPublished,
        citizenship = toApiV4Citizenship(),
        region = region?.toApiV4Model(),
        salary = salary?.let { ApiV4Salary(from = it) },
        experienceTotal = totalExperience?.id,
        educationLevel = educationLevel?.toEducationLevel()
    )
}

fun ApiV4WizardResumeStep1Response.toDataModel(vacancyId: Int?): WizardResumeData {
    // Only the name, contacts, birth date, position and region come from the step. The other
    // fields keep their defaults, so isPublished is false and hasWorkPermissions is true.
    return WizardResumeData(
        fullName = fullName,
        vacancyId = vacancyId,
        phone = phone,
        email = email,
        birthAt = birthAt?.let {
            // A string such as 2001-03-15 parses to a Date that the outgoing mappers format back
            // to the same text. A string that does not match the pattern makes parse throw
            // ParseException.
            SimpleDateFormat("yyyy-MM-dd", DateFormatter.defaultLocale).parse(it)
        },
        position = position,
        region = region?.toDataModel()
    )
}

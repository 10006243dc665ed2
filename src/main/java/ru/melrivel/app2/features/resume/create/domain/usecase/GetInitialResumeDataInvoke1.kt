/*
 * Turns a user profile response into a Resume prefilled with that user's personal details, copying
 * most fields as they are.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase

import kotlin.jvm.functions.Function1
import ru.melrivel.app2.components.models.resume.Resume
import app.deleteuser.AutoresponseResponse
import app.validation.age.ProfileLanguage
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import kotlin.collections.firstOrNull

/**
 * As a Function1 object, it can be passed wherever a mapper from the profile response to Resume is
 * expected.
 */
internal object GetInitialResumeDataInvoke1 : Function1<AutoresponseResponse, Resume> {
    override fun invoke(user: AutoresponseResponse): Resume {
        // Only the first phone is used; a null or empty phones list leaves the resume phone null.
        val phoneNumber = user.phones?.firstOrNull()
        // The birth date, when present, is formatted as yyyy-MM-dd text, and languages with no
        // language value are dropped rather than failing the whole mapping.
        return Resume(
            firstName = user.name,
            secondName = user.secondName,
            surname = user.surname,
            gender = user.gender,
            nativeLanguage = user.nativeLanguage,
            languages = user.languages?.mapNotNull { it.toForeignLanguage() },
            certificates = user.certificates,
            email = user.email,
            phone = phoneNumber?.phoneNumber,
            birthday = user.birthDate?.let { DateFormatter.formatJavaDate(it, "yyyy-MM-dd") },
            city = user.region,
            citizenship = user.citizenship,
            hasChildren = user.hasChildren,
            experiences = user.experiences,
            educations = user.educations
        )
    }
}

/**
 * A profile language becomes a resume foreign language; one without a language is dropped.
 */
private fun ProfileLanguage.toForeignLanguage(): ForeignLanguage? =
    language?.let { ForeignLanguage(it.id, it.name, level) }

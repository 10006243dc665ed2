package ru.melrivel.app2.features.resume.create.domain.usecase

import kotlin.jvm.functions.Function1
import ru.melrivel.app2.components.models.resume.Resume
import userprofile.UserProfile
import kotlin.collections.firstOrNull

/**
 * Builds the starting Resume from the user's profile, copying personal fields one to one.
 */
internal object GetInitialResumeDataInvoke1 : Function1<UserProfile, Resume> {
    override fun invoke(user: UserProfile): Resume {
        // Only the first phone is used; a null or empty list leaves phoneNumber null.
        val phoneNumber = user.phones?.firstOrNull()
        return Resume(
            firstName = user.firstName,
            secondName = user.secondName,
            thirdName = user.thirdName,
            gender = user.gender,
            nativeSpeech = user.nativeSpeech,
            foreignSpeeches = user.foreignLanguages?.mapNotNull { it.toForeignLanguage() },
            certificates = user.certificates,
            email = user.email,
            phoneNumber = phoneNumber?.phoneNumber,
            dateOfBirth = user.dateOfBirth,
            region = user.region,
            citizenship = user.citizenship,
            hasPersonalCar = user.hasPersonalCar,
            hasChildren = user.hasChildren,
            experience = user.experience,
            educations = user.educations
        )
    }
}

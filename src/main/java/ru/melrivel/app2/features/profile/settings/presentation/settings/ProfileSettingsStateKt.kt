/*
 * Converts between the server profile response, the settings screen state and the save request.
 * toState copies the response into ProfileSettingsState, turning missing lists into empty ones and
 * joining the languages into one display string through buildLanguagesString. toSaveRequest turns
 * the edited state back into a request, formatting the birthday as a date string and sending only
 * the city id.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import app.deleteuser.AutoresponseResponse
import profilemodel.ProfileSaveRequest
import formatter.FilterNameFormatter
import locale.LocaleProvider

fun AutoresponseResponse.buildLanguagesString(): String {
    val sbOtherLanguages = StringBuilder()
    val nativeLanguage =
        nativeLanguage?.name
    val foreignLanguages =
        languages?.joinToString { "${it.language?.name} (${it.level?.name ?: ""})" }

    if (!nativeLanguage.isNullOrBlank()) {
        sbOtherLanguages.append(nativeLanguage)
    }
    if (!foreignLanguages.isNullOrBlank()) {
        // The comma is added only after a native language, so the string never starts with a
        // separator; "Russian" plus "English (B2)" gives "russian, english (b2)" before
        // formatting.
        if (sbOtherLanguages.isNotBlank()) {
            sbOtherLanguages.append(", ")
        }
        sbOtherLanguages.append(foreignLanguages)
    }

    return FilterNameFormatter.format(sbOtherLanguages.toString().lowercase())
}

fun ProfileSettingsState.toSaveRequest(): ProfileSaveRequest {
    // A null birthday stays null in the request.
    val birthdayString = birthday?.let { LocaleProvider.formatDate(it, "yyyy-MM-dd") }
    return ProfileSaveRequest(
        name = name,
        secondName = secondName,
        surname = surname,
        email = email,
        phone = phone,
        birthday = birthdayString,
        gender = gender,
        city = city?.id,
        isMarried = isMarried,
        hasChildren = hasChildren,
        citizenship = citizenship,
        educationLevel = educationLevel
    )
}

fun AutoresponseResponse.toState(): ProfileSettingsState = ProfileSettingsState(
    name = this.name,
    surname = this.surname,
    secondName = this.secondName,
    birthday = this.birthDate?.time,
    phone = this.phones?.firstOrNull()?.phoneNumber,
    email = this.email,
    gender = this.gender,
    city = this.region,
    isMarried = this.isMarried,
    hasChildren = this.hasChildren,
    citizenship = this.citizenship,
    educationLevel = this.educationLevel,
    educations = this.educations ?: listOf(),
    experiences = this.experiences ?: listOf(),
    certificates = this.certificates ?: listOf(),
    // Формируем список языков в один строкой
    languages = this.buildLanguagesString()
)

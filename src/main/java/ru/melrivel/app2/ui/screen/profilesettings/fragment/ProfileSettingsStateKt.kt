/*
 * Maps a backend UserBlockInfo into ProfileSettingsState and maps that state into a
 * ProfileRequest. It also builds a single display string for the user's languages.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import profile.ProfileRequest
import profile.UserBlockInfo
import formatting.LanguageNameFormatter
import ru.melrivel.app2.components.dateformatter.DateFormatter
/**
 * Native language first, then foreign languages as "name (level)" joined by ", ". The whole string
 * is lowercased before LanguageNameFormatter sees it. For example, native Russian plus English at
 * level B2 gives "russian, english (b2)" as the formatter's input.
 */
fun buildLanguagesString(userBlockInfo: UserBlockInfo) = LanguageNameFormatter.format(buildString {
    val native = userBlockInfo.nativeLanguage?.name
    val foreignLanguages = userBlockInfo.foreignLanguages?.joinToString {
        "${it.language?.name} (${it.level?.title.orEmpty()})"
    }
    if (!native.isNullOrBlank()) {
        append(native)
    }
    if (!foreignLanguages.isNullOrBlank()) {
        // Adds the separator only when a native language was already appended, so there is never a
        // leading ", ".
        if (!isBlank()) {
            append(", ")
        }
        append(foreignLanguages)
    }
}.lowercase())

/**
 * Only the first phone is kept, null lists become empty lists, and the social networks,
 * notifications, confirmation states and errors keep their defaults.
 */
internal fun UserBlockInfo.toProfileSettingsState() = ProfileSettingsState(
    name = name,
    surname = surname,
    secondName = secondName,
    birthday = birthDate?.time,
    phone = phones?.firstOrNull(),
    email = email,
    city = city,
    isMarried = isMarried,
    hasChildren = hasChildren,
    citizenship = citizenship,
    gender = gender,
    educationLevel = educationLevel,
    educations = educations ?: emptyList(),
    experiences = experiences ?: emptyList(),
    certificates = certificates ?: emptyList(),
    languages = buildLanguagesString(this)
)

/**
 * The birthday in epoch millis is sent as a yyyy-MM-dd string. cityName and educations are sent as
 * null, and the experiences, certificates and languages are not part of the request.
 */
internal fun ProfileSettingsState.toProfileRequest() = ProfileRequest(
    name = name,
    patronymic = secondName,
    surname = surname,
    email = email,
    phone = phone,
    birthDate = birthday?.let { DateFormatter.formatDate(it, "yyyy-MM-dd") },
    gender = gender,
    cityId = city?.id,
    cityName = null,
    isMarried = isMarried,
    hasChildren = hasChildren,
    citizenship = citizenship,
    educationLevel = educationLevel,
    educations = null
)

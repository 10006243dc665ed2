/*
 * Converts API v4 network objects for resumes and users into the app's data models through
 * extension functions, with ApiV4Resume.toDataModel as the main path that hands each nested list
 * or object to the smaller mappers here and in the imported mapper packages. Item mappers that
 * return null when a required field such as name, description or readiness is absent let callers
 * drop those items with mapNotNull. ApiV4User.toResume builds a reduced Resume from account
 * profile fields only. The functions keep no state and need no call order.
 */
package ru.melrivel.app2.shared.mapper.resume

import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Portfolio
import ru.melrivel.app2.components.models.resume.Relocation
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4DocumentImages
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ForeignLanguage
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Gender
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4NativeLanguage
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Portfolio
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.shared.mapper.education.toDataModel
import ru.melrivel.app2.shared.mapper.image.toDataModel
import ru.melrivel.app2.shared.mapper.language.toDataModel
import ru.melrivel.app2.shared.mapper.operation.toDataModel
import ru.melrivel.app2.shared.mapper.profile.toData
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.shared.mapper.region.toDataModel

/**
 * Start and finish dates arrive as strings and are parsed with the "yyyy-MM-dd" pattern through
 * DateFormatter; a missing date stays null instead of failing.
 */
fun ApiV4ResumeExperience.toDataModel(): DataCvExperience =
    DataCvExperience(
        id,
        startedAt?.run { DateFormatter.convertToCurrentLong("yyyy-MM-dd", this) },
        finishedAt?.run { DateFormatter.convertToCurrentLong("yyyy-MM-dd", this) },
        companyName,
        position,
        city,
        comment
    )

/**
 * Returns null when the level has no name, so a foreign language with a nameless level keeps a
 * null level.
 */
fun ApiV4LanguageLevel.toDataModel(): LanguageLevel? =
    name?.let { LanguageLevel(id, it) }

/**
 * A skill without a name maps to null and is dropped by the mapNotNull in ApiV4Resume.toDataModel.
 */
fun ApiV4Skill.toDataModel(): ProfessionalSkill? =
    name?.let { ProfessionalSkill(id, it) }

fun ApiV4Certificate.toDataModel(): Certificate? =
    name?.let {
        // A missing year becomes 0 rather than null, and only the original URL of the external
        // link is kept.
        Certificate(
            id,
            it,
            year ?: 0,
            document?.toDocumentImages(),
            externalLink?.original
        )
    }

fun ApiV4ResumeSubwayStation.toDataModel(): DataResumeMetroStation =
    DataResumeMetroStation(id, name)

/**
 * Requires a name, while fullName passes through even when null.
 */
fun ApiV4DriverLicense.toDataModel(): DriverLicense? =
    name?.let { DriverLicense(id, it, fullName) }

/**
 * Both name and id must be present, otherwise the whole language is discarded.
 */
fun ApiV4ForeignLanguage.toDataModel(): ForeignLanguage? =
    name?.let { id?.let { id -> ForeignLanguage(id, it, level?.toDataModel()) } }

fun ApiV4NativeLanguage.toDataModel(): NativeLanguage? =
    name?.let { NativeLanguage(id, it) }

/**
 * The description is the required field here; the document and link are optional.
 */
fun ApiV4Portfolio.toDataModel(): Portfolio? =
    description?.let { Portfolio(it, document?.toDocumentImages(), externalLink?.original) }

/**
 * Readiness is required to build a Relocation, but a null regions list is passed on as null, not
 * as an empty list.
 */
fun ApiV4Relocation.toDataModel(): Relocation? =
    isReady?.let { ready ->
        Relocation(
            ready,
            regions?.map { region ->
                region.toDataModel()
            })
    }

/**
 * Skills, languages, licences, certificates and portfolios use mapNotNull because their mappers
 * can return null, while metro stations and experiences use map because their mappers here always
 * return a value. The native language is built inline and needs both name and id, which is
 * stricter than ApiV4NativeLanguage.toDataModel, which needs only the name. readyToRelocation
 * falls back to false when relocation or its flag is missing.
 */
fun ApiV4Resume.toDataModel(): Resume =
    Resume(
        id = id,
        published = published,
        photo = photo?.toDataModel(),
        position = position,
        fullName = fullName,
        firstName = firstName,
        secondName = middleName,
        surname = lastName,
        gender = gender?.toData(),
        skills = skills?.mapNotNull { it.toDataModel() },
        nativeLanguage = nativeLanguage?.run { name?.let { n -> id?.let { NativeLanguage(it, n) } } },
        languages = languages?.mapNotNull { it.toDataModel() },
        driverLicences = driverLicenses?.mapNotNull { it.toDataModel() },
        hasPersonalCar = hasPersonalCar,
        certificates = certificates?.mapNotNull { it.toDataModel() },
        portfolios = portfolios?.mapNotNull { it.toDataModel() },
        salaryFrom = salary?.from,
        currencySign = salary?.currencySign,
        aboutYourself = additionalInformation,
        email = email,
        phone = phone,
        birthday = birthAt,
        city = region?.toDataModel(),
        metroStations = subwayStations?.map { it.toDataModel() },
        citizenship = citizenship?.toDataModel(),
        experiences = experiences?.map { it.toDataModel() },
        experienceTotal = experienceTotal,
        operatingSchedule = schedules?.map { it.toDataModel() },
        relocation = relocation?.toDataModel(),
        readyToBusinessTrip = isReadyBusinessTrips,
        readyToRelocation = relocation?.isReady ?: false,
        educations = educations?.mapNotNull { it.toDataModel() },
        isMarried = isMarried,
        hasChildren = hasChildren,
        // Matches the visibility string to an enum constant by name, ignoring case
        visibility = visibility?.let { required ->
            VisibilitySetting.values().firstOrNull {
                // A string with no matching constant, or a null visibility, leaves the field null.
                it.name.equals(required, ignoreCase = true)
            }
        },
        isHiddenSurname = isHiddenSurname,
        isHiddenBirthdate = isHiddenBirthdate,
        isHiddenPersonal = isHiddenPersonal,
        isHiddenLastWorkplace = isHiddenLastWorkplace,
        isEnabledAutoresponse = isEnabledAutoresponse
    )

/**
 * Copies the three image URLs one-to-one with no fallback between sizes.
 */
fun ApiV4DocumentImages.toDocumentImages(): DocumentImages =
    DocumentImages(
        urlOriginal = urlOriginal,
        urlSmall = urlSmall,
        urlMedium = urlMedium
    )

/**
 * The phone is the international form of the first listed number; it is null when the list is
 * missing or empty.
 */
fun ApiV4User.toResume(): Resume =
    Resume(
        firstName = firstName,
        secondName = middleName,
        surname = lastName,
        email = email,
        phone = phones?.firstOrNull()?.numberInternational,
        birthday = birthAt,
        gender = if (ApiV4Gender.MALE.name.equals(gender, ignoreCase = true)) {
            DataGender.MALE
        } else {
            // Any gender value that does not match MALE's name ignoring case, including null,
            // yields FEMALE.
            DataGender.FEMALE
        }
    )

/*
 * Extension functions that convert resume domain models into V4 API models before they are sent
 * over the network. toApiResume, at the end, is the entry point. It hands each nested part to the
 * small converters here and to imported ones for region, gender, citizenship, experience and
 * specialization. Null nested objects and lists stay null and do not become empty lists. A few
 * converters swap a missing id for 0. Only the diploma converter needs a Context, to resolve a
 * local file.
 */
package ru.melrivel.app2.shared.mapper.resume

import android.content.Context
import android.net.Uri
import cvmapper.toApiCitizenship
import cvmapper.toApiCvExperience
import dates.DateUtils
import diploma.DataEditDiploma
import gendermapper.toApiGender
import io.sentry.config.b_2
import java.util.Date
import regionmapper.toApiRegion
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Portfolio
import ru.melrivel.app2.components.models.resume.Relocation
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeEmployment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkHours
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkSchedule
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4DocumentImages
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ExternalLink
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ForeignLanguage
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Portfolio
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4CompanySimple
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import specializationmapper.toApiSpecialization

/**
 * Arguments are positional, so their order must match the ApiV4DriverLicense constructor: id,
 * categories, fileUrl.
 */
fun DriverLicense.toApiDriverLicense(): ApiV4DriverLicense {
    return ApiV4DriverLicense(id, categories, fileUrl)
}

/**
 * A null level stays null; otherwise it goes through toApiEducationLevel, the same converter
 * toApiResume uses for totalEducation.
 */
fun DataEducation.toApiEducation(): ApiV4Education {
    return ApiV4Education(id, name, resultId, faculty, level?.toApiEducationLevel())
}

/**
 * resultId, not a separate id, becomes the API level's first positional field.
 */
fun DataEducationLevel.toApiEducationLevel(): ApiV4EducationLevel {
    return ApiV4EducationLevel(resultId, name)
}

/**
 * The Context passed in is used only when resolving diplomaUri; the other fields are copied as
 * they are.
 */
fun DataEditDiploma.toApiModel(context: Context): ApiV4EditDiploma {
    // Resolves the local diploma file from its uri, falling back to the remote url
    fun getDiplomaFile(): String? {
        // Null propagation sends two cases to diplomaUrl: a null diplomaUri, or a null result from
        // parsing or from b_2.f. For example, diplomaUri = null and diplomaUrl = "u" yields "u".
        // The result is null only when that fallback is also null.
        return diplomaUri
            ?.run { Uri.parse(diplomaUri)?.let { uri -> b_2.f(uri, context) { diplomaUri ?: "" } } }
            ?: diplomaUrl
    }

    return ApiV4EditDiploma(
        educationId = educationId,
        diplomaSeries = diplomaSeries,
        diplomaNumber = diplomaNumber,
        diplomaUri = getDiplomaFile()
    )
}

/**
 * Dates go through toLong() into java.util.Date, which reads them as milliseconds since the epoch,
 * and are then formatted as yyyy-MM-dd. Null dates stay null.
 */
fun DataCvExperience.toApiResumeExperience() = ApiV4ResumeExperience(
    id = id,
    dateStart = dateStart?.let { DateUtils.format(Date(it.toLong()), "yyyy-MM-dd") },
    dateEnd = dateEnd?.let { DateUtils.format(Date(it.toLong()), "yyyy-MM-dd") },
    company = ApiV4CompanySimple(name = companyName),
    position = position,
    description = description,
    address = address ?: ""
)

/**
 * Image metadata is copied field by field (id, multiDownloadUrl, previewUrl). A plain externalLink
 * is wrapped in ApiV4ExternalLink; each stays null when its source is null.
 */
fun Certificate.toApiCertificate(): ApiV4Certificate {
    return ApiV4Certificate(
        id = id,
        documentImages = images?.let { ApiV4DocumentImages(it.id, it.multiDownloadUrl, it.previewUrl) },
        name = name,
        issueYear = issueYear,
        externalLink = externalLink?.let { ApiV4ExternalLink(it) }
    )
}

/**
 * The API id comes from externalId, and the nested level maps its resultId to id. A missing level
 * is sent as null.
 */
fun ForeignLanguage.toApiForeignLanguage(): ApiV4ForeignLanguage {
    return ApiV4ForeignLanguage(
        id = externalId,
        level = level?.let { ApiV4LanguageLevel(id = it.resultId, name = it.name) },
        language = languageName
    )
}

/**
 * languageId and languageName are renamed to the API's id and name.
 */
fun NativeLanguage.toApiLanguage(): ApiV4Language {
    return ApiV4Language(id = languageId, name = languageName)
}

/**
 * Images are converted the same way as for certificates, and media is wrapped as an external link.
 * Nulls carry through.
 */
fun Portfolio.toApiPortfolio(): ApiV4Portfolio {
    return ApiV4Portfolio(
        id = id,
        documentImages = images?.let { ApiV4DocumentImages(it.id, it.multiDownloadUrl, it.previewUrl) },
        media = media?.let { ApiV4ExternalLink(it) }
    )
}

/**
 * A null "where" list stays null; otherwise each region goes through the imported toApiRegion.
 */
fun Relocation.toApiRelocation(): ApiV4Relocation {
    return ApiV4Relocation(willRelocate, where?.map { it.toApiRegion() })
}

/**
 * Arguments are positional: id and then value, in the order ApiV4Skill declares.
 */
fun ProfessionalSkill.toApiSkill(): ApiV4Skill {
    return ApiV4Skill(id, value)
}

/**
 * regionServe is copied unchanged, while the region list is converted element by element with
 * toApiRegion.
 */
fun WorkRegions.toApiWorkRegions(): ApiV4WorkRegions {
    return ApiV4WorkRegions(region = regions?.map { it.toApiRegion() }, regionServe = regionServe)
}

fun DataOperatingSchedule.toApiOperatingSchedule(): ApiV4OperatingSchedule {
    // A missing id is sent as 0; the same rule applies to work schedules, work hours and
    // employments in toApiResume.
    return ApiV4OperatingSchedule(id = id ?: 0, name = name)
}

/**
 * convert [ru.melrivel.app2.components.models.resume.Resume] to [ApiV4Resume]
 *
 * @param resumeId - used instead of resume.id when not null
 */
@Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
fun Resume.toApiResume(resumeId: Int? = null) = ApiV4Resume(
    id = resumeId ?: id,
    resumeName = name,
    resumeId = guid,
    hhId = hhId,
    hhTitle = hhUrl,
    active = available,
    publish = publish,
    lastUpdate = lastUpdate,
    birthday = birthday,
    gender = gender?.toApiGender(),
    isExistingCv = cvExist,
    citizenship = citizenship?.toApiCitizenship(),
    citizenShipDone = citizenShipDone,
    region = region?.toApiRegion(),
    workRegions = workRegions?.toApiWorkRegions(),
    cvExperiences = experiences?.map { it.toApiCvExperience() },
    hideBirthday = hideBirthday,
    hideName = hideName,
    certificates = certificates?.map { it.toApiCertificate() },
    driversLicense = driversLicense?.map { it.toApiDriverLicense() },
    foreignLanguages = languages?.map { it.toApiForeignLanguage() },
    nativeLanguage = nativeLanguage?.toApiLanguage(),
    portfolios = portfolios?.map { it.toApiPortfolio() },
    skills = professionalSkills?.map { it.toApiSkill() },
    relocation = relocation?.toApiRelocation(),
    salary = salary?.let { ApiV4Salary(from = it) },
    operatingSchedule = operatingSchedule?.map { it.toApiOperatingSchedule() },
    educations = educations?.map { it.toApiEducation() },
    govAgencyId = govAgencyId,
    isHardSkillsInProgress = isHardSkillsInProgress,
    subwayStations = subwayStations?.map { subway -> ApiV4ResumeSubwayStation(subway.stationId, subway.cityId) },
    visibility = visibility?.name?.lowercase(),
    employerUri = employerUri,
    areImagesProtectedFromEditing = areImagesProtectedFromEditing,
    areCareerGoalsAndReasonsFilledIn = areCareerGoalsAndReasonsFilledIn,
    careerGoals = careerGoals,
    reasonsForJobSearch = reasonsForJobSearch,
    hasCar = hasCar,
    achievements = achievements,
    specializations = specializations?.map { it.toApiSpecialization() },
    schedule = workSchedules?.map { ApiV4ResumeWorkSchedule(it.id ?: 0) },
    workingDays = workHours?.map { ApiV4ResumeWorkHours(it.id ?: 0) },
    employments = employments?.map { ApiV4ResumeEmployment(it.id ?: 0) },
    education = totalEducation?.toApiEducationLevel()
)

/*
 * Holds a full CV as nullable fields: personal data, wanted position, extra details, visibility
 * flags, and nested lists of experience, education, languages, certificates, portfolio, skills and
 * metro stations, plus a nested Meta record with status data. It has no methods, so callers fill
 * it through the constructor and read its properties.
 */
package ru.melrivel.app2.components.network.apimodel.v3.cv

import java.util.Date
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation

/**
 * Only birthDate has no default, so every caller must pass it, even as null. Yes/no flags are Int
 * values: isMale and isMarried default to 1 and isPermission to 0, while the other flags default
 * to null. As a plain class it gets no generated equals or copy, unlike Meta.
 */
class ApiV3FullCv(
    val name: String? = null,
    val secondName: String? = null,
    val surname: String? = null,
    val isMale: Int? = 1,
    val isMarried: Int? = 1,
    val birthDate: Date?,
    val citizenshipId: Int? = null,
    val isPermission: Int? = 0,
    val regionId: Int? = null,
    val metroIds: List<Int>? = null,
    val isChildren: Int? = null,
    val email: String? = null,

    //Вакансия - Специализация
    val customPosition: String? = null,
    val specializationIds: List<Int>? = null,
    val salary: Int? = null,
    val operatingScheduleIds: List<Int>? = null,
    val isBusinessTrip: Int? = null,
    val workingRegionIds: List<Int>? = null,
    val coveringLetter: String? = null,

    //Вакансия - Дополнительно
    val offerExperienceYearCount: Int? = null,
    val offerEducationId: Int? = null,
    val drivingCategoryList: List<String>? = null,
    val isAuto: Int? = null,
    val additionalInfo: String? = null,

    //Вакансия - Видимость
    val isHiddenSurname: Int? = null,
    val isHiddenBirthdate: Int? = null,
    val isHiddenPersonal: Int? = null,
    val isHiddenProfessional: Int? = null,
    val visibilityMode: Int? = null,

    val phone: String? = null,

    val experienceList: List<ApiV3CvExpierence>? = null,
    val educationList: List<ApiV3CvEducation>? = null,
    val languageList: List<ApiV3CvLanguage>? = null,
    val certificateList: List<ApiV3CvCertificate>? = null,
    val portfolioList: List<ApiV3CvPortfolio>? = null,
    val photo: String? = null,

    // Дополнительные данные резюме
    val workSkillList: List<ApiV3CvWorkSkill>? = null,
    val metroList: List<ApiV3MetroStation>? = null,
    val meta: Meta? = null
) {
    // id and fillingPercentage have no defaults and must always be given. fillErrors defaults to a
    // new empty HashMap for each instance, so a missing value reads as empty rather than null, and
    // its values may be of any type, including null.
    data class Meta(
        val id: Long,
        val isDraft: Boolean? = null,
        val isPublished: Boolean? = null,
        val lastModifiedTime: String? = null,
        val lastPublishTime: String? = null,
        val fillErrors: HashMap<String, Any?> = hashMapOf(),
        val canBeRepublished: Boolean? = null,
        val fillingPercentage: Int,
    )
}

/*
 * Describes one full CV as the server sends it: personal data, contacts, desired job terms,
 * visibility flags, nested lists (experience, education, languages, certificates, portfolio,
 * skills, metro stations) and an optional meta block. Almost every property is nullable with a
 * default, so a partly filled CV can be built by passing only known values. Yes/no properties are
 * Int rather than Boolean, and only isMale, isMarried and isPermission start non-null (1, 1 and
 * 0). birthDate has no default, so each constructor call must pass it, even as null.
 */
package ru.melrivel.app2.components.network.model.v3.cv

import java.util.Date
import java.util.HashMap

import ru.melrivel.app2.components.network.model.v3.response.ApiV3MetroStation

/**
 * Модель резюме в ответе сервера
 *
 * @property isMale Пол соискателя
 * @property isMarried Семейное положение
 * @property additionalInfo Дополнительная информация
 * @property isPermission Разрешение на работу
 * @property isHiddenSurname Скрывать данные (Фамилия)
 * @property isHiddenBirthdate Скрывать данные (Дата рождения)
 * @property isHiddenPersonal Скрывать данные (Личная информация)
 * @property isHiddenProfessional Скрывать профессиональную информацию
 * @property visibilityMode Видимость соискателя
 */
data class ApiV3FullCv(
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
    val distinctId: Int? = null,
    val isChildren: Int? = null,
    val email: String? = null,
    val skype: String? = null,
    val contactsAdditional: Any? = null,
    val customPosition: String? = null,
    val specializationIds: List<Int>? = null,
    val salary: Int? = null,
    val operatingScheduleIds: List<Int>? = null,
    val isLeaving: Int? = null,
    val isBusinessTrip: Int? = null,
    val workingRegionIds: List<Int>? = null,
    val metroDesiredIds: List<Int>? = null,
    val coveringLetter: String? = null,
    val offerExperienceYearCount: Int? = null,
    val offerEducationId: Int? = null,
    val drivingCategoryList: List<String>? = null,
    val isAuto: Int? = null,
    val additionalInfo: String? = null,
    val isHiddenSurname: Int? = null,
    val isHiddenBirthdate: Int? = null,
    val isHiddenPersonal: Int? = null,
    val isHiddenProfessional: Int? = null,
    val visibilityMode: Int? = null,
    val workSkillIds: List<Int>? = null,
    val phone: String? = null,


    val experienceList: List<ApiV3CvExpierence>? = null,
    val educationList: List<ApiV3CvEducation>? = null,
    val languageList: List<ApiV3CvLanguage>? = null,
    val certificateList: List<ApiV3CvCertificate>? = null,
    val portfolioList: List<ApiV3CvPortfolio>? = null,
    val recommendationList: List<Any>? = null,
    val photo: String? = null,
    val workSkillList: List<ApiV3CvWorkSkill>? = null,
    val metroList: List<ApiV3MetroStation>? = null,

    val meta: Meta? = null
) {
    // Holds the publication state of the CV. id and fillingPercentage have no defaults and are
    // non-null, so both are needed to build it. fillErrors starts as an empty map rather than
    // null, keyed by String with untyped values. Unlike birthDate, both timestamps are kept as raw
    // Strings. Being a data class, equality also compares the contents of fillErrors.
    data class Meta(
        val id: Long,
        val isDraft: Boolean? = null,
        val isPublished: Boolean? = null,
        val lastModifiedTime: String? = null,
        val lastPublishTime: String? = null,
        val fillErrors: HashMap<String, Any> = hashMapOf(),
        val canBeRepublished: Boolean? = null,
        val fillingPercentage: Int
    )
}

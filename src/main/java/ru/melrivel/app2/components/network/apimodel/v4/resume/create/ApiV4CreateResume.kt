/*
 * Holds a resume as a flat Kotlin data class that Gson converts to and from JSON. Each property
 * carries a @SerializedName annotation, so the JSON key comes from the annotation string rather
 * than the property name: published maps to "is_published" and driverLicenses to
 * "driver_license_classes". Nested sections such as experiences, educations, salary and contacts
 * are held as other API model types, which Gson serializes recursively. Every property is nullable
 * and defaults to null, so callers set only the fields they have.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.create

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Contacts
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfolio
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ForeignLanguage
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Gender
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM, which Gson can use when reading JSON; fields absent from the input then stay null.
 * With Gson's default settings, null properties are skipped when writing, so a partially filled
 * instance produces JSON holding only the keys that were set. Renaming a Kotlin property leaves
 * the wire format unchanged, while editing an annotation string changes the key sent or expected.
 * As a data class it supports copy, so copy(position = "Driver") yields a new instance with only
 * position changed.
 */
data class ApiV4CreateResume(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("birth_at") val birthAt: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("gender") val gender: ApiV4Gender? = null,
    @SerializedName("is_published") val published: Boolean? = null,
    @SerializedName("citizenship") val citizenship: ApiV4Citizenship? = null,
    @SerializedName("region") val region: ApiV4Region? = null,
    @SerializedName("experiences") val experiences: List<ApiV4ResumeExperience>? = null,
    @SerializedName("experience_total") val experienceTotal: Int? = null,
    @SerializedName("additional_information") val additionalInformation: String? = null,
    @SerializedName("certificates") val certificates: List<ApiV4EditDiploma>? = null,
    @SerializedName("driver_license_classes") val driverLicenses: List<ApiV4DriverLicense>? = null,
    @SerializedName("languages") val languages: List<ApiV4ForeignLanguage>? = null,
    @SerializedName("native_language") val nativeLanguage: ApiV4Language? = null,
    @SerializedName("portfolios") val portfolios: List<ApiV4EditPortfolio>? = null,
    @SerializedName("skills") val skills: List<ApiV4Skill>? = null,
    @SerializedName("photo") val photo: ApiV4Image? = null,
    @SerializedName("is_ready_business_trips") val isReadyBusinessTrips: Boolean? = null,
    @SerializedName("relocation") val relocation: ApiV4Relocation? = null,
    @SerializedName("salary") val salary: ApiV4Salary? = null,
    @SerializedName("schedules") val schedules: List<ApiV4OperatingSchedule>? = null,
    @SerializedName("educations") val educations: List<ApiV4Education>? = null,
    @SerializedName("is_married") val isMarried: Boolean? = null,
    @SerializedName("has_children") val hasChildren: Boolean? = null,
    @SerializedName("subway_stations") val subwayStations: List<ApiV4ResumeSubwayStation>? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("is_hidden_surname") val isHiddenSurname: Boolean? = null,
    @SerializedName("is_hidden_birthdate") val isHiddenBirthdate: Boolean? = null,
    @SerializedName("is_hidden_personal") val isHiddenPersonal: Boolean? = null,
    @SerializedName("is_hidden_last_workplace") val isHiddenLastWorkplace: Boolean? = null,
    @SerializedName("has_personal_car") val hasPersonalCar: Boolean? = null,
    @SerializedName("specializations") val specializations: List<ApiV4ResumeSpecialization>? = null,
    @SerializedName("education_level") val educationLevel: ApiV4EducationLevel? = null,
    @SerializedName("contacts") val contacts: ApiV4Contacts? = null
)

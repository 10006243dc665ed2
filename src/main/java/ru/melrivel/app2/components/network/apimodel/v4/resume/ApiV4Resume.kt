/*
 * Describes a resume as exchanged with the v4 API. Gson reads and writes each property under the
 * JSON key held in the matching companion constant. toMap hands the same object to the shared
 * MapSerializable builder. Every property is nullable and defaults to null, so a response that
 * lacks a key leaves that property null instead of failing, and a resume built in code may fill
 * only the fields it needs. Nested sections such as experience, education, salary and contacts use
 * other API model classes; this class only groups them.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeEmployment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkHours
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkSchedule
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ForeignLanguage
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Gender
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ModeratorStatus
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Portfolio
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. That
 * lets Gson create the object and leave any key absent from the JSON as null. The Boolean? flags
 * therefore have three states, and null means the key was not present, which callers must not read
 * as false. Dates such as birthAt, publishedAt and updatedAt stay raw strings, and visibility is a
 * plain String, so parsing checks no format or allowed value.
 */
data class ApiV4Resume(
    @SerializedName(FIELD_ID) val id: Int? = null,
    @SerializedName(FIELD_PHONE) val phone: String? = null,
    @SerializedName(FIELD_EMAIL) val email: String? = null,
    @SerializedName(FIELD_FULL_NAME) val fullName: String? = null,
    @SerializedName(FIELD_FIRST_NAME) val firstName: String? = null,
    @SerializedName(FIELD_MIDDLE_NAME) val middleName: String? = null,
    @SerializedName(FIELD_LAST_NAME) val lastName: String? = null,
    @SerializedName(FIELD_BIRTH_AT) val birthAt: String? = null,
    @SerializedName(FIELD_POSITION) val position: String? = null,
    @SerializedName(FIELD_GENDER) val gender: ApiV4Gender? = null,
    @SerializedName(FIELD_IS_PUBLISHED) val published: Boolean? = null,
    @SerializedName(FIELD_CITIZENSHIP) val citizenship: ApiV4Citizenship? = null,
    @SerializedName(FIELD_REGION) val region: ApiV4Region? = null,
    @SerializedName(FIELD_WORK_REGIONS) val workRegions: ApiV4WorkRegions? = null,
    @SerializedName(FIELD_EXPERIENCES) val experiences: List<ApiV4ResumeExperience>? = null,
    @SerializedName(FIELD_EXPERIENCE_TOTAL) val experienceTotal: Int? = null,
    @SerializedName(FIELD_ADDITIONAL_INFORMATION) val additionalInformation: String? = null,
    @SerializedName(FIELD_CERTIFICATES) val certificates: List<ApiV4Certificate>? = null,
    @SerializedName(FIELD_DRIVER_LICENSE) val driverLicenses: List<ApiV4DriverLicense>? = null,
    @SerializedName(FIELD_LANGUAGES) val languages: List<ApiV4ForeignLanguage>? = null,
    @SerializedName(FIELD_NATIVE_LANGUAGE) val nativeLanguage: ApiV4Language? = null,
    @SerializedName(FIELD_PORTFOLIO) val portfolios: List<ApiV4Portfolio>? = null,
    @SerializedName(FIELD_SKILLS) val skills: List<ApiV4Skill>? = null,
    @SerializedName(FIELD_PHOTO) val photo: ApiV4Image? = null,
    @SerializedName(FIELD_IS_READY_BUSINESS_TRIPS) val isReadyBusinessTrips: Boolean? = null,
    @SerializedName(FIELD_RELOCATION) val relocation: ApiV4Relocation? = null,
    @SerializedName(FIELD_SALARY) val salary: ApiV4Salary? = null,
    @SerializedName(FIELD_SCHEDULES) val schedules: List<ApiV4OperatingSchedule>? = null,
    @SerializedName(FIELD_EDUCATIONS) val educations: List<ApiV4Education>? = null,
    @SerializedName(FIELD_IS_MARRIED) val isMarried: Boolean? = null,
    @SerializedName(FIELD_HAS_CHILDREN) val hasChildren: Boolean? = null,
    @SerializedName(FIELD_SUBWAY_STATIONS) val subwayStations: List<ApiV4ResumeSubwayStation>? = null,
    @SerializedName(FIELD_VISIBILITY) val visibility: String? = null,
    @SerializedName(FIELD_HIDDEN_SURNAME) val isHiddenSurname: Boolean? = null,
    @SerializedName(FIELD_HIDDEN_BIRTHDAY) val isHiddenBirthdate: Boolean? = null,
    @SerializedName(FIELD_HIDDEN_PERSONAL) val isHiddenPersonal: Boolean? = null,
    @SerializedName(FIELD_HIDDEN_LAST_WORKSPACE) val isHiddenLastWorkplace: Boolean? = null,
    @SerializedName(FIELD_HAS_PERSONAL_CAR) val hasPersonalCar: Boolean? = null,
    @SerializedName(FIELD_IS_ENABLED_AUTORESPONSE) val isEnabledAutoresponse: Boolean? = null,
    @SerializedName(FIELD_IS_AVAILABLE_AUTORESPONSE) val isAvailableAutoresponse: Boolean? = null,
    @SerializedName(FIELD_PUBLISHED_AT) val publishedAt: String? = null,
    @SerializedName(FIELD_UPDATED_AT) val updatedAt: String? = null,
    @SerializedName(FIELD_SPECIALIZATIONS) val specializations: List<ApiV4ResumeSpecialization>? = null,
    @SerializedName(FIELD_MODERATOR_STATUS) val moderatorStatus: ApiV4ModeratorStatus? = null,
    @SerializedName(FIELD_EDUCATION_LEVEL) val educationLevel: ApiV4EducationLevel? = null,
    @SerializedName(FIELD_WORK_SCHEDULES) val workSchedules: List<ApiV4ResumeWorkSchedule>? = null,
    @SerializedName(FIELD_WORK_HOURS) val workHours: List<ApiV4ResumeWorkHours>? = null,
    @SerializedName(FIELD_EMPLOYMENTS) val employments: List<ApiV4ResumeEmployment>? = null,
    @SerializedName(FIELD_IS_AUTORESPONSE_LIMITED) val isAutoresponseLimited: Boolean? = null,
    @SerializedName(FIELD_CONTACTS) val contacts: ApiV4Contacts? = null,
    @SerializedName(FIELD_SPAM_REASONS) val spamReasons: List<String>? = null,
) : MapSerializable {

    companion object {
        /**
         * Russian display text saying that no position is given; it is not a JSON key, and no
         * annotation in this class uses it.
         */
        const val RESUME_POSITION_DEFAULT = "Должность не указана"

        const val FIELD_ID = "id"
        const val FIELD_PHONE = "phone"
        const val FIELD_EMAIL = "email"
        const val FIELD_FULL_NAME = "full_name"
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_MIDDLE_NAME = "middle_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_BIRTH_AT = "birth_at"
        const val FIELD_POSITION = "position"
        const val FIELD_GENDER = "gender"
        /**
         * The key carries an is_ prefix while the property is named published.
         */
        const val FIELD_IS_PUBLISHED = "is_published"
        const val FIELD_CITIZENSHIP = "citizenship"
        /**
         * region is a single ApiV4Region, while work_regions is one ApiV4WorkRegions object rather
         * than a list.
         */
        const val FIELD_REGION = "region"
        const val FIELD_WORK_REGIONS = "work_regions"
        const val FIELD_EXPERIENCES = "experiences"
        /**
         * experience_total is parsed as an Int beside the experiences list; this class neither
         * computes it nor checks it against that list.
         */
        const val FIELD_EXPERIENCE_TOTAL = "experience_total"
        const val FIELD_ADDITIONAL_INFORMATION = "additional_information"
        const val FIELD_CERTIFICATES = "certificates"
        /**
         * Key and property names can differ: driverLicenses is read from driver_license_classes.
         */
        const val FIELD_DRIVER_LICENSE = "driver_license_classes"
        const val FIELD_LANGUAGES = "languages"
        const val FIELD_NATIVE_LANGUAGE = "native_language"
        /**
         * The constant name is singular, but the key is the plural portfolios.
         */
        const val FIELD_PORTFOLIO = "portfolios"
        const val FIELD_SKILLS = "skills"
        const val FIELD_PHOTO = "photo"
        const val FIELD_IS_READY_BUSINESS_TRIPS = "is_ready_business_trips"
        const val FIELD_RELOCATION = "relocation"
        const val FIELD_SALARY = "salary"
        /**
         * schedules holds ApiV4OperatingSchedule items and is a separate key from work_schedules
         * below, which holds ApiV4ResumeWorkSchedule items; the two lists are parsed
         * independently.
         */
        const val FIELD_SCHEDULES = "schedules"
        const val FIELD_EDUCATIONS = "educations"
        const val FIELD_IS_MARRIED = "is_married"
        const val FIELD_HAS_CHILDREN = "has_children"
        const val FIELD_SUBWAY_STATIONS = "subway_stations"
        const val FIELD_VISIBILITY = "visibility"
        /**
         * The four is_hidden_ keys map to the isHidden flags. Two constant names differ from their
         * keys, birthday versus birthdate and workspace versus workplace, so search by key value
         * rather than by constant name.
         */
        const val FIELD_HIDDEN_SURNAME = "is_hidden_surname"
        const val FIELD_HIDDEN_BIRTHDAY = "is_hidden_birthdate"
        const val FIELD_HIDDEN_PERSONAL = "is_hidden_personal"
        const val FIELD_HIDDEN_LAST_WORKSPACE = "is_hidden_last_workplace"
        const val FIELD_HAS_PERSONAL_CAR = "has_personal_car"
        /**
         * is_enabled_autoresponse, is_available_autoresponse and is_autoresponse_limited are three
         * separate flags; each is parsed on its own, and this class derives none of them from
         * another.
         */
        const val FIELD_IS_ENABLED_AUTORESPONSE = "is_enabled_autoresponse"
        const val FIELD_IS_AVAILABLE_AUTORESPONSE = "is_available_autoresponse"
        const val FIELD_PUBLISHED_AT = "published_at"
        const val FIELD_UPDATED_AT = "updated_at"
        const val FIELD_SPECIALIZATIONS = "specializations"
        const val FIELD_MODERATOR_STATUS = "moderator_status"
        const val FIELD_EDUCATION_LEVEL = "education_level"
        const val FIELD_WORK_SCHEDULES = "work_schedules"
        const val FIELD_WORK_HOURS = "work_hours"
        const val FIELD_EMPLOYMENTS = "employments"
        const val FIELD_IS_AUTORESPONSE_LIMITED = "is_autoresponse_limited"
        /**
         * These two constants appear in the reverse order of their properties in the constructor;
         * declaration order in the companion has no effect on how Gson matches keys.
         */
        const val FIELD_SPAM_REASONS = "spam_reasons"
        const val FIELD_CONTACTS = "contacts"
    }

    // Serialises this resume into a map through the shared MapSerializable builder, which is
    // expected to read the @SerializedName keys. Whether null properties are dropped or written as null
    // is decided by that builder, not here, so a partially filled resume depends on it for what
    // reaches the server.
    override fun toMap() = MapSerializable.MapBuilder.build(this)
}

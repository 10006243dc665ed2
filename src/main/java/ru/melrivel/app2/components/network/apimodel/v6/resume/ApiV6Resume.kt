/*
 * Models one resume as it crosses the network API, with every property nullable and defaulting to
 * null. Gson maps each property to the JSON key named by its constant in the companion object.
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key missing from the JSON leaves its property null instead of failing. Nested parts such as
 * experiences, educations, salary and contacts are typed with their own V4 and V6 API model
 * classes. As a data class it gets copy, equals and hashCode over all these properties, and it
 * also declares MapSerializable.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume

import com.google.gson.annotations.SerializedName

import preinstall.MapSerializable

import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Contacts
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
 * Резюме
 */
data class ApiV6Resume (
    @SerializedName(FIELD_ID)
    val id: Int? = null,

    @SerializedName(FIELD_PHONE)
    val phone: String? = null,

    @SerializedName(FIELD_EMAIL)
    val email: String? = null,

    @SerializedName(FIELD_FULL_NAME)
    val fullName: String? = null,

    @SerializedName(FIELD_FIRST_NAME)
    val firstName: String? = null,

    @SerializedName(FIELD_MIDDLE_NAME)
    val middleName: String? = null,

    @SerializedName(FIELD_LAST_NAME)
    val lastName: String? = null,

    @SerializedName(FIELD_BIRTH_AT)
    val birthAt: String? = null,

    @SerializedName(FIELD_POSITION)
    val position: String? = null,

    @SerializedName(FIELD_GENDER)
    val gender: ApiV4Gender? = null,

    @SerializedName(FIELD_IS_PUBLISHED)
    val published: Boolean? = null,

    @SerializedName(FIELD_CITIZENSHIP)
    val citizenship: ApiV4Citizenship? = null,

    @SerializedName(FIELD_REGION)
    val region: ApiV4Region? = null,

    @SerializedName(FIELD_WORK_REGIONS)
    val workRegions: ApiV4WorkRegions? = null,

    @SerializedName(FIELD_EXPERIENCES)
    val experiences: List<ApiV6ResumeExperience>? = null,

    @SerializedName(FIELD_EXPERIENCE_TOTAL)
    val experienceTotal: Int? = null,

    @SerializedName(FIELD_ADDITIONAL_INFORMATION)
    val additionalInformation: String? = null,

    @SerializedName(FIELD_CERTIFICATES)
    val certificates: List<ApiV4Certificate>? = null,

    @SerializedName(FIELD_DRIVER_LICENSE)
    val driverLicenses: List<ApiV4DriverLicense>? = null,

    @SerializedName(FIELD_LANGUAGES)
    val languages: List<ApiV4ForeignLanguage>? = null,

    @SerializedName(FIELD_NATIVE_LANGUAGE)
    val nativeLanguage: ApiV4Language? = null,

    @SerializedName(FIELD_PORTFOLIO)
    val portfolios: List<ApiV4Portfolio>? = null,

    @SerializedName(FIELD_SKILLS)
    val skills: List<ApiV4Skill>? = null,

    @SerializedName(FIELD_PHOTO)
    val photo: ApiV4Image? = null,

    @SerializedName(FIELD_IS_READY_BUSINESS_TRIPS)
    val isReadyBusinessTrips: Boolean? = null,

    @SerializedName(FIELD_RELOCATION)
    val relocation: ApiV4Relocation? = null,

    @SerializedName(FIELD_SALARY)
    val salary: ApiV4Salary? = null,

    @SerializedName(FIELD_SCHEDULES)
    val schedules: List<ApiV4OperatingSchedule>? = null,

    @SerializedName(FIELD_EDUCATIONS)
    val educations: List<ApiV4Education>? = null,

    @SerializedName(FIELD_IS_MARRIED)
    val isMarried: Boolean? = null,

    @SerializedName(FIELD_HAS_CHILDREN)
    val hasChildren: Boolean? = null,

    @SerializedName(FIELD_SUBWAY_STATIONS)
    val subwayStations: List<ApiV4ResumeSubwayStation>? = null,

    /**
     * Видимость резюме
     */
    @SerializedName(FIELD_VISIBILITY)
    val visibility: String? = null,

    /**
     * Скрывать фамилию в резюме
     */
    @SerializedName(FIELD_HIDDEN_SURNAME)
    val isHiddenSurname: Boolean? = null,

    /**
     * Скрывать дату рождения в резюме
     */
    @SerializedName(FIELD_HIDDEN_BIRTHDAY)
    val isHiddenBirthdate: Boolean? = null,

    /**
     * Скрывать личные данные в резюме
     */
    @SerializedName(FIELD_HIDDEN_PERSONAL)
    val isHiddenPersonal: Boolean? = null,

    /**
     * Скрывать место последней работы в резюме
     */
    @SerializedName(FIELD_HIDDEN_LAST_WORKSPACE)
    val isHiddenLastWorkplace: Boolean? = null,

    /**
     * Флаг наличия личного автомобиля
     */
    @SerializedName(FIELD_HAS_PERSONAL_CAR)
    val hasPersonalCar: Boolean? = null,

    /**
     * Включен ли автоматический отклик
     */
    @SerializedName(FIELD_IS_ENABLED_AUTORESPONSE)
    val isEnabledAutoresponse: Boolean? = null,

    /**
     * Признак доступности функции «Автоматический отклик»
     */
    @SerializedName(FIELD_IS_AVAILABLE_AUTORESPONSE)
    val isAvailableAutoresponse: Boolean? = null,

    /**
     * Дата публикации резюме
     */
    @SerializedName(FIELD_PUBLISHED_AT)
    val publishedAt: String? = null,

    /**
     * Дата последнего обновления резюме
     */
    @SerializedName(FIELD_UPDATED_AT)
    val updatedAt: String? = null,

    @SerializedName(FIELD_SPECIALIZATIONS)
    val specializations: List<ApiV4ResumeSpecialization>? = null,

    @SerializedName(FIELD_MODERATOR_STATUS)
    val moderatorStatus: ApiV4ModeratorStatus? = null,

    @SerializedName(FIELD_EDUCATION_LEVEL)
    val educationLevel: ApiV4EducationLevel? = null,

    /**
     * Признак ограниченной доступности функции «Автоматический отклик»
     */
    @SerializedName(FIELD_IS_AUTORESPONSE_LIMITED)
    val isAutoresponseLimited: Boolean? = null,

    /**
     *  Контакты пользователя
     */
    @SerializedName(FIELD_CONTACTS)
    val contacts: ApiV4Contacts? = null,
) : MapSerializable {

    // Keys used by @SerializedName on the constructor fields; each value is the wire name of that field,
    // so renaming a constant's value changes what is read and written for that field.
    companion object {
        /**
         * These are const so they can be used as annotation arguments, which must be compile-time
         * constants. Each value has to stay unique across the class, because Gson rejects a type
         * that declares two fields with the same JSON name.
         */
        const val FIELD_ID = "id"
        const val FIELD_PHONE = "phone"
        const val FIELD_EMAIL = "email"
        /**
         * The full name and the three name parts are read as four separate keys. Nothing here
         * builds full_name from the parts or splits it into them, so they can disagree or be
         * partly null.
         */
        const val FIELD_FULL_NAME = "full_name"
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_MIDDLE_NAME = "middle_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_IS_MARRIED = "is_married"
        const val FIELD_HAS_CHILDREN = "has_children"
        /**
         * The birth date arrives as a raw string and is not parsed in this class. The same holds
         * for published_at and updated_at.
         */
        const val FIELD_BIRTH_AT = "birth_at"
        const val FIELD_GENDER = "gender"
        const val FIELD_CITIZENSHIP = "citizenship"
        const val FIELD_REGION = "region"
        const val FIELD_WORK_REGIONS = "work_regions"
        /**
         * This key feeds the property named published, not isPublished. Searching by property name
         * will not find it.
         */
        const val FIELD_IS_PUBLISHED = "is_published"

        const val FIELD_EXPERIENCES = "experiences"
        /**
         * This is kept as a plain Int alongside the experiences list and is not computed from that
         * list here. Null means the key was absent, which is not the same as 0.
         */
        const val FIELD_EXPERIENCE_TOTAL = "experience_total"
        const val FIELD_SKILLS = "skills"

        const val FIELD_ADDITIONAL_INFORMATION = "additional_information"
        const val FIELD_NATIVE_LANGUAGE = "native_language"
        const val FIELD_LANGUAGES = "languages"
        /**
         * The wire name is driver_license_classes, although the constant and the property
         * (driverLicenses) both drop the word classes.
         */
        const val FIELD_DRIVER_LICENSE = "driver_license_classes"
        const val FIELD_CERTIFICATES = "certificates"
        const val FIELD_PHOTO = "photo"
        /**
         * The key is plural (portfolios) while the constant name is singular. It maps to the
         * portfolios list.
         */
        const val FIELD_PORTFOLIO = "portfolios"

        const val FIELD_POSITION = "position"
        const val FIELD_SALARY = "salary"
        const val FIELD_EDUCATIONS = "educations"
        const val FIELD_SCHEDULES = "schedules"
        const val FIELD_RELOCATION = "relocation"
        const val FIELD_IS_READY_BUSINESS_TRIPS = "is_ready_business_trips"
        const val FIELD_HAS_PERSONAL_CAR = "has_personal_car"
        /**
         * The visibility value is carried as a free string with no enum or validation in this
         * class, so any value the server sends is kept as is.
         */
        const val FIELD_VISIBILITY = "visibility"
        /**
         * The four hiding flags are independent nullable Booleans. A null flag means the key was
         * absent and is not treated as false here.
         */
        const val FIELD_HIDDEN_SURNAME = "is_hidden_surname"
        const val FIELD_HIDDEN_PERSONAL = "is_hidden_personal"
        /**
         * The constant says BIRTHDAY, but the JSON key and the property isHiddenBirthdate both use
         * birthdate.
         */
        const val FIELD_HIDDEN_BIRTHDAY = "is_hidden_birthdate"
        /**
         * The constant says WORKSPACE, but the JSON key and the property isHiddenLastWorkplace
         * both use workplace.
         */
        const val FIELD_HIDDEN_LAST_WORKSPACE = "is_hidden_last_workplace"
        /**
         * The auto-response state is spread over three independent keys: enabled, available and
         * limited (is_autoresponse_limited further down). This class does not relate or check them
         * against each other.
         */
        const val FIELD_IS_ENABLED_AUTORESPONSE = "is_enabled_autoresponse"
        const val FIELD_IS_AVAILABLE_AUTORESPONSE = "is_available_autoresponse"
        const val FIELD_PUBLISHED_AT = "published_at"
        const val FIELD_UPDATED_AT = "updated_at"
        const val FIELD_SPECIALIZATIONS = "specializations"
        const val FIELD_SUBWAY_STATIONS = "subway_stations"
        const val FIELD_MODERATOR_STATUS = "moderator_status"
        const val FIELD_EDUCATION_LEVEL = "education_level"
        const val FIELD_IS_AUTORESPONSE_LIMITED = "is_autoresponse_limited"
        /**
         * Contacts come as a nested ApiV4Contacts object. They sit separately from the top-level
         * phone and email keys, and the two sources are not merged here.
         */
        const val FIELD_CONTACTS = "contacts"

        /**
         * Unlike the FIELD_ constants, this is not a JSON key and no property is annotated with
         * it. The position property still defaults to null, not to this text.
         */
        const val RESUME_POSITION_DEFAULT = "Должность не указана"
    }
}

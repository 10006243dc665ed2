/*
 * Models one vacancy from the v4 API JSON, with nested parts such as salary, places, company, tags
 * and skills mapped to their own types, and the publish date kept as a raw string. As a data
 * class, its equals, hashCode, toString and copy use only the constructor properties. So the
 * client-set isWasShowed takes part in equality, while penalty, declared in the body, does not and
 * is not carried over by copy. Status turns the status string into a constant, and the companion
 * holds the key strings used by every annotation.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import ru.melrivel.app2.components.network.model.v4.vacancy.ApiV4Experience
import com.google.gson.annotations.SerializedName
import app.util.date.parseDateWithDefaultPattern
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill

/**
 * Each property is filled from the JSON key named in its SerializedName annotation, so renaming a property is
 * safe but changing a FIELD_ constant changes the key read from the response. isWasShowed has no
 * key and is the only var, so it is set on the client after parsing.
 */
data class ApiV4Vacancy(
    @SerializedName(value = FIELD_ID)
    val id: Int,
    @SerializedName(value = FIELD_TITLE)
    val title: String?,
    @SerializedName(value = FIELD_SALARY)
    val salary: ApiV4Salary?,
    @SerializedName(value = FIELD_DESCRIPTION)
    val description: String?,
    @SerializedName(value = FIELD_SHORT_DESCRIPTION)
    val shortDescription: String?,
    @SerializedName(value = FIELD_PLACES)
    val places: List<ApiV4Place>?,
    @SerializedName(value = FIELD_CONTACT_PERSON)
    val contactPerson: ApiV4ContactPerson?,
    @SerializedName(value = FIELD_PUBLISH_START_AT)
    val publishStartAt: String?, //date
    @SerializedName(value = FIELD_OPERATING_SCHEDULE)
    val operatingSchedule: ApiV4OperatingSchedule?,
    @SerializedName(value = FIELD_WORK_SCHEDULE_ID)
    val workScheduleId: Int?,
    @SerializedName(value = FIELD_EXPERIENCE)
    val experience: ApiV4Experience?,
    @SerializedName(value = FIELD_EDUCATION)
    val education: ApiV4Education?,
    @SerializedName(value = FIELD_IS_PROMOTED)
    val isPromoted: Boolean,
    @SerializedName(value = FIELD_STATUS)
    val status: Status?,
    @SerializedName(value = FIELD_IS_FAVORITE)
    val isFavourite: Boolean,
    var isWasShowed: Boolean,
    @SerializedName(value = FIELD_RESPONSE)
    val response: ApiV4VacancyInto?,
    @SerializedName(value = FIELD_COMPANY)
    val company: ApiV4Company?,
    @SerializedName(value = FIELD_RESPONDED_RECENTLY)
    val respondedRecently: Boolean,
    @SerializedName(value = FIELD_PLACES_SUMMARY)
    val placesSummary: ApiV4PlacesSummary?,
    @SerializedName(value = FIELD_TAGS)
    val tags: List<ApiV4VacancyTag>?,
    @SerializedName(value = FIELD_BRANDING)
    val branding: ApiV4Branding?,
    @SerializedName(value = FIELD_SKILLS)
    val skills: List<ApiV4Skill>?,
    @SerializedName(value = FIELD_SIMILAR)
    val similar: Int?,
    @SerializedName(value = FIELD_EXPRESS_RESUME)
    val isAllowExpressResume: Boolean
) {

    // Reads no state of this instance: it hands the given string, such as publishStartAt, to the
    // shared default-pattern date parser, so the result and any failure come from that helper.
    fun parseDate(source: String) = parseDateWithDefaultPattern(source)

    // Positive for a similar vacancy (one that matches the search only partly); 0 when absent.
    @SerializedName(value = FIELD_PENALTY)
    var penalty: Int = 0

    // Constants are matched by the lowercase strings in their annotations, not by their Kotlin
    // names; under Gson's enum handling, a status string matching none of them reads as null,
    // which the nullable status property allows.
    enum class Status {
        @SerializedName(value = "published")
        PUBLISHED,
        @SerializedName(value = "unpublished")
        UNPUBLISHED,
        @SerializedName(value = "archived")
        ARCHIVED,
        @SerializedName(value = "deleted")
        DELETED
    }

    // Key names for the vacancy JSON.
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_TITLE = "title"
        const val FIELD_SALARY = "salary"
        const val FIELD_DESCRIPTION = "description"
        /**
         * Keys are snake_case while properties are camelCase; these strings are the only link
         * between the two, so they must match the response exactly.
         */
        const val FIELD_SHORT_DESCRIPTION = "short_description"
        const val FIELD_PLACES = "places"
        const val FIELD_CONTACT_PERSON = "contact_person"
        const val FIELD_PUBLISH_START_AT = "publish_start_at"
        const val FIELD_OPERATING_SCHEDULE = "operating_schedule"
        const val FIELD_WORK_SCHEDULE_ID = "work_schedule_id"
        const val FIELD_EXPERIENCE = "experience"
        const val FIELD_EDUCATION = "education"
        const val FIELD_IS_PROMOTED = "is_promoted"
        const val FIELD_STATUS = "status"
        /**
         * The key spells favourite while the constant name spells favorite; only the string value
         * matters when parsing.
         */
        const val FIELD_IS_FAVORITE = "is_favourite"
        const val FIELD_RESPONSE = "response"
        const val FIELD_COMPANY = "company"
        const val FIELD_RESPONDED_RECENTLY = "responded_recently"
        const val FIELD_PLACES_SUMMARY = "places_summary"
        const val FIELD_TAGS = "tags"
        const val FIELD_BRANDING = "branding"
        const val FIELD_SKILLS = "skills"
        const val FIELD_SIMILAR = "similar"
        /**
         * The constant name leaves out the is_allow_ prefix that the key itself carries.
         */
        const val FIELD_EXPRESS_RESUME = "is_allow_express_resume"
        /**
         * Read into penalty in the class body rather than into a constructor parameter.
         */
        const val FIELD_PENALTY = "penalty"
    }
}

/*
 * Holds the filter sent when creating a subscription, with Gson wire keys fixed by SerializedName,
 * and compares two such filters. getChanged checks every one of the 21 properties against another
 * instance and collects only those that differ. Its map keys are the camelCase names written in
 * that method, not the JSON keys. Properties declared var can be edited in place, while those
 * declared val change only through a copy.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.create

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5ViewPortFilter

/**
 * Request filter for creating a subscription; every field carries a SerializedName that sets its wire
 * key, so renaming a property does not change the JSON key.
 */
data class ApiV5CreateSubscriptionFilter(
    @SerializedName("from_timestamp")
    var fromTimestamp: Long? = null,
    @SerializedName("phrases_excluded")
    var phrasesExcluded: List<String>? = null,
    @SerializedName("subway_station_ids")
    var subwayStationIds: List<Int>? = null,
    @SerializedName("hide_not_for_handicapped")
    var hideNotForHandicapped: Boolean = false,
    @SerializedName("hide_not_for_retiree")
    var hideNotForRetiree: Boolean = false,
    @SerializedName("hide_not_for_students")
    var hideNotForStudents: Boolean = false,
    @SerializedName("view_port")
    var viewPort: ApiV5ViewPortFilter? = null,
    @SerializedName("company_ids")
    val companyIds: List<Int>? = null,
    @SerializedName("disallow_similar")
    val disallowSimilar: Boolean = false,
    @SerializedName("exclude_schedule_ids")
    val excludeScheduleIds: List<Int>? = null,
    @SerializedName("specialization_ids")
    var specializationIds: List<Int>? = null,
    @SerializedName("schedule_ids")
    var scheduleIds: List<Int>? = null,
    @SerializedName("experience_ids")
    var experienceIds: List<Int>? = null,
    @SerializedName("industry_ids")
    var industryIds: List<Int>? = null,
    @SerializedName("min_salary")
    val minSalary: Int? = null,
    @SerializedName("is_employers_only")
    val isEmployersOnly: Boolean? = null,
    @SerializedName("has_phone")
    val hasPhone: Boolean? = null,

    @SerializedName("disallow_relocation")
    val disallowRelocation: Boolean? = null,

    @SerializedName("work_schedule_ids")
    var workSchedulesIds: List<Int>? = null,
    @SerializedName("work_hour_ids")
    var workHoursIds: List<Int>? = null,
    @SerializedName("employment_ids")
    var employmentsIds: List<Int>? = null
) : MapSerializable {

    // Builds the diff by calling equals on each property pair and storing the other filter's
    // value, which may be null; unchanged properties get no key at all. mutableMapOf returns a
    // LinkedHashMap, so entries keep the order of the checks below. Example: this.minSalary =
    // 50000 and other.minSalary = null gives {"minSalary": null}, so a key mapped to null means
    // the value was cleared.
    fun getChanged(other: ApiV5CreateSubscriptionFilter) = mutableMapOf<String, Any?>().apply {
        if (minSalary != other.minSalary) {
            put("minSalary", other.minSalary)
        }

        // The map key here is fromDays, not the property name, and the value is the other filter's
        // timestamp unchanged, with no conversion to days.
        if (fromTimestamp != other.fromTimestamp) {
            put("fromDays", other.fromTimestamp)
        }

        if (specializationIds != other.specializationIds) {
            put("specializationIds", other.specializationIds)
        }

        if (experienceIds != other.experienceIds) {
            put("experienceIds", other.experienceIds)
        }

        if (scheduleIds != other.scheduleIds) {
            put("scheduleIds", other.scheduleIds)
        }

        if (industryIds != other.industryIds) {
            put("industryIds", other.industryIds)
        }

        // List equality compares elements in order, so ["a","b"] against ["b","a"] counts as a
        // change. A null list against an empty list also counts as a change.
        if (phrasesExcluded != other.phrasesExcluded) {
            put("phrasesExcluded", other.phrasesExcluded)
        }

        if (subwayStationIds != other.subwayStationIds) {
            put("subwayStationIds", other.subwayStationIds)
        }

        // These three flags are non-null and default to false, so only a flip between true and
        // false is reported.
        if (hideNotForHandicapped != other.hideNotForHandicapped) {
            put("hideNotForHandicapped", other.hideNotForHandicapped)
        }

        if (hideNotForRetiree != other.hideNotForRetiree) {
            put("hideNotForRetiree", other.hideNotForRetiree)
        }

        if (hideNotForStudents != other.hideNotForStudents) {
            put("hideNotForStudents", other.hideNotForStudents)
        }

        // This is a nullable Boolean, so null against false is reported as a change even though
        // both may read as off.
        if (disallowRelocation != other.disallowRelocation) {
            put("disallowRelocation", other.disallowRelocation)
        }

        if (hasPhone != other.hasPhone) {
            put("hasPhone", other.hasPhone)
        }

        if (isEmployersOnly != other.isEmployersOnly) {
            put("isEmployersOnly", other.isEmployersOnly)
        }

        // The comparison uses ApiV5ViewPortFilter's own equals; if that type does not override it,
        // only the same instance counts as equal.
        if (viewPort != other.viewPort) {
            put("viewPort", other.viewPort)
        }

        if (disallowSimilar != other.disallowSimilar) {
            put("disallowSimilar", other.disallowSimilar)
        }

        if (excludeScheduleIds != other.excludeScheduleIds) {
            put("excludeScheduleIds", other.excludeScheduleIds)
        }

        if (companyIds != other.companyIds) {
            put("companyIds", other.companyIds)
        }

        // The key keeps the property spelling workSchedulesIds, which differs from the wire key
        // work_schedule_ids.
        if (workSchedulesIds != other.workSchedulesIds) {
            put("workSchedulesIds", other.workSchedulesIds)
        }

        if (workHoursIds != other.workHoursIds) {
            put("workHoursIds", other.workHoursIds)
        }

        if (employmentsIds != other.employmentsIds) {
            put("employmentsIds", other.employmentsIds)
        }
    }
}

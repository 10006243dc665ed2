/*
 * Holds the search filter sent as a JSON body, with snake_case keys set by Gson's SerializedName
 * annotations, and maps the domain Filter into it. The toApiV5Filter extension copies scalar flags
 * as they are, flattens nested specialization, schedule, experience and industry objects to their
 * id lists, and converts the viewport through its own mapper.
 */
package ru.melrivel.app2.features.search.data.datasource.models.filter

import com.google.gson.annotations.SerializedName
import ru.melrivel.android.analytics.models.AnalyticsModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

/**
 * Nullable lists default to null, so fields the mapper does not set, such as companyIds, keep
 * their defaults.
 */
data class ApiV5Filter(
    @SerializedName("from_timestamp") var fromTimestamp: Long? = null,
    @SerializedName("phrases_excluded") var phrasesExcluded: List<String>? = null,
    @SerializedName("subway_station_ids") var subwayStationIds: List<Int>? = null,
    @SerializedName("hide_not_for_handicapped") var hideNotForHandicapped: Boolean = false,
    @SerializedName("hide_not_for_retiree") var hideNotForRetiree: Boolean = false,
    @SerializedName("hide_not_for_students") var hideNotForStudents: Boolean = false,
    @SerializedName("view_port") var viewPort: ApiV5ViewPortFilter? = null,
    @SerializedName("company_ids") val companyIds: List<Int>? = null,
    @SerializedName("disallow_similar") val disallowSimilar: Boolean = false,
    @SerializedName("exclude_schedule_ids") val excludeScheduleIds: List<Int>? = null,
    @SerializedName("specialization_ids") var specializationIds: List<Int>? = null,
    @SerializedName("schedule_ids") var scheduleIds: List<Int>? = null,
    @SerializedName("experience_ids") var experienceIds: List<Int>? = null,
    @SerializedName("industry_ids") var industryIds: List<Int>? = null,
) : AnalyticsModel

/**
 * Null inputs stay null and empty lists stay empty, because each nested list is mapped with a safe
 * call.
 */
fun Filter.toApiV5Filter(useSubway: Boolean) = ApiV5Filter(
    fromTimestamp = fromTimestamp,
    phrasesExcluded = phrasesExcluded,
    subwayStationIds = when {
        // Stations are kept only when useSubway is true, so a filter with [5, 7] and useSubway
        // false sends null.
        subwayStationIds != null && useSubway -> subwayStationIds
        else -> null
    },
    hideNotForHandicapped = hideNotForHandicapped,
    hideNotForRetiree = hideNotForRetiree,
    hideNotForStudents = hideNotForStudents,
    viewPort = viewPort?.toApiV5FilterViewPort(),
    disallowSimilar = disallowSimilar,
    excludeScheduleIds = excludeScheduleIds,
    specializationIds = specializationIds?.map { it.id },
    scheduleIds = scheduleIds?.map { it.id },
    experienceIds = experienceIds?.map { it.id },
    industryIds = industryIds?.map { it.id },
)

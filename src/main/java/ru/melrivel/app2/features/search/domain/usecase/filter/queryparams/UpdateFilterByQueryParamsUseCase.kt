/*
 * Copies a map of string parameters onto a SearchFilter, changing only the fields whose keys are
 * present and whose values parse. Each key is handled once, in a fixed order, and unknown keys are
 * ignored. Values for the nested Filter go through applyFilters, which creates filters on first
 * use. applyFilters takes either an inline lambda or one of the imported update objects, passed
 * where a (Filter) -> Unit is expected. Location is written only when name, region and coordinates
 * all parse, while period and sort fall back to defaults instead of being skipped.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.queryparams

import ru.melrivel.app2.shared.usecase.filter.queryparams.DisallowRelocationFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.ExcludeScheduleIdsFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.ScheduleIdsFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.HasPhoneFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.HideNotForHandicappedFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.HideNotForRetireeFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.HideNotForDaltaNexUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.IndustryIdsFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.EmployersOnlyFilterUpdateCopy
import ru.melrivel.app2.shared.usecase.filter.queryparams.EmployersOnlyFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.SubwayStationIdsFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.ExperienceIdsFilterUpdate
import ru.melrivel.app2.shared.usecase.filter.queryparams.SpecializationIdsFilterUpdate

import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.TimeResults
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateFilterByQueryParamsUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<Map<String, String>>(filterRepository) {

    /**
     * Keys read from the incoming map, followed by the accepted values of the period key.
     */
    companion object {
        // Название query параметров
        private const val QUERY_PARAM = "query"

        private const val MIN_SALARY_PARAM = "min_salary"
        private const val PHRASES_EXCLUDED_PARAM = "phrases_excluded"
        private const val PERIOD_PARAM = "period"

        private const val SPECIALIZATION_IDS_PARAM = "specialization_ids"
        private const val INDUSTRY_IDS_PARAM = "industry_ids"
        private const val SCHEDULE_IDS_PARAM = "schedule_ids"
        private const val EXPERIENCE_IDS_PARAM = "experience_ids"

        private const val DISALLOW_RELOCATION_PARAM = "disallow_relocation"
        private const val HAS_PHONE_PARAM = "has_phone"
        private const val IS_EMPLOYERS_ONLY_PARAM = "is_employers_only"
        private const val HIDE_NOT_FOR_RETIREE_PARAM = "hide_not_for_retiree"
        private const val HIDE_NOT_FOR_STUDENTS_PARAM = "hide_not_for_students"
        private const val HIDE_NOT_FOR_HANDICAPPED_PARAM = "hide_not_for_handicapped"
        private const val EXCLUDE_SCHEDULE_IDS = "exclude_schedule_ids"

        private const val SUBWAY_STATION_IDS_PARAM = "subway_station_ids"

        private const val LOCATION_LL_PARAM = "location.ll"
        private const val LOCATION_NAME_PARAM = "location.name"
        private const val LOCATION_REGION_ID_PARAM = "location.regionId"
        private const val LOCATION_RADIUS_PARAM = "location.radius"

        private const val SORT_PARAM = "sort"

        // Значения для параметра period
        private const val PERIOD_DAY_PARAM = "day"
        private const val PERIOD_THREE_DAY_PARAM = "three-days"
        private const val PERIOD_WEEK_PARAM = "week"
        private const val PERIOD_MONTH_PARAM = "month"
    }

    /**
     * Each key is looked up on its own. When a value fails to parse, that field is left as it was;
     * the other fields are still processed.
     */
    override fun setLocalFilterToSearchFilter(
        value: Map<String, String>,
        searchFilter: SearchFilter
    ) {
        // query
        value[QUERY_PARAM]?.let {
            searchFilter.query = it
        }

        // min_salary
        value[MIN_SALARY_PARAM]?.let {
            // For example, "30000" sets minSalary to 30000, while "30k" leaves the earlier
            // minSalary in place.
            val minSalary = it.toIntOrNull() ?: return@let
            searchFilter.applyFilters { filter ->
                filter.minSalary = minSalary
            }
        }

        // phrases_excluded
        value[PHRASES_EXCLUDED_PARAM]?.let {
            // Splits on commas with no trimming, and empty pieces are kept: "a,,b" gives ["a", "",
            // "b"]. The whole list is replaced, not merged.
            val phrasesExcluded = it.split(",")
            searchFilter.applyFilters { filter ->
                filter.phrasesExcluded = phrasesExcluded
            }
        }

        // period
        value[PERIOD_PARAM]?.let { periodParam ->
            searchFilter.applyFilters { filter ->
                val period = when (periodParam) {
                    // Any value outside the four listed ones, such as "year", falls to
                    // FOR_ALL_TIME. fromDays is then taken from that entry's days.
                    PERIOD_DAY_PARAM -> TimeResults.FOR_LAST_DAY
                    PERIOD_THREE_DAY_PARAM -> TimeResults.FOR_LAST_3_DAY
                    PERIOD_WEEK_PARAM -> TimeResults.FOR_LAST_WEEK
                    PERIOD_MONTH_PARAM -> TimeResults.FOR_LAST_MONTH
                    else -> TimeResults.FOR_ALL_TIME
                }
                filter.fromDays = period.days
            }
        }

        // specialization_ids
        value[SPECIALIZATION_IDS_PARAM]?.let {
            val specIds = it.parseFilterDataList()
            // The update object receives the parsed list even when every entry was dropped, so "x"
            // passes an empty list.
            searchFilter.applyFilters(SpecializationIdsFilterUpdate(specIds))
        }

        // industry_ids
        value[INDUSTRY_IDS_PARAM]?.let {
            val industryIds = it.parseFilterDataList()
            searchFilter.applyFilters(IndustryIdsFilterUpdate(industryIds))
        }

        // schedule_ids
        value[SCHEDULE_IDS_PARAM]?.let {
            val scheduleIds = it.parseFilterDataList()
            searchFilter.applyFilters(ScheduleIdsFilterUpdate(scheduleIds))
        }

        // experience_ids
        value[EXPERIENCE_IDS_PARAM]?.let {
            val experienceIds = it.parseFilterDataList()
            searchFilter.applyFilters(ExperienceIdsFilterUpdate(experienceIds))
        }

        // disallow_relocation
        value[DISALLOW_RELOCATION_PARAM]?.let {
            // Only "true" or "false" in any case count, so "1" or "yes" leaves the relocation flag
            // unchanged.
            val disallowRelocation = it.parseBoolean() ?: return@let
            searchFilter.applyFilters(DisallowRelocationFilterUpdate(disallowRelocation))
        }

        // has_phone
        value[HAS_PHONE_PARAM]?.let {
            val hasPhone = it.parseBoolean() ?: return@let
            searchFilter.applyFilters(HasPhoneFilterUpdate(hasPhone))
        }

        // is_employers_only
        value[IS_EMPLOYERS_ONLY_PARAM]?.let {
            val isEmployersOnly = it.parseBoolean() ?: return@let
            searchFilter.applyFilters(EmployersOnlyFilterUpdate(isEmployersOnly))
        }

        value[IS_EMPLOYERS_ONLY_PARAM]?.let {
            val isEmployersOnly = it.parseBoolean() ?: return@let
            searchFilter.applyFilters(EmployersOnlyFilterUpdateCopy(isEmployersOnly))
        }

        // hide_not_for_retiree
        value[HIDE_NOT_FOR_RETIREE_PARAM]?.let {
            val isHideForRetiree = it.parseBoolean() ?: return@let
            searchFilter.applyFilters(HideNotForRetireeFilterUpdate(isHideForRetiree))
        }

        // hide_not_for_students
        value[HIDE_NOT_FOR_STUDENTS_PARAM]?.let {
            val isHideForStudents = it.parseBoolean() ?: return@let
            searchFilter.applyFilters(HideNotForDaltaNexUpdate(isHideForStudents))
        }

        // hide_not_for_handicapped
        value[HIDE_NOT_FOR_HANDICAPPED_PARAM]?.let {
            val isHideForHandicapped = it.parseBoolean() ?: return@let
            searchFilter.applyFilters(HideNotForHandicappedFilterUpdate(isHideForHandicapped))
        }

        // exclude_schedule_ids
        value[EXCLUDE_SCHEDULE_IDS]?.let {
            // These ids are kept as plain Ints rather than FilterData, with non-numeric entries
            // dropped.
            val excludeScheduleIds = it.parseIntegerList()
            searchFilter.applyFilters(ExcludeScheduleIdsFilterUpdate(excludeScheduleIds))
        }

        // subway_station_ids
        value[SUBWAY_STATION_IDS_PARAM]?.let {
            val subwayStationIds = it.parseIntegerList()
            searchFilter.applyFilters(SubwayStationIdsFilterUpdate(subwayStationIds))
            // selectedSubway follows how many ids actually parsed. "a,b" gives an empty list, so
            // the flag becomes false while the update still receives the empty list.
            searchFilter.selectedSubway = subwayStationIds.isNotEmpty()
        }

        // location.ll
        val geoPoint = value[LOCATION_LL_PARAM]
            ?.split(",")
            ?.takeIf { it.size == 2 }
            ?.mapNotNull {
                // Both size checks are needed. The first rejects a wrong number of parts, and the
                // second rejects a pair where either part is not a number, because mapNotNull
                // shrinks the list.
                it.toDoubleOrNull()
            }
            ?.takeIf { it.size == 2 }
            ?.let {
                // For "55.7,37.6", first() and last() give latitude 55.7 and longitude 37.6 in
                // input order.
                DataGeoPoint(it.first(), it.last())
            }

        val locationName = value[LOCATION_NAME_PARAM]
        val regionId = value[LOCATION_REGION_ID_PARAM]?.toIntOrNull()
        // "any" maps to 0 and a numeric string to its Int. A missing or non-numeric value gives
        // null, which leaves maxDistance untouched below.
        val radius = when (val paramRadius = value[LOCATION_RADIUS_PARAM]) {
            "any" -> 0
            else -> paramRadius?.toIntOrNull()
        }

        // All three must parse before location changes; a radius given alone never reaches the
        // location. The fields are written into the existing location object.
        if (locationName != null && regionId != null && geoPoint != null) {
            with(searchFilter.location) {
                address = locationName
                // The explicit this is needed because the local regionId shadows the property
                // inside with.
                this.regionId = regionId
                geopoint = geoPoint
                if (radius != null) {
                    maxDistance = radius
                }
            }
        }

        // sort
        value[SORT_PARAM]?.let { sortParam ->
            val sort = SortField.values().firstOrNull {
                // Matches enum names case-insensitively, so "date" selects DATE. A value matching
                // no name selects RELEVANCE.
                it.name.equals(sortParam, ignoreCase = true)
            } ?: SortField.RELEVANCE
            val sortEntityData = Sort(sort)
            // DISTANCE and DATE are forced to ascending order. Every other field keeps whatever
            // direction Sort starts with.
            if (sortEntityData.field == SortField.DISTANCE
                || sortEntityData.field == SortField.DATE
            ) {
                sortEntityData.direction = SortDirection.ASC
            }

            searchFilter.sort = sortEntityData
        }
    }

    /**
     * Reuses the existing Filter when there is one, so values set earlier in the same call are
     * kept. A new Filter is created only on first use.
     */
    private fun SearchFilter.applyFilters(applier: (Filter) -> Unit) {
        if (this.filters == null) {
            this.filters = Filter().apply(applier)
        } else {
            this.filters?.apply(applier)
        }
    }

    private fun String.parseFilterDataList(): List<FilterData> {
        // Entries that are not plain integers are dropped, spaces included. "1, 2,x" gives only
        // FilterData(1, "", true), because " 2" does not parse.
        return split(",").mapNotNull {
            it.toIntOrNull()?.let { intValue ->
                FilterData(intValue, "", true)
            }
        }
    }

    private fun String.parseIntegerList(): List<Int> {
        // Same splitting rule as above: "4, 5" gives [4], since " 5" is not an integer.
        return split(",").mapNotNull {
            it.toIntOrNull()
        }
    }

    /**
     * "true" or "false" in any letter case gives that value; every other string gives null.
     */
    private fun String.parseBoolean(): Boolean? {
        return when {
            equals("true", ignoreCase = true) -> true
            equals("false", ignoreCase = true) -> false
            else -> null
        }
    }
}

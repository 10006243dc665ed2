/*
 * Turns a map of raw string query parameters into changes on a SearchFilter. applyFilter reads
 * each known key and parses its value; when parsing succeeds it builds a small lambda that sets
 * one field, and applyFilterUpdate runs that lambda on filter.filters, creating a Filter first if
 * there is none. The query, location and sort values are written straight onto the SearchFilter
 * instead. A key that is missing or cannot be parsed leaves the matching value as it was, so one
 * call changes only what the parameters supply.
 */
package ru.melrivel.app2.shared.usecase.filter.queryparams

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField

/**
 * Класс обобщает в себе множество конкретных преобразователей компонент запроса в фильтр.
 */
class UpdateFilterByQueryParamsUseCase(repos: FilterRepository) :
    SearchFilterUpdater(repos) {

    /**
     * data must be a map from parameter name to raw string value, or the cast fails.
     */
    override fun applyFilter(data: Any, filter: SearchFilter) {
        (data as Map<String, String>).apply {
            this["query"]?.apply { filter.query = this }
            // A value that is not a plain integer, such as "50k", is skipped, and the previous
            // salary stays.
            this["min_salary"]?.toIntOrNull()?.apply { applyFilterUpdate(filter, minSalaryUpdate(this)) }
            // The value is split as-is, so "a,,b" gives ["a", "", "b"] and an empty value gives a
            // list holding one empty string.
            this["phrases_excluded"]?.split(',')?.apply { applyFilterUpdate(filter, phrasesExcludedUpdate(this)) }
            this["period"]?.apply { applyFilterUpdate(filter, timePeriodUpdate(this)) }
            // Items that are not integers are dropped, so "3,x,7" becomes ids 3 and 7. A value
            // with no valid item gives an empty list, and that empty list still replaces the
            // earlier selection.
            this["specialization_ids"]?.parseFilterDataIds()?.apply { applyFilterUpdate(filter, specializationIdsUpdate(this)) }
            this["industry_ids"]?.parseFilterDataIds()?.apply { applyFilterUpdate(filter, industryIdsUpdate(this)) }
            this["schedule_ids"]?.parseFilterDataIds()?.apply { applyFilterUpdate(filter, scheduleIdsUpdate(this)) }
            this["experience_ids"]?.parseFilterDataIds()?.apply { applyFilterUpdate(filter, experienceIdsUpdate(this)) }
            // A value other than a case-insensitive "true" or "false" yields null, so that flag is
            // left untouched.
            this["disallow_relocation"]?.parseBooleanOrNull()?.apply { applyFilterUpdate(filter, disallowRelocationUpdate(this)) }
            this["has_phone"]?.parseBooleanOrNull()?.apply { applyFilterUpdate(filter, hasPhoneUpdate(this)) }
            this["is_employers_only"]?.parseBooleanOrNull()?.apply { applyFilterUpdate(filter, employersOnlyUpdate(this)) }
            // второй флаг тоже берётся из is_employers_only
            this["is_employers_only"]?.parseBooleanOrNull()?.apply { applyFilterUpdate(filter, directEmployerUpdate(this)) }
            this["hide_not_for_retiree"]?.parseBooleanOrNull()?.apply { applyFilterUpdate(filter, hideNotForRetireeUpdate(this)) }
            this["hide_not_for_students"]?.parseBooleanOrNull()?.apply { applyFilterUpdate(filter, hideNotForStudentsUpdate(this)) }
            this["hide_not_for_handicapped"]?.parseBooleanOrNull()?.apply { applyFilterUpdate(filter, hideNotForHandicappedUpdate(this)) }
            // "1,x" gives [1]. An all-invalid value gives an empty list, which clears the earlier
            // ids.
            this["exclude_schedule_ids"]?.parseIntIds()?.apply { applyFilterUpdate(filter, excludeScheduleIdsUpdate(this)) }
            this["subway_station_ids"]?.parseIntIds()?.apply {
                applyFilterUpdate(filter, subwayStationIdsUpdate(this))
                // This is true only if at least one station id parsed, so "x" both clears the list
                // and sets it to false.
                filter.selectedSubway = this.isNotEmpty()
            }

            // Exactly two numeric parts are needed. "55.7,37.6" gives DataGeoPoint(55.7, 37.6),
            // while "1,2,3" or "1,a" gives null.
            val ll = this["location.ll"]?.split(',')?.takeIf { it.size == 2 }
                ?.mapNotNull{ it.toDoubleOrNull() }
                ?.takeIf { it.size == 2 }
                ?.let { DataGeoPoint(it.first(), it.last()) }

            val locationName = this["location.name"]
            val locationRegionId = this["location.regionId"]?.toIntOrNull()
            // "any" maps to 0. Otherwise the value is parsed as an integer, and a missing or
            // non-numeric radius gives null.
            val locationRadius = this["location.radius"].let {
                if (it == "any")
                    0
                else
                    it?.toIntOrNull()
            }
            // The location changes only when name, region id and point are all valid, so a radius
            // sent alone is ignored.
            if (locationName != null && locationRegionId != null && ll != null) {
                filter.location.apply {
                    name = locationName
                    regionId = locationRegionId
                    geopoint = ll
                    // A null radius keeps the earlier maxDistance.
                    locationRadius?.let { maxDistance = it }
                }
            }

            this["sort"]?.apply {
                // The enum name is matched ignoring case, so "date" selects DATE. An unknown value
                // falls back to RELEVANCE and does not leave the old sort in place.
                val field = SortField.values().firstOrNull { it.name.equals(this, true) } ?: SortField.RELEVANCE
                val sort = Sort(field)
                // Only these two fields get an explicit ascending direction. The others keep
                // whatever direction Sort gives by default.
                if (sort.field == SortField.DISTANCE || sort.field == SortField.DATE) {
                    sort.direction = SortDirection.ASC
                }
                filter.sort = sort
            }
        }
    }

    /**
     * The period string is stored exactly as received.
     */
    private fun timePeriodUpdate(period: String): (Filter) -> Unit = { it.period = period }

    companion object {
        //из строки вида "1,2,3" получить список FilterData c id = 1, 2, 3
        private fun String.parseFilterDataIds() = ArrayList<FilterData>().apply {
            this@parseFilterDataIds.split(',').forEach {
                it.toIntOrNull()?.let { id -> FilterData(id, "", true) }?.run(::add)
            }
        }

        //из строки вида "1,2,3" получить список чисел 1, 2, 3
        private fun String.parseIntIds() = ArrayList<Int>().apply {
            this@parseIntIds.split(',').forEach {
                it.toIntOrNull()?.run { add(this) }
            }
        }

        /**
         * The whole string must match, ignoring case, so "TRUE" gives true but " true" or "1"
         * gives null.
         */
        private fun String.parseBooleanOrNull(): Boolean? = when {
            this.equals("true", true) -> true
            this.equals("false", true) -> false
            else -> null
        }

        /**
         * If filters already exists, the update changes it in place. Otherwise a new Filter gets
         * the update and is assigned, so the first update that succeeds creates the Filter and
         * later ones reuse it.
         */
        private fun applyFilterUpdate(filter: SearchFilter, update: (Filter) -> Unit) {
            filter.filters?.run(update)
                ?: Filter().apply(update).run { filter.filters = this }
        }

        /**
         * Each builder below only captures its value and returns a lambda that sets one Filter
         * field. The write is put off until applyFilterUpdate has a Filter to give it.
         */
        private fun minSalaryUpdate(salary: Int): (Filter) -> Unit = { it.salary = salary }

        private fun phrasesExcludedUpdate(phrases: List<String>): (Filter) -> Unit = { it.excludedPhrases = phrases }

        private fun specializationIdsUpdate(ids: List<FilterData>): (Filter) -> Unit = { it.specializations = ids }

        private fun industryIdsUpdate(ids: List<FilterData>): (Filter) -> Unit = { it.industries = ids }

        private fun scheduleIdsUpdate(ids: List<FilterData>): (Filter) -> Unit = { it.schedules = ids }

        private fun experienceIdsUpdate(ids: List<FilterData>): (Filter) -> Unit = { it.experiences = ids }

        private fun disallowRelocationUpdate(value: Boolean): (Filter) -> Unit = { it.disallowRelocation = value }

        private fun hasPhoneUpdate(value: Boolean): (Filter) -> Unit = { it.hasPhone = value }

        private fun employersOnlyUpdate(value: Boolean): (Filter) -> Unit = { it.isEmployersOnly = value }

        private fun directEmployerUpdate(value: Boolean): (Filter) -> Unit = { it.isDirectEmployer = value }

        private fun hideNotForRetireeUpdate(value: Boolean): (Filter) -> Unit = { it.hideNotForRetiree = value }

        private fun hideNotForStudentsUpdate(value: Boolean): (Filter) -> Unit = { it.hideNotForStudents = value }

        private fun hideNotForHandicappedUpdate(value: Boolean): (Filter) -> Unit = { it.hideNotForHandicapped = value }

        private fun excludeScheduleIdsUpdate(ids: List<Int>): (Filter) -> Unit = { it.excludeScheduleIds = ids }

        private fun subwayStationIdsUpdate(ids: List<Int>): (Filter) -> Unit = { it.subwayStationIds = ids }
    }
}

/*
 * Translates a CV statistics filter into the search Filter object and into the API v4 filter, and
 * turns an API v4 filter back. Both outgoing functions take an optional disallowSimilar override
 * that wins when it is non-null. Filter receives ids wrapped as FilterData with empty names, while
 * the API filter receives the values unchanged.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.models.cv.DataCvStatisticsFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter

/**
 * A new Filter is filled in place; minSalary is always set, but nullable source fields are applied
 * only when present, so Filter keeps its own defaults for those.
 */
fun DataCvStatisticsFilter.asFilter(disallowSimilarOverride: Boolean? = null): Filter = Filter().also { filter ->
    filter.minSalary = salary
    // Example: an override of false with a stored true gives false; a null override falls back to
    // the stored value.
    filter.disallowSimilar = disallowSimilarOverride ?: disallowSimilar

    disallowRelocation?.let { filter.disallowRelocation = it }
    hasPhone?.let { filter.hasPhone = it }
    isEmployersOnly?.let { filter.isEmployersOnly = it }

    // Ids are converted with toInt and paired with an empty name; companyIds is not copied into
    // Filter.
    industryIds?.let { filter.industryIds = it.map { filterId -> FilterData(filterId.toInt(), String()) } }
    experienceIds?.let { filter.experienceIds = it.map { filterId -> FilterData(filterId.toInt(), String()) } }
    // Schedule ids become a Set, so duplicates collapse, while excluded schedules stay a list of
    // plain ints.
    scheduleIds?.let { filter.scheduleIds = it.map { filterId -> FilterData(filterId.toInt(), String()) }.toSet() }
    excludeScheduleIds?.let { filter.excludeScheduleIds = it.map { filterId -> filterId.toInt() } }
}

fun DataCvStatisticsFilter.toApiV4Filter(disallowSimilarOverride: Boolean? = null): ApiV4Filter {
    return with(this) {
        ApiV4Filter(
            salary = salary,
            disallowRelocation = disallowRelocation,
            hasPhone = hasPhone,
            isEmployersOnly = isEmployersOnly,
            industryIds = industryIds,
            experienceIds = experienceIds,
            companyIds = companyIds,
            scheduleIds = scheduleIds,
            excludeScheduleIds = excludeScheduleIds,
            disallowSimilar = disallowSimilarOverride ?: disallowSimilar
        )
    }
}

fun ApiV4Filter.toDataCvStatisticsFilter(): DataCvStatisticsFilter {
    return with(this) {
        DataCvStatisticsFilter(
            salary = salary,
            disallowRelocation = disallowRelocation,
            hasPhone = hasPhone,
            isEmployersOnly = isEmployersOnly,
            industryIds = industryIds,
            experienceIds = experienceIds,
            companyIds = companyIds,
            scheduleIds = scheduleIds,
            excludeScheduleIds = excludeScheduleIds,
            disallowSimilar = disallowSimilar
        )
    }
}

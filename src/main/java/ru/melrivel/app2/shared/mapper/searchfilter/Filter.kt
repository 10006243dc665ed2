/*
 * Converts the local Filter model to and from the v5 API models. Outbound, toApiV5Filter builds
 * the search filter, while the salary, relocation, phone and employer flags travel separately
 * through toApiV5Booster. toApiV5CreateSubscriptionFilter puts both groups into one subscription
 * object. Lists of FilterData are reduced to their ids, and toDataModel rebuilds id-and-name pairs
 * from a subscription response into a fresh Filter.
 */
package ru.melrivel.app2.shared.mapper.searchfilter

import ru.melrivel.app2.components.models.searchfilter.filter.TimeResultsKt
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Booster
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Filter
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionFilter
import ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions.ApiV5FilterResponse

/**
 * Arguments are positional, so their order must match the ApiV5Booster constructor.
 */
fun Filter.toApiV5Booster(): ApiV5Booster =
    ApiV5Booster(minSalary, disallowRelocation, hasPhone, isEmployersOnly)

/**
 * Общий формат фильтра
 */
fun Filter.toApiV5Filter(selectedSubway: Boolean): ApiV5Filter = let { filter ->
    val subway = filter.subwayStationIds.takeIf { selectedSubway }
    // Subway station ids are sent only when selectedSubway is true; with false the field is null
    // even if the filter holds ids.
    ApiV5Filter(
        fromTimestamp = filter.fromTimestamp,
        phrasesExcluded = filter.phrasesExcluded,
        subwayStationIds = subway,
        hideNotForHandicapped = filter.hideNotForHandicapped,
        hideNotForRetiree = filter.hideNotForRetiree,
        hideNotForStudents = filter.hideNotForStudents,
        viewPort = filter.viewPort?.toApiV5FilterViewPort(),
        companyIds = filter.companyIds,
        disallowSimilar = filter.disallowSimilar,
        excludeScheduleIds = filter.excludeScheduleIds,
        specializationIds = filter.specializationIds?.map { filterData -> filterData.id },
        scheduleIds = filter.scheduleIds?.map { filterData -> filterData.id },
        experienceIds = filter.experienceIds?.map { filterData -> filterData.id },
        industryIds = filter.industryIds?.map { filterData -> filterData.id }
    )
}

/**
 * Фильтр для подписки
 */
fun Filter.toApiV5CreateSubscriptionFilter(): ApiV5CreateSubscriptionFilter = ApiV5CreateSubscriptionFilter(
    fromTimestamp = fromTimestamp,
    phrasesExcluded = phrasesExcluded,
    subwayStationIds = subwayStationIds,
    hideNotForHandicapped = hideNotForHandicapped,
    hideNotForRetiree = hideNotForRetiree,
    hideNotForStudents = hideNotForStudents,
    disallowSimilar = disallowSimilar,
    excludeScheduleIds = excludeScheduleIds,
    specializationIds = specializationIds?.map { filterData -> filterData.id },
    scheduleIds = scheduleIds?.map { filterData -> filterData.id },
    experienceIds = experienceIds?.map { filterData -> filterData.id },
    industryIds = industryIds?.map { filterData -> filterData.id },
    viewPort = viewPort?.toApiV5FilterViewPort(),
    companyIds = companyIds,
    minSalary = minSalary,
    disallowRelocation = disallowRelocation,
    hasPhone = hasPhone,
    isEmployersOnly = isEmployersOnly
)

/**
 * Starts from a default Filter. List fields are assigned even when null, replacing any default.
 */
fun ApiV5FilterResponse.toDataModel(): Filter {
    return Filter().also {
        it.minSalary = this.minSalary
        // A missing timestamp is passed on as 0L rather than skipped.
        it.fromDays = TimeResultsKt.getDaysByTimestamp(fromTimestampInSeconds ?: 0L)
        // A null specialization name becomes an empty string; the other lists copy names as they
        // come.
        it.specializationIds = this.specializations?.map { item ->
            FilterData(item.id, item.name ?: "")
        }
        it.experienceIds = this.experiences?.map { item ->
            FilterData(item.id, item.name)
        }
        // Only schedules are collected into a Set, so entries equal under FilterData equality are
        // dropped.
        it.scheduleIds = this.schedules?.map { item ->
            FilterData(item.id, item.name)
        }?.toSet()
        it.industryIds = this.industries?.map { item ->
            FilterData(item.id, item.name)
        }
        it.phrasesExcluded = this.phrasesExcluded
        // Only ids are kept from subway stations and, further down, from excluded schedules.
        it.subwayStationIds = this.subwayStations?.map { item ->
            item.id
        }
        // Nullable flags are copied only when present, so a null keeps whatever the default Filter
        // holds.
        this.hideNotForHandicapped?.let { hidden ->
            it.hideNotForHandicapped = hidden
        }
        this.hideNotForRetiree?.let { hidden ->
            it.hideNotForRetiree = hidden
        }
        this.hideNotForStudents?.let { hidden ->
            it.hideNotForStudents = hidden
        }
        this.disallowRelocation?.let { disallow ->
            it.disallowRelocation = disallow
        }
        this.hasPhone?.let { has ->
            it.hasPhone = has
        }
        // The value is copied into the filter when present
        this.isEmployersOnly?.let { employersOnly ->
            it.isEmployersOnly = employersOnly
        }
        this.disallowSimilar?.let { disallow ->
            it.disallowSimilar = disallow
        }
        it.excludeScheduleIds = this.excludeSchedules?.map { item ->
            item.id
        }
    }
}

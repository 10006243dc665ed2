/*
 * Derives three things from a DataFilter without changing it: whether any filter beyond the
 * defaults is set, whether work schedule 7 is in the exclusion list, and how the filter maps onto
 * a first-page v4 search request.
 */
package ru.melrivel.app2.components.extension

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.shared.mapper.search.toApiV4SearchLocationModel
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter

/**
 * True when at least one field differs from its default. Relocation counts as default only when
 * isHideRelocation differs from !isWithoutShiftRelocation. When isWithoutShiftRelocation is true,
 * the exclusion list must also be non-empty. Example: isWithoutShiftRelocation = true,
 * isHideRelocation = true and no exclusions gives true.
 */
fun DataFilter.isAdditionalFilterApplied(isWithoutShiftRelocation: Boolean): Boolean =
    !(dataFilterMetroStationList.isEmpty() &&
        dataFilterWorkSchedule.isEmpty() &&
        dataFilterSpecializations.isEmpty() &&
        dataFilterWorkExperience == null &&
        dataFilterTypeCompany.isEmpty() &&
        dataFilterCompanySizes.isEmpty() &&
        dataFilterPeriod == DataFilter.DATA_FILTER_PERIOD_DEFAULT &&
        dataFilterSortBy == DataFilter.DATA_FILTER_SORT_BY_DEFAULT &&
        isHideNoSalarySpecified != true &&
        isHideHrAgency != true &&
        isHideNoPhoneSpecified != true &&
        isHideRelocation != !isWithoutShiftRelocation &&
        (!isWithoutShiftRelocation || dataFilterExcludeWorkSchedule.isNotEmpty()))

fun DataFilter.isSwitchExcluded() = dataFilterExcludeWorkSchedule.contains(7)

/**
 * A null receiver still yields a request with salary 0, hide-phone false, an empty experience list
 * and the other fields null. Empty specialization and schedule lists are sent as null, while
 * experience is always a list of zero or one id. Paging is fixed at offset 0 and limit 20.
 */
fun DataFilter?.toApiV4SearchRequestJson() =
    ApiV4SearchRequest(
        query = this?.vacancyName,
        location = this?.location?.toApiV4SearchLocationModel(),
        filters = ApiV4Filter(
            this?.salary ?: 0,
            this?.isHideRelocation,
            this?.isHideNoPhoneSpecified ?: false,
            this?.isHideHrAgency,
            this?.dataFilterSpecializations
                ?.map { it.id.toLong() }
                ?.takeIf { it.isNotEmpty() },
            this?.dataFilterWorkExperience
                ?.let { listOf(it.id.toLong()) }
                ?: listOf(),
            null,
            this?.dataFilterWorkSchedule
                ?.map { it.id.toLong() }
                ?.takeIf { it.isNotEmpty() }
        ),
        offset = 0,
        limit = 20
    )

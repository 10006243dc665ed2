/*
 * Copies the four booster fields from a search Filter into a new ApiV5Booster, with no conversion.
 */
package ru.melrivel.app2.features.search.data.datasource.models.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter

fun Filter.toApiV5Booster(): ApiV5Booster = ApiV5Booster(
    minSalary = minSalary,
    disallowRelocation = disallowRelocation,
    hasPhone = hasPhone,
    isEmployersOnly = isEmployersOnly,
)

/*
 * Mutable search request model that combines query, location, filters, sort and boosters. Every
 * part defaults to null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort

data class ApiV5SearchFilter(
    var query: String? = null,
    var location: ApiV5FilterLocation? = null,
    var filters: ApiV5Filter? = null,
    var sort: Sort? = null,
    var boosters: ApiV5Booster? = null,
)

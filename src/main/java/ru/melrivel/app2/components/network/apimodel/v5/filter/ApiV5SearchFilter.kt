/*
 * Groups query text, location, filters, sort and boosters into one search filter; each part is
 * optional and defaults to null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.filter

import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Sort

data class ApiV5SearchFilter(
    var query: String? = null,
    var location: ApiV5FilterLocation? = null,
    var filters: ApiV5Filter? = null,
    var sort: ApiV5Sort? = null,
    var boosters: ApiV5Booster? = null,
)

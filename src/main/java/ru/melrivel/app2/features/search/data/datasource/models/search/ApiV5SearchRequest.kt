/*
 * Request body for a vacancy search that copies an optional search filter's parts into top-level
 * fields and adds paging, the requested fields list and a main-page flag, serialized as
 * is_main_page.
 */
package ru.melrivel.app2.features.search.data.datasource.models.search

import com.google.gson.annotations.SerializedName

import ru.melrivel.android.analytics.models.AnalyticsModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.features.search.data.datasource.models.filter.ApiV5Booster
import ru.melrivel.app2.features.search.data.datasource.models.filter.ApiV5Filter
import ru.melrivel.app2.features.search.data.datasource.models.filter.ApiV5FilterLocation
import ru.melrivel.app2.features.search.data.datasource.models.filter.ApiV5SearchFilter

class ApiV5SearchRequest(
    filter: ApiV5SearchFilter?,
    val fields: List<String>,
    limit: Int,
    offset: Int,
    @SerializedName("is_main_page") val isMainPage: Boolean = false
) : AnalyticsModel {

    /**
     * Each field copied from the filter is null when filter is null, so a request built without a
     * filter has no query, location, filters, sort or boosters.
     */
    val query: String? = filter?.query
    val location: ApiV5FilterLocation? = filter?.location
    val filters: ApiV5Filter? = filter?.filters
    val sort: Sort? = filter?.sort
    val boosters: ApiV5Booster? = filter?.boosters

    /**
     * These are typed nullable, but they are always set from the non-null constructor arguments.
     */
    val limit: Int? = limit
    val offset: Int? = offset
}

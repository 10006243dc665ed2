/*
 * Turns an optional search filter plus paging settings into the top-level fields of a
 * MapSerializable request body.
 */
package ru.melrivel.app2.components.network.apimodel.v5.search

import com.google.gson.annotations.SerializedName

import preinstall.MapSerializable

import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Booster
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Filter
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5SearchFilter

class ApiV5SearchRequest(
    filter: ApiV5SearchFilter?,
    val fields: List<String>,
    limit: Int,
    offset: Int,
    isMainPage: Boolean = false
) : MapSerializable {

    /**
     * This field and the next four read from filter through safe calls, so all five are null when
     * filter is null.
     */
    val query: String? = filter?.query

    val location: ApiV5FilterLocation? = filter?.location

    val filters: ApiV5Filter? = filter?.filters

    val sort: ApiV5Sort? = filter?.sort

    val boosters: ApiV5Booster? = filter?.boosters

    val limit: Int? = limit

    val offset: Int? = offset

    /**
     * Sent under the snake_case key is_main_page and defaults to false.
     */
    @SerializedName("is_main_page")
    val isMainPage: Boolean = isMainPage
}

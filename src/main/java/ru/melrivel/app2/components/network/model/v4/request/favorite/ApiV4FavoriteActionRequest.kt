/*
 * Request body holding an action string and a list of vacancy ids, both mutable and null until
 * set.
 */
package ru.melrivel.app2.components.network.model.v4.request.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteActionRequest(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("vacancy_ids")
    var vacancyIds: List<Int>? = null
)

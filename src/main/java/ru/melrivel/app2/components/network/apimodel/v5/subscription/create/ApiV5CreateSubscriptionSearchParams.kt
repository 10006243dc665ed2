/*
 * Gson model of the search parameters sent when creating a subscription; each property maps to the
 * snake_case JSON key in its annotation.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.create

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5Booster
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Sort

/**
 * Every property has a default, so a bare instance leaves every field null except isCorrectTypos,
 * which is true.
 */
data class ApiV5CreateSubscriptionSearchParams(
    @SerializedName("boosters") val boosters: ApiV5Booster? = null,
    @SerializedName("filters") val filters: ApiV5CreateSubscriptionFilter? = null,
    @SerializedName("is_correct_typos") val isCorrectTypos: Boolean = true,
    @SerializedName("location") val location: ApiV5FilterLocation? = null,
    @SerializedName("query") val query: String? = null,
    @SerializedName("sort") val sort: ApiV5Sort? = null
)

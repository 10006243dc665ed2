/*
 * Gson envelope for rating categories, holding nullable rows and a total count; it is not a data
 * class, so instances compare by identity.
 */
package ru.melrivel.app2.components.network.apimodel.v4.company.rating

import com.google.gson.annotations.SerializedName

class ApiV4CompanyRatingCategoryResponse(
    @SerializedName("rows") val rows: List<ApiV4CompanyRatingCategory>?,
    @SerializedName("total") val total: Int,
)

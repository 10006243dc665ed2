/*
 * Holds one parsed rating: a Float value and an optional category, which toEntity maps to the
 * shared model.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategory

internal data class ApiV4CompanyRating(
    @SerializedName("category") val category: ApiV4CompanyRatingCategory?,
    @SerializedName("value") val value: Float,
)

/*
 * Gson model pairing a rating category with its numeric value; value is a primitive Float, so a
 * missing key leaves it at 0.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategory

data class ApiV4CompanyRating(
    @SerializedName("category") val category: ApiV4CompanyRatingCategory?,
    @SerializedName("value") val value: Float
)

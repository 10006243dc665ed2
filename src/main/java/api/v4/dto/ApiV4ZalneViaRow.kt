/*
 * Gson model of one feedback row, the element type of ApiV4CompanyFeedbacksResponse.rows. It
 * carries main, negative and positive comment texts, an overall rating with per-category
 * ApiV4CompanyRating entries, the author, profession, region, an optional reply and a work status.
 * Timestamps stay raw strings, so whoever reads the row must parse them.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.features.company.data.models.response.company.ApiV4FeedbackWorkStatus

data class ApiV4ZalneViaRow(
    @SerializedName("id") val id: Int,
    @SerializedName("comment_main") val commentMain: String?,
    @SerializedName("comment_negative") val commentNegative: String?,
    @SerializedName("comment_positive") val commentPositive: String?,
    @SerializedName("common_rating") val commonRating: Float,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("person") val person: ApiV4User?,
    @SerializedName("profession") val profession: ApiV4ProfessionSuggestResponse?,
    @SerializedName("ratings") val ratings: List<ApiV4CompanyRating>?,
    @SerializedName("region") val region: ApiV4Region?,
    @SerializedName("reply") val reply: ApiV4Reply?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("work_status") val workStatus: ApiV4FeedbackWorkStatus?
)

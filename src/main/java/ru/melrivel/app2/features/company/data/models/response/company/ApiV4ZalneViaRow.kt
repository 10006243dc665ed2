/*
 * Describes one feedback row that Gson parses from the company feedbacks response, keyed by id and
 * companyId. The text comments, dates, author, profession, region, reply and status are nullable,
 * while commonRating, companyId and id are non-null.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User

/**
 * Dates stay raw strings here. The ratings reuse ApiV4CompanyRating, so each entry can be turned
 * into a domain rating with its toEntity.
 */
internal data class ApiV4ZalneViaRow(
    @SerializedName("comment_main") val commentMain: String?,
    @SerializedName("comment_negative") val commentNegative: String?,
    @SerializedName("comment_positive") val commentPositive: String?,
    @SerializedName("common_rating") val commonRating: Float,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("period_from_date") val periodFromDate: String?,
    @SerializedName("period_to_date") val periodToDate: String?,
    @SerializedName("person") val person: ApiV4User?,
    @SerializedName("profession") val profession: ApiV4ProfessionSuggestResponse?,
    @SerializedName("ratings") val ratings: List<ApiV4CompanyRating>?,
    @SerializedName("region") val region: ApiV4Region?,
    @SerializedName("reply") val reply: ApiV4Reply?,
    @SerializedName("status") val status: String?,
    @SerializedName("updated_at") val updatedAt: String?
)

package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.features.company.data.models.response.company.ApiV4FeedbackWorkStatus

/**
 * commonRating and companyId are non-null primitives, so an absent value cannot be null here;
 * createdAt and updatedAt stay raw strings and are not parsed into dates.
 */
data class ApiV4ZalneViaRow(
    @JsonName("id") val id: Int,
    @JsonName("comment_main") val commentMain: String?,
    @JsonName("comment_negative") val commentNegative: String?,
    @JsonName("comment_positive") val commentPositive: String?,
    @JsonName("common_rating") val commonRating: Float,
    @JsonName("company_id") val companyId: Int,
    @JsonName("created_at") val createdAt: String?,
    @JsonName("person") val person: ApiV4User?,
    @JsonName("profession") val profession: ApiV4ProfessionSuggestResponse?,
    @JsonName("ratings") val ratings: List<ApiV4CompanyRating>?,
    @JsonName("region") val region: ApiV4Region?,
    @JsonName("reply") val reply: ApiV4Reply?,
    @JsonName("updated_at") val updatedAt: String?,
    @JsonName("work_status") val workStatus: ApiV4FeedbackWorkStatus?
)

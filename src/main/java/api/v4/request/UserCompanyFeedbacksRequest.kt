package api.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * limit and offset default to 0 when the caller omits paging.
 */
data class UserCompanyFeedbacksRequest(
    @JsonName("company_id") private val companyId: Int,
    @JsonName("fields") private val fields: List<String>,
    @JsonName("limit") private val limit: Int = 0,
    @JsonName("offset") private val offset: Int = 0
) {

    override fun toString(): String {
        return "ApiV4UserCompanyFeedbacksRequest(" +
                "companyId=$companyId, " +
                "fields=$fields, " +
                "limit=$limit, " +
                "offset=$offset" +
                ")"
    }
}

/*
 * Gson request body for the user's feedbacks on a company, naming which fields to return; limit
 * and offset default to zero, so callers may pass only the id and fields.
 */
package api.v4.request

import com.google.gson.annotations.SerializedName

data class UserCompanyFeedbacksRequest(
    @SerializedName("company_id") private val companyId: Int,
    @SerializedName("fields") private val fields: List<String>,
    @SerializedName("limit") private val limit: Int = 0,
    @SerializedName("offset") private val offset: Int = 0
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

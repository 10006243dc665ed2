/*
 * Gson request body for a company's feedbacks; the private properties serialize under snake_case
 * keys, with limit and offset sent as plain integers.
 */
package api.v4.request

import com.google.gson.annotations.SerializedName

data class CompanyFeedbacksRequest(
    @SerializedName("company_id") private val companyId: Int,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int
) {

    /**
     * Replaces the generated data-class string with an ApiV4-prefixed label that still lists every
     * property.
     */
    override fun toString(): String {
        return "ApiV4CompanyFeedbacksRequest(" +
                "companyId=$companyId, " +
                "limit=$limit, " +
                "offset=$offset" +
                ")"
    }
}

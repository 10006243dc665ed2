package api.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Paging parameters for a company's feedbacks; offset counts items skipped.
 */
data class CompanyFeedbacksRequest(
    @JsonName("company_id") private val companyId: Int,
    @JsonName("limit") private val limit: Int,
    @JsonName("offset") private val offset: Int
) {

    /**
     * Custom toString keeps the ApiV4 prefix in log output.
     */
    override fun toString(): String {
        return "ApiV4CompanyFeedbacksRequest(" +
                "companyId=$companyId, " +
                "limit=$limit, " +
                "offset=$offset" +
                ")"
    }
}

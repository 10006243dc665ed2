/*
 * Gson request body carrying only a company id, serialized under company_id and printed with an
 * ApiV4 prefix.
 */
package api.v4.request

import com.google.gson.annotations.SerializedName

data class CompanyRatingRequest(
    @SerializedName("company_id") private val companyId: Int
) {

    override fun toString(): String {
        return "ApiV4CompanyRatingRequest(" +
                "companyId=$companyId" +
                ")"
    }
}

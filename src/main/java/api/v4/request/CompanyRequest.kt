/*
 * Gson request body for one company: the id plus lists of requested fields and extras, which Gson
 * writes as JSON arrays under their annotated keys.
 */
package api.v4.request

import com.google.gson.annotations.SerializedName

data class CompanyRequest(
    @SerializedName("fields") private val fields: List<String>,
    @SerializedName("company_id") private val companyId: Int,
    @SerializedName("extras") private val extras: List<String>
) {

    override fun toString(): String {
        return "ApiV4CompanyRequest(" +
                "fields=$fields, " +
                "companyId=$companyId, " +
                "extras=$extras" +
                ")"
    }
}

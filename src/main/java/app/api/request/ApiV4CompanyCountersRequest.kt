/*
 * Holds one company id, which Gson maps to and from the key company_id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyCountersRequest(
    @SerializedName("company_id") val companyId: Int,
)

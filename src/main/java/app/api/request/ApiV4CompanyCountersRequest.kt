package app.api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body whose single field is serialized under the key "company_id".
 */
data class ApiV4CompanyCountersRequest(
    @b_2("company_id") val companyId: Int,
)

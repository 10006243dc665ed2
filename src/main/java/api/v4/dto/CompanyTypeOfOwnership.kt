/*
 * Pairs an id with an optional name for CompanyResponse.companyTypeOfOwnership.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class CompanyTypeOfOwnership(@SerializedName("id") val id: Int, @SerializedName("name") val name: String?)

/*
 * Pairs an id with an optional name for CompanyResponse.companySize.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class CompanySize(@SerializedName("id") val id: Int, @SerializedName("name") val name: String?)

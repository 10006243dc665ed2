package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Ownership category with the same id and nullable name shape as CompanySize.
 */
data class CompanyTypeOfOwnership(@b_2("id") val id: Int, @b_2("name") val name: String?)

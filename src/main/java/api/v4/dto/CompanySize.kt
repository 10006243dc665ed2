package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Size category. The id is the key and the name is display text that may be null.
 */
data class CompanySize(@b_2("id") val id: Int, @b_2("name") val name: String?)

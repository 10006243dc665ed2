/*
 * Describes a company in a v3 response, with optional contacts, descriptions, logo and name, plus
 * a vacancy count.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3Company(
    val contactInfo: ApiV3CompanyContactInfo?,
    val descriptionList: List<ApiV3CompanyDescription>?,
    val descriptionShort: String,
    val id: Int,
    val logoUrl: String?,
    val name: String?,
    val vacancyCount: Int,
    @SerializedName("is_verified")
    val isVerified: Boolean
)

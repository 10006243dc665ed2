/*
 * Gson-mapped company attached to a view entry, with an integer id plus an optional name, url and
 * list of offer branches.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.views

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.company.company.ApiV4OfferBranches

/**
 * Only id is non-nullable, so code reading the other fields must handle null.
 */
data class ApiV4ResumeViewsCompany(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("offer_branches")
    val offerBranches: List<ApiV4OfferBranches>?,
    @field:SerializedName("url")
    val url: String?
)

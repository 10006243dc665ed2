/*
 * Gson model of a company. The id, name, slug, type and offer branch list are non-null, while the
 * logo may be null.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Company(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("offer_branches")
    var offerBranches: List<ApiV4OfferBranch>,
    @SerializedName("logo")
    var logo: ApiV4Logo?,
    @SerializedName("type")
    var type: String
)

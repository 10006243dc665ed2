/*
 * Another id-and-name pair, bound by Gson to the JSON keys id and name.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4OfferBranch(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String
)

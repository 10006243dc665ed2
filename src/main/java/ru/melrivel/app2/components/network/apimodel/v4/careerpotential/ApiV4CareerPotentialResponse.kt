/*
 * Top-level Gson model for the career-potential reply. It carries a show flag, a fullness level
 * and the optional details.
 */
package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName

data class ApiV4CareerPotentialResponse(
    @SerializedName("need_show")
    val needShow: Boolean,
    @SerializedName("data_fullness")
    val dataFullness: ApiV4DataFullnessType?,
    @SerializedName("info")
    val info: ApiV4CareerPotentialInfo?,
)

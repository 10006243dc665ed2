/*
 * Wraps the one region object that Gson reads from the "work_regions" key.
 */
package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

data class ApiV4CareerPotentialWorkRegions(
    @SerializedName("region")
    val region: ApiV4Region,
)

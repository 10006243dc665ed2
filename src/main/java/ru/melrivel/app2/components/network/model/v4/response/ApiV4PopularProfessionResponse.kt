/*
 * Reads the "work_areas" array into a list of ApiV4WorkArea, which may be null.
 */
package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4PopularProfessionResponse(
    @SerializedName("work_areas")
    val workAreas: List<ApiV4WorkArea>? = emptyList(),
)

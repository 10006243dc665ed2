/*
 * Carries limit and offset integers under the same JSON keys; as a plain class, it has no
 * data-class equality or copy.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName

class ApiV4EmploymentsRequest(
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset: Int
)

/*
 * Gson-serialized request body carrying the list of response IDs to delete.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.response.delete

import com.google.gson.annotations.SerializedName

data class ApiV4ResponseDeleteRequest(
    @field:SerializedName("response_ids")
    val responseIds: List<Int>
)

/*
 * Holds a single integer filter, serialized by Gson under the key transport_type_id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName

data class ApiV4MailoutsGroupsRequestFilter(
    @field:SerializedName("transport_type_id")
    val transportTypeId: Int
)

/*
 * Lists group states under "groups", defaulting to an empty list when the class is constructed
 * without arguments.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName

data class ApiV4SolririaGroupsSaveRequest(
    @field:SerializedName("groups")
    val groups: List<ApiV4SolririaGroupState> = emptyList()
)

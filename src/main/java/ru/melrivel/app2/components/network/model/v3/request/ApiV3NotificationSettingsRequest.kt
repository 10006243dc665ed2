/*
 * Body with a single groups map; Gson writes its Int keys as JSON strings.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

data class ApiV3NotificationSettingsRequest(

    @SerializedName("groups")
    val groups: Map<Int, Int>
)

/*
 * Filter listing the user status info keys, written under JSON "keys".
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4UserStatusesInfoFilter(
    @SerializedName("keys")
    val fields: List<String>
)

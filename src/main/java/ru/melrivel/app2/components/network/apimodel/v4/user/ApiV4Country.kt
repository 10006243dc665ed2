package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

/**
 * Страна
 */
data class ApiV4Country(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("is_permission_required") val isPermissionRequired: Boolean
)

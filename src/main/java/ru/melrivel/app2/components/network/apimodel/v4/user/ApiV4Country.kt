package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Страна
 */
data class ApiV4Country(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String,
    @JsonName("is_permission_required") val isPermissionRequired: Boolean
)

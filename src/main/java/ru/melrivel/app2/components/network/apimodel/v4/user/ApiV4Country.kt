package ru.melrivel.app2.components.network.apimodel.v4.user

import serialization.JsonName

/**
 * Страна
 */
data class ApiV4Country(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String,
    @JsonName("is_permission_required") val isPermissionRequired: Boolean
)

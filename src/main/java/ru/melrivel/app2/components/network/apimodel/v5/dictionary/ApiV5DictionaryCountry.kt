/*
 * Country dictionary entry with an ID and a name that may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.dictionary

import com.google.gson.annotations.SerializedName

/**
 * The true default for isPermissionRequired covers Kotlin callers that omit the argument.
 */
data class ApiV5DictionaryCountry(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("is_permission_required") var isPermissionRequired: Boolean = true
)

/*
 * Country dictionary entry; is_permission_required maps to a mutable flag that defaults to true.
 */
package ru.melrivel.app2.components.network.apimodel.v3.dictionary

import com.google.gson.annotations.SerializedName

data class ApiCountryDictionaryEntry(
    val id: Int,
    val name: String,
    @SerializedName("is_permission_required")
    var isPermissionRequired: Boolean = true
)

/*
 * Reads the JSON key is_permission_required into a mutable flag that defaults to true; as a plain
 * class, equality is by reference.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

import com.google.gson.annotations.SerializedName

class ApiCountryDictionaryEntry(
        val id: Int,
        val name: String,
        @SerializedName("is_permission_required")
        var isPermissionRequired: Boolean = true
)

/*
 * Gson request body that sends a list of requested fields, which is empty unless a list is passed.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4AccountDeletionReasonsRequest(
    @SerializedName("fields") val fields: List<String> = listOf()
)

/*
 * Gson model of one phone entry; every field is nullable and defaults to null, so unset values
 * read as null.
 */
package ru.melrivel.app2.components.network.apimodel.v6.me

import com.google.gson.annotations.SerializedName

/**
 * Silences spell-check warnings on these field names.
 */
@Suppress("SpellCheckingInspection")
data class ApiV6Phone(
    @SerializedName("number_international") val numberInternational: String? = null,
    @SerializedName("extension") val extension: String? = null,
    @SerializedName("is_accepted") val isAccepted: Boolean? = null,
    @SerializedName("is_main") val isMain: Boolean? = null,
    @SerializedName("is_confirmed") val isConfirmed: Boolean? = null,
)

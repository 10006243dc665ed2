/*
 * Gson response model whose only field is a success flag.
 */
package ru.melrivel.app2.components.network.apimodel.v4.agreements

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves success false, since Gson bypasses this constructor.
 */
data class ApiV4AgreementsResponse(
    @SerializedName("success")
    val success: Boolean,
)

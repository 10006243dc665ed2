package ru.melrivel.app2.components.network.apimodel.v4.agreements

import com.google.gson.annotations.SerializedName as b_2

/**
 * Success is a non-null Boolean, so a response without this key cannot fill the field.
 */
data class ApiV4AgreementsResponse(
    @b_2("success")
    val success: Boolean,
)

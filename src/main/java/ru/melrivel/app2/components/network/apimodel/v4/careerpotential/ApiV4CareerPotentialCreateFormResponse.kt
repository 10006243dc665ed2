package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName as b_2

/**
 * success is non-nullable, so this response needs the field present.
 */
data class ApiV4CareerPotentialCreateFormResponse(
    @b_2("success")
    val success: Boolean
)

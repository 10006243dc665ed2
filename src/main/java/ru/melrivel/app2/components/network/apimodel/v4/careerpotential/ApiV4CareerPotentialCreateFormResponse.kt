/*
 * Result of career potential form creation; a missing "success" key leaves the flag false.
 */
package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName

data class ApiV4CareerPotentialCreateFormResponse(
    @SerializedName("success")
    val success: Boolean
)

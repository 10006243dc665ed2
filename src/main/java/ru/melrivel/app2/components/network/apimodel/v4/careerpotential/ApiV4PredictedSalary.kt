/*
 * Predicted salary range in which either bound may be absent and stays a raw string.
 */
package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName

data class ApiV4PredictedSalary(
    @SerializedName("salary_from")
    val from: String?,
    @SerializedName("salary_to")
    val to: String?,
)

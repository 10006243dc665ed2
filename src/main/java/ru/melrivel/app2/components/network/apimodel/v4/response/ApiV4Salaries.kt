/*
 * Wrapper for the salaries JSON array; the list itself may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4Salaries(
    @SerializedName("salaries")
    val salaries: List<ApiV4Salary>?
)

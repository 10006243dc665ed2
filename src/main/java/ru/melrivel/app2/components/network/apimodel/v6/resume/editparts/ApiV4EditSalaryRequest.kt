/*
 * Wraps a salary edit so that Gson writes it under the "resume" key.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume.editparts

import com.google.gson.annotations.SerializedName

data class ApiV4EditSalaryRequest(
    @SerializedName("resume")
    val salary: ApiV4EditSalary
)

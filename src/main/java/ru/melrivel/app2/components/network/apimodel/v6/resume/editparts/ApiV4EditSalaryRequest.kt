package ru.melrivel.app2.components.network.apimodel.v6.resume.editparts

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The property is named salary but is serialized under the "resume" key, so the body is {"resume":
 * {...}}.
 */
data class ApiV4EditSalaryRequest(
    @JsonName("resume")
    val salary: ApiV4EditSalary
)

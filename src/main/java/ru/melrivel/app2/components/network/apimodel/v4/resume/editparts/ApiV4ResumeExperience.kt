/*
 * Describes one work-experience entry of a resume as Gson-mapped fields. Each field is nullable
 * and defaults to null, so an instance may carry only some of them.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4CompanySimple

/**
 * Start and finish dates are sent as plain strings. The company is carried both as a name string
 * and as an object.
 */
data class ApiV4ResumeExperience(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("started_at") val startedAt: String? = null,
    @SerializedName("finished_at") val finishedAt: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("company") val company: ApiV4CompanySimple? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("comment") val comment: String? = null
) : MapSerializable

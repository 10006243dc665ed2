/*
 * Describes one work-experience entry of a resume, with its start and finish dates as strings and
 * the employer as a nested company object.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4CompanySimple

/**
 * Every field defaults to null, and a data class compares and copies by all seven properties.
 */
data class ApiV6ResumeExperience(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("started_at")
    val startedAt: String? = null,
    @SerializedName("finished_at")
    val finishedAt: String? = null,
    @SerializedName("company")
    val company: ApiV4CompanySimple? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
)

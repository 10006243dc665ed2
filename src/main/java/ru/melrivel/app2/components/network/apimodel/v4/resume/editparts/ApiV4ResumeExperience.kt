package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4CompanySimple

/**
 * One work-experience entry. The start and finish dates are plain strings, so no date format is
 * checked here. The company appears both as a free-text name and as a nested object, and either
 * may be null.
 */
data class ApiV4ResumeExperience(
    @JsonName("id") val id: Int? = null,
    @JsonName("started_at") val startedAt: String? = null,
    @JsonName("finished_at") val finishedAt: String? = null,
    @JsonName("company_name") val companyName: String? = null,
    @JsonName("company") val company: ApiV4CompanySimple? = null,
    @JsonName("position") val position: String? = null,
    @JsonName("city") val city: String? = null,
    @JsonName("comment") val comment: String? = null
) : MapSerializable

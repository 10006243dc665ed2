package ru.melrivel.app2.components.network.apimodel.v6.resume

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4CompanySimple

/**
 * All fields are nullable with null defaults. Dates are plain strings and are never parsed here,
 * and an empty finishedAt is not given any meaning.
 */
data class ApiV6ResumeExperience(
    @b_2("id")
    val id: Int? = null,
    @b_2("started_at")
    val startedAt: String? = null,
    @b_2("finished_at")
    val finishedAt: String? = null,
    @b_2("company")
    val company: ApiV4CompanySimple? = null,
    @b_2("position")
    val position: String? = null,
    @b_2("city")
    val city: String? = null,
    @b_2("comment")
    val comment: String? = null,
)

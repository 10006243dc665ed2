package ru.melrivel.app2.components.network.apimodel.v4.resume.response.create

import com.google.gson.annotations.SerializedName as b_2

/**
 * Links a vacancy and a resume; needCreateResponse is passed as given.
 */
data class ApiV4ResponseCreateRequest(
    @b_2("vacancy_id") val vacancyId: Int,
    @b_2("resume_id") val resumeId: Int,
    @b_2("need_create_response") val needCreateResponse: Boolean,
)

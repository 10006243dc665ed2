/*
 * Gson request body that links a vacancy_id to a resume_id and sends the need_create_response
 * boolean flag with them.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.response.create

import com.google.gson.annotations.SerializedName

data class ApiV4ResponseCreateRequest(
    @SerializedName("vacancy_id") val vacancyId: Int,
    @SerializedName("resume_id") val resumeId: Int,
    @SerializedName("need_create_response") val needCreateResponse: Boolean,
)

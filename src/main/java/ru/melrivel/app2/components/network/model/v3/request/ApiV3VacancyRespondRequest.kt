/*
 * Body for responding to a vacancy with a chosen resume and an optional, nullable message text.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

class ApiV3VacancyRespondRequest(

    @SerializedName("vacancy_id")
    val vacancyId: Int,
    @SerializedName("resume_id")
    val resumeId: Int,
    @SerializedName("message_text")
    val messageText: String?
)

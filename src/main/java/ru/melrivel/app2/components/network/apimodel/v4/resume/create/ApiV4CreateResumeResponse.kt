package ru.melrivel.app2.components.network.apimodel.v4.resume.create

import com.google.gson.annotations.SerializedName

/**
 * Результат создания резюме.
 *
 * @property isSucceed Признак успеха операции.
 * @property resumeId ID резюме которое создали
 */
data class ApiV4CreateResumeResponse(
    @SerializedName("is_succeed") val isSucceed: Boolean,
    @SerializedName("resume_id") val resumeId: Int,
)

package ru.melrivel.app2.components.network.apimodel.v4.resume.create

import com.google.gson.annotations.SerializedName as b_2

/**
 * Результат создания резюме.
 *
 * @property isSucceed Признак успеха операции.
 * @property resumeId ID резюме которое создали
 */
data class ApiV4CreateResumeResponse(
    @b_2("is_succeed") val isSucceed: Boolean,
    @b_2("resume_id") val resumeId: Int,
)

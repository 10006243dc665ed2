package ru.melrivel.app2.components.network.apimodel.v4.resume.create

import com.google.gson.annotations.SerializedName

/**
 * Запрос на создание резюме.
 *
 * @property isDuringResponse Резюме создаётся во время отклика
 * @property resume Описание резюме
 */
data class ApiV4CreateResumeRequest(
    @SerializedName("is_during_response") val isDuringResponse: Boolean,
    val resume: ApiV4CreateResume,
)

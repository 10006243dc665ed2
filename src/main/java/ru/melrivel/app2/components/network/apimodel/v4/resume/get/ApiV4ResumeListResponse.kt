package ru.melrivel.app2.components.network.apimodel.v4.resume.get

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume

/**
 * Получение информации о резюме
 */
class ApiV4ResumeListResponse(
    @SerializedName("resumes")
    val resumes: List<ApiV4Resume>
)

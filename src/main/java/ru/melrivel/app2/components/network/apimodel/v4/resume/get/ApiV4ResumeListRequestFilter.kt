package ru.melrivel.app2.components.network.apimodel.v4.resume.get

import com.google.gson.annotations.SerializedName

/**
 *  Фильтрация резюме по автоотклику
 */
class ApiV4ResumeListRequestFilter(
    @SerializedName("is_available_autoresponse")
    val isAvailableAutoresponse: Boolean? = null,
    @SerializedName("is_enabled_autoresponse")
    val isEnabledAutoresponse: Boolean? = null
)

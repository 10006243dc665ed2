package ru.melrivel.app2.components.network.apimodel.v4.resume.get

import com.google.gson.annotations.SerializedName as b_2

/**
 *  Фильтрация резюме по автоотклику
 */
class ApiV4ResumeListRequestFilter(
    @b_2("is_available_autoresponse")
    val isAvailableAutoresponse: Boolean? = null,
    @b_2("is_enabled_autoresponse")
    val isEnabledAutoresponse: Boolean? = null
)

package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Holds only the vacancy title.
 */
data class ApiV3NotifyVacancy(
    @JsonName("title") var title: String? = null
)

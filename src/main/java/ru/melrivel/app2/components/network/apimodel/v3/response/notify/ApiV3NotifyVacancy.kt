/*
 * Carries only the title of a vacancy linked from a notification.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.notify

import com.google.gson.annotations.SerializedName

data class ApiV3NotifyVacancy(
    @SerializedName("title") var title: String? = null
)

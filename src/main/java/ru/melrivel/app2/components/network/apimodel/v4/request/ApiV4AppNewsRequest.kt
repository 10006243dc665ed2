/*
 * Gson body that sends the app's current version string as "current_version".
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4AppNewsRequest(
    @SerializedName("current_version")
    val currentVersion: String
)

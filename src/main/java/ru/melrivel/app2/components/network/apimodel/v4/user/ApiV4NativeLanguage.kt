/*
 * Gson model with an integer id and a nullable name; implementing AnalyticsModel lets it go
 * wherever that interface is expected.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

import ru.melrivel.android.analytics.models.AnalyticsModel

data class ApiV4NativeLanguage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
) : AnalyticsModel

/*
 * Analytics model of a user tag; Gson maps addDate to the key add_date.
 */
package ru.melrivel.app2.shared.analytics

import com.google.gson.annotations.SerializedName
import ru.melrivel.android.analytics.models.AnalyticsModel

data class UserTagModel(
    val id: Long,
    @SerializedName("add_date")
    val addDate: String,
    val name: String
) : AnalyticsModel

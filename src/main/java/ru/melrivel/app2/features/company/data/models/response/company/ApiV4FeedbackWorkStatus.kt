/*
 * Work status values that Gson reads from and writes as the lowercase strings given in each
 * SerializedName annotation.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

enum class ApiV4FeedbackWorkStatus {
    @SerializedName("working")
    WORKING,

    @SerializedName("worked")
    WORKED,

    @SerializedName("interviewed")
    INTERVIEWED,
}

package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName as b_2

/**
 * Feedback author's relation to the company, mapped from the lowercase strings in the annotations.
 */
enum class ApiV4FeedbackWorkStatus {
    @b_2("working")
    WORKING,

    @b_2("worked")
    WORKED,

    @b_2("interviewed")
    INTERVIEWED,
}

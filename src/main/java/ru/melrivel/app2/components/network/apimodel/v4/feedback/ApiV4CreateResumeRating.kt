/*
 * Gson item pairing a category_id with an integer value, sent inside
 * ApiV4CreateFeedbackRequest.ratings.
 */
package ru.melrivel.app2.components.network.apimodel.v4.feedback

import com.google.gson.annotations.SerializedName

class ApiV4CreateResumeRating(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("value")
    val value: Int,
)

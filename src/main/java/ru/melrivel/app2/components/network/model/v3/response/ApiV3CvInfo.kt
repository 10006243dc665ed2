/*
 * Models one resume summary in a resume list: counts of responses, views and vacancies, plus a
 * short resume record.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3CvInfo(
    var id: Int? = null,
    val isDraft: Boolean,

    @SerializedName("newResponsesCnt")
    val newResponses: Int? = null,

    @SerializedName("newViews")
    val newViews: Int? = null,

    val response: Int,
    @SerializedName("resume")
    val cvShort: ApiV3CvShort,
    val vacancies: Int,
    val views: Int
)

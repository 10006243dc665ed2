/*
 * Holds one CV's counters and its short resume summary. Gson reads the renamed fields from the
 * keys newResponsesCnt, newViews and resume.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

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

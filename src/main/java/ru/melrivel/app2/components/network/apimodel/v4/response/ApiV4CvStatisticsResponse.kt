/*
 * Gson maps the JSON "resume_statistics" array onto a list of CV statistics entries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.cv.ApiV4CvStatistics

class ApiV4CvStatisticsResponse(
    @SerializedName("resume_statistics")
    val statistics: List<ApiV4CvStatistics>
)

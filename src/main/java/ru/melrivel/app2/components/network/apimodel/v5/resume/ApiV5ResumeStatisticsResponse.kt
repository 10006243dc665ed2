/*
 * Response wrapper that Gson fills from the resume_statistics JSON array of per-resume statistics.
 */
package ru.melrivel.app2.components.network.apimodel.v5.resume

import com.google.gson.annotations.SerializedName

class ApiV5ResumeStatisticsResponse(
    @SerializedName("resume_statistics") val statistics: List<ApiV5ResumeStatistics>
)

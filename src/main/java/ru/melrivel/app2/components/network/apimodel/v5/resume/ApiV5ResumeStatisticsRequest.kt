/*
 * Request body that Gson serializes as a JSON object with ids under resume_ids.
 */
package ru.melrivel.app2.components.network.apimodel.v5.resume

import com.google.gson.annotations.SerializedName

class ApiV5ResumeStatisticsRequest(
    @SerializedName("resume_ids") val ids: List<Int>
)

package ru.melrivel.app2.components.network.apimodel.v5.resume

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body listing the resume ids whose statistics are fetched, sent as "resume_ids".
 */
class ApiV5ResumeStatisticsRequest(
    @b_2("resume_ids") val ids: List<Int>
)

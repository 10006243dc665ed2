/*
 * Gson request body that sends a list of integer ids under resume_ids.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4CvStatisticsRequest (
    @SerializedName("resume_ids")
    val ids: List<Int>
)

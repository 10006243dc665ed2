/*
 * Gson request body naming the resume to republish, sent under JSON key id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.publish

import com.google.gson.annotations.SerializedName

class ApiV4RepublishRequest(
    @SerializedName("id")
    val resumeId: Int,
)

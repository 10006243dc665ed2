/*
 * Gson request body naming the resume to delete, sent under JSON key id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.publish

import com.google.gson.annotations.SerializedName

class ApiV4DeleteRequest(
    @SerializedName("id")
    val resumeId: Int,
)

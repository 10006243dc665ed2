package ru.melrivel.app2.components.network.apimodel.v4.resume.publish

import com.google.gson.annotations.SerializedName as b_2

/**
 * The resume is sent under the key "id", not "resume_id".
 */
class ApiV4DeleteRequest(
    @b_2("id")
    val resumeId: Int,
)

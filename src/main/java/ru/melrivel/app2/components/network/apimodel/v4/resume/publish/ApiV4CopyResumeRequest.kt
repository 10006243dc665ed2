package ru.melrivel.app2.components.network.apimodel.v4.resume.publish

import com.google.gson.annotations.SerializedName as b_2

/**
 * The Kotlin property is resumeId but it is sent under the key "id".
 */
class ApiV4CopyResumeRequest(
    @b_2("id")
    val resumeId: Int,
)

/*
 * Data class for a response holding access_token, v4_token, signature, token_expire, a user, and
 * two nullable lists of ApiV3CvInfo.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3ExpressResumeResponse(
    val access_token: String,
    val resume: List<ApiV3CvInfo>?,
    val resumes: List<ApiV3CvInfo>?,
    val signature: String,
    val v4_token: String,
    val token_expire: Long,
    val user: ApiV3ExpressUser
)

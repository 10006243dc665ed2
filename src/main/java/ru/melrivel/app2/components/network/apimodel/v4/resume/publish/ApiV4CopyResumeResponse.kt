/*
 * Gson-mapped copy result holding the is_succeed flag and the resume_id the server returns.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.publish

import com.google.gson.annotations.SerializedName

class ApiV4CopyResumeResponse(
    @SerializedName("is_succeed")
    val isSucceed: Boolean,
    @SerializedName("resume_id")
    val resumeId: Int,
)

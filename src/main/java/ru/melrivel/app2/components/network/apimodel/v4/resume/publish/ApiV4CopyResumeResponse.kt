package ru.melrivel.app2.components.network.apimodel.v4.resume.publish

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, so resume_id is read even when is_succeed is false.
 */
class ApiV4CopyResumeResponse(
    @b_2("is_succeed")
    val isSucceed: Boolean,
    @b_2("resume_id")
    val resumeId: Int,
)

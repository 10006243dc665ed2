/*
 * Carries a CV publish reply under Gson field names; getErrorStrings flattens its errors into one
 * list.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.HashMap

data class ApiV3PublishCvResponse(
    @SerializedName("resume_id")
    val resumeId: Long,

    @SerializedName("error")
    val error: String?,

    @SerializedName("fieldErrors")
    val fieldErrors: HashMap<String, String>?,

    @SerializedName("lastPublishedTime")
    val lastPublishedTime: Date
) {
    fun getErrorStrings(): List<String> {
        // A null error is dropped and a null fieldErrors adds nothing, so a reply with no errors
        // yields an empty list; the field keys are not kept.
        return listOfNotNull(
            error,
            *(fieldErrors?.values?.toTypedArray() ?: emptyArray())
        )
    }
}

/*
 * Maps a CV publish result with its resume id and errors.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3PublishCvResponse(
    @SerializedName("resume_id")
    val resumeId: Long,
    @SerializedName("error")
    val error: String?,
    @SerializedName("fieldErrors")
    val fieldErrors: HashMap<String, String>?
) {
    /**
     * Puts error first, then each field error, skipping nulls: error "x" with fields {a: "y"}
     * gives ["x", "y"].
     */
    val errorStrings: List<String> get() = listOfNotNull(error, *fieldErrors?.values?.toTypedArray().orEmpty())
}

/*
 * Gson request body for a feedback entry. Company id, profession id and a list of
 * ApiV4CreateResumeRating entries are required. Work status, the main, positive and negative
 * comment texts and the period from/to dates all default to null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.feedback

import com.google.gson.annotations.SerializedName

class ApiV4CreateFeedbackRequest(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("profession_id")
    val professionId: Int,
    @SerializedName("ratings")
    val ratings: List<ApiV4CreateResumeRating>,

    @SerializedName("work_status")
    val workStatus: String? = null,

    @SerializedName("comment_main")
    val commentMain: String? = null,
    @SerializedName("comment_positive")
    val commentPositive: String? = null,
    @SerializedName("comment_negative")
    val commentNegative: String? = null,

    @SerializedName("period_from_date")
    val periodFromDate: String? = null,
    @SerializedName("period_to_date")
    val periodToDate: String? = null,
) {
    /**
     * These are the expected strings for workStatus. The field is a plain String, so nothing in
     * this class limits it to them.
     */
    companion object {
        const val WORK_STATUS_WORKING = "working"
        const val WORK_STATUS_WORKED = "worked"
        const val WORK_STATUS_INTERVIEWED = "interviewed"
    }
}

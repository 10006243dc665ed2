package ru.melrivel.app2.components.network.apimodel.v4.feedback

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only companyId, professionId and ratings are required; every other field defaults to null.
 */
class ApiV4CreateFeedbackRequest(
    @b_2("company_id")
    val companyId: Int,
    @b_2("profession_id")
    val professionId: Int,
    @b_2("ratings")
    val ratings: List<ApiV4CreateResumeRating>,

    @b_2("work_status")
    val workStatus: String? = null,

    @b_2("comment_main")
    val commentMain: String? = null,
    @b_2("comment_positive")
    val commentPositive: String? = null,
    @b_2("comment_negative")
    val commentNegative: String? = null,

    @b_2("period_from_date")
    val periodFromDate: String? = null,
    @b_2("period_to_date")
    val periodToDate: String? = null,
) {
    /**
     * Intended values for workStatus, which is typed as a plain String and is not checked against
     * these.
     */
    companion object {
        const val WORK_STATUS_WORKING = "working"
        const val WORK_STATUS_WORKED = "worked"
        const val WORK_STATUS_INTERVIEWED = "interviewed"
    }
}

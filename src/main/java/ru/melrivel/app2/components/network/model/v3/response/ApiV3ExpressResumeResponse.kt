/*
 * Groups what this response returns: access_token and v4_token with their expiry and generation
 * time, the user, feed, messages and vacancies. CVs may come under resume or resumes, and both may
 * be null.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3ExpressResumeResponse (
        val access_token: String,
        val add_info: ApiV3VacancyResponseAdditionalInfo,
        val feed: ApiV3Feed,
        val messages: List<ApiV3VacancyResponseMessage>,
        val resume: List<ApiV3CvInfo>?,
        val resumes: List<ApiV3CvInfo>?,
        val signature: String,
        val v4_token: String,
        val time_generated: Double,
        val token_expire: Long,
        val user: ApiV3ExpressUser,
        val vacancy: List<ApiV3Vacancy>
)

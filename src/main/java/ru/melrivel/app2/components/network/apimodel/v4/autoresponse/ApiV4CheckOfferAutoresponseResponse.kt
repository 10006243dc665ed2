/*
 * Gson response of the offer autoresponse check, holding four flags keyed by snake_case JSON
 * names.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean, so callers must handle null separately from false.
 */
data class ApiV4CheckOfferAutoresponseResponse(
    @SerializedName("is_vacancy_phones")
    val isVacancyPhones: Boolean?,
    @SerializedName("is_story_banner")
    val isStoryBanner: Boolean?,
    @SerializedName("is_manual_vacancy_response")
    val isManualVacancyResponse: Boolean?,
    @SerializedName("is_resume_publication")
    val isResumePublication: Boolean?
)

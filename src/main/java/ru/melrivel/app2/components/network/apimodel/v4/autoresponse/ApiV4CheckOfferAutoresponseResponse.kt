package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each flag may be null as well as false, so null needs its own explicit handling by callers.
 */
data class ApiV4CheckOfferAutoresponseResponse(
    @b_2("is_vacancy_phones")
    val isVacancyPhones: Boolean?,
    @b_2("is_story_banner")
    val isStoryBanner: Boolean?,
    @b_2("is_manual_vacancy_response")
    val isManualVacancyResponse: Boolean?,
    @b_2("is_resume_publication")
    val isResumePublication: Boolean?
)

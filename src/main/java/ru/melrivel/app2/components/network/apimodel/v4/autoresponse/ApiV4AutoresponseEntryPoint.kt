package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Where the autoresponse was started from; each constant is paired with a snake_case string.
 */
enum class ApiV4AutoresponseEntryPoint {
    @b_2("is_vacancy_phones")
    IS_VACANCY_PHONES,

    @b_2("is_story_banner")
    IS_STORY_BANNER,

    @b_2("is_manual_vacancy_response")
    IS_MANUAL_VACANCY_RESPONSE,

    @b_2("is_resume_publication")
    IS_RESUME_PIBLICATION
}

/*
 * Enum whose constants Gson reads and writes as their SerializedName strings, so renaming a
 * constant leaves the JSON unchanged.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

enum class ApiV4AutoresponseEntryPoint {
    @SerializedName("is_vacancy_phones")
    IS_VACANCY_PHONES,

    @SerializedName("is_story_banner")
    IS_STORY_BANNER,

    @SerializedName("is_manual_vacancy_response")
    IS_MANUAL_VACANCY_RESPONSE,

    @SerializedName("is_resume_publication")
    IS_RESUME_PIBLICATION
}

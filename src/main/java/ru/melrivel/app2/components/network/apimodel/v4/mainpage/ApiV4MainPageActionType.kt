/*
 * Enumerates the main-page action kinds; Gson matches each JSON string by its serialized name, and
 * an unmatched string gives a null type.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName

enum class ApiV4MainPageActionType {
    @SerializedName("for_me")
    FOR_ME,

    @SerializedName("by_resume")
    BY_RESUME,

    @SerializedName("by_last_response")
    BY_LAST_RESPONSE,

    @SerializedName("by_last_view")
    BY_LAST_VIEW,

    @SerializedName("by_company")
    BY_COMPANY,

    @SerializedName("by_query_group")
    BY_QUERY_GROUP,

    @SerializedName("by_filter")
    BY_FILTER,

    /**
     * The wire name differs from the constant name; parsing follows only the annotation.
     */
    @SerializedName("recs_for_responses")
    BY_RESPONSES,

    @SerializedName("recs_vacancy_personal")
    PERSONAL,

    @SerializedName("vacancy_by_views")
    VACANCY_BY_VIEWS
}

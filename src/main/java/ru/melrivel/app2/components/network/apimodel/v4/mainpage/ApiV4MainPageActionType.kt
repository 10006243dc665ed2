package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName as b_2

enum class ApiV4MainPageActionType {
    @b_2("for_me")
    FOR_ME,

    @b_2("by_resume")
    BY_RESUME,

    @b_2("by_last_response")
    BY_LAST_RESPONSE,

    @b_2("by_last_view")
    BY_LAST_VIEW,

    @b_2("by_company")
    BY_COMPANY,

    @b_2("by_query_group")
    BY_QUERY_GROUP,

    @b_2("by_filter")
    BY_FILTER,

    /**
     * The annotation strings of the last three constants do not match their names, so renaming a
     * constant leaves its tag string unchanged.
     */
    @b_2("recs_for_responses")
    BY_RESPONSES,

    @b_2("recs_vacancy_personal")
    PERSONAL,

    @b_2("vacancy_by_views")
    VACANCY_BY_VIEWS
}

package ru.melrivel.app2.components.models.galdazo

/**
 * What a main-page block's action opens; one constant for each ApiV4MainPageActionType.
 */
enum class MainBlockActionType {
    FOR_ME,
    BY_RESUME,
    BY_LAST_RESPONSE,
    BY_LAST_VIEW,
    BY_COMPANY,
    BY_QUERY_GROUP,
    BY_FILTER,
    BY_RESPONSES,
    PERSONAL,
    VACANCY_BY_VIEWS
}

package ru.melrivel.app2.components.models.galdazo

/**
 * Kind of a main-page block, named after the API's block type in upper case; UNKNOWN for any
 * type the app does not know.
 */
enum class MainBlockType {
    SEARCH,
    LOGIN,
    VACANCY_RECOMMENDATIONS,
    USER_STATUS_MOTIVATOR_NO_RESUME,
    USER_STATUS_MOTIVATOR_WITH_RESUME,
    UPDATE_APP_MOTIVATOR,
    AD_BANNER,
    UNKNOWN
}

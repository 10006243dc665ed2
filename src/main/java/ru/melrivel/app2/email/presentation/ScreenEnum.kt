package ru.melrivel.app2.email.presentation

/**
 * screenName is the string identifier of each screen; changing it changes what is reported for
 * that screen.
 */
enum class ScreenEnum(val screenName: String) {

    // Основной экран
    MAIN(screenName = "MAIN-SCREEN"),

    // Страница результатов поиска
    SEARCH_RESULT(screenName = "SEARCH-RESULT_LIST"),

    // Настройка профиля
    PROFILE_SETTING(screenName = "PROFILE-SETTINGS")
}

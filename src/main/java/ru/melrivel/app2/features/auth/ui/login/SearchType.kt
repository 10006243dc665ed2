package ru.melrivel.app2.features.auth.ui.login

/** The options of the sign-in screen's filter panel (LoginFragment), which the view model keeps. */
enum class SearchType {
    WORKER,
    EMPLOYER,
    TALENT,
    VACANCY
}

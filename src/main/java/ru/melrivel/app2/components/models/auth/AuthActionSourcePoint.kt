package ru.melrivel.app2.components.models.auth

/** Where an auth action was started from, as the analytics "source_point" value. */
enum class AuthActionSourcePoint(val value: String) {
    VACANCY_SNIPPET(value = "vacancy_snippet")
}

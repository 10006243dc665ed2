/*
 * Models the career potential screen as idle, success with a page URL and optional token, or error
 * text.
 */
package ru.melrivel.app2.features.search.presentation

sealed class CareerPotentialFormState {
    object Idle : CareerPotentialFormState()
    data class Success(val authToken: String?, val url: String) : CareerPotentialFormState()
    data class Error(val errorMessage: String) : CareerPotentialFormState()
}

package ru.melrivel.app2.components.ui.snackbar

/**
 * Visual variants a snackbar can take.
 */
enum class SnackbarType {
    DEFAULT,
    SUCCESS,
    ERROR
}

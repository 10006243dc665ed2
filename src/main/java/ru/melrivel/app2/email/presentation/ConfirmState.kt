/*
 * Immutable state of a confirmation screen: its text mode, button mode and optional email.
 */
package ru.melrivel.app2.email.presentation

data class ConfirmState(
    val textState: TextState,
    val buttonState: ButtonState,
    val email: String?
) {
    enum class TextState {
        DEFAULT, WAS_SEND
    }

    enum class ButtonState {
        DEFAULT, HIDE, RESEND
    }
}

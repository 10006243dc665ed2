/*
 * Pin field states: normal styling, error message shown, or fully cleared.
 */
package ru.melrivel.app2.features.auth.ui.base.code

sealed class CodeState {

    object Default : CodeState()

    class Error(val error: String) : CodeState()

    object Clear : CodeState()
}

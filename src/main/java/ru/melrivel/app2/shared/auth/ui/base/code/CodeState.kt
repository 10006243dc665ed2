/*
 * Result of checking a code: either an error, possibly locked, or cleared input.
 */
package ru.melrivel.app2.shared.auth.ui.base.code

sealed class CodeState {
    class Error(val error: String, val locked: Boolean) : CodeState()
    object Cleared : CodeState()
}

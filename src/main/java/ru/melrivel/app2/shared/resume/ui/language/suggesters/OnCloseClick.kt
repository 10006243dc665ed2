/*
 * Wraps a close callback; each invocation forwards straight to it.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

internal class OnCloseClick(
    private val onClose: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClose()
    }
}

/*
 * Wraps a dismiss callback; each invocation forwards straight to it.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

internal class OnDismissClick(
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}

/*
 * Wraps a no-argument action so each invocation simply calls it.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

internal class OnActionClick(
    private val onAction: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onAction()
    }
}

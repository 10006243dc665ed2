/*
 * Wraps a no-argument action and runs it unchanged when invoked.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

internal class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}

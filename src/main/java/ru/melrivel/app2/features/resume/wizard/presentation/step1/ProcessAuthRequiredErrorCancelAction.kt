/*
 * Runs the wrapped action unchanged when invoked; it is passed as the third argument to the CV
 * check.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

internal class ProcessAuthRequiredErrorCancelAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}

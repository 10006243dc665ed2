/*
 * Calls the wrapped no-argument handler once on each invocation and does nothing else.
 */
package ru.melrivel.app2.features.resume.create.ui.education

internal class ResumeEducationListScreenOnAddClick(
    private val onClick: () -> Unit,
) : Function0<Unit> {

    override operator fun invoke() {
        onClick()
    }
}

/*
 * Each invocation calls the wrapped handler exactly once, with no arguments and no extra work.
 */
package ru.melrivel.app2.features.resume.create.ui.education

internal class ResumeEducationListScreenOnClick(
    private val onClick: () -> Unit,
) : Function0<Unit> {

    override operator fun invoke() {
        onClick()
    }
}

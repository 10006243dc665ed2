/*
 * Forwards each no-argument invocation straight to the wrapped click handler, adding nothing.
 */
package ru.melrivel.app2.features.resume.create.ui.education

internal class ResumeEducationItemCardOnClick(
    private val onClick: () -> Unit,
) : Function0<Unit> {

    override operator fun invoke() {
        onClick()
    }
}

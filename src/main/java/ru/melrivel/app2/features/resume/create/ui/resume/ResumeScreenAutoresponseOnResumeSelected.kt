/*
 * Click handler that casts the screen state to AutoresponseResumeUIState and calls
 * onResumeSelected only when its resume is not null.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import app.resume.AutoresponseResumeUIState
import app.resume.ResumeScreenState
import ru.melrivel.app2.components.models.resume.Resume

private class ResumeScreenAutoresponseOnResumeSelected(
    private val onResumeSelected: (Resume) -> Unit,
    private val state: ResumeScreenState
) : Function0<Unit> {
    override fun invoke() {
        (state as AutoresponseResumeUIState).resume?.let(onResumeSelected)
    }
}

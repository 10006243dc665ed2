/*
 * Click handler that casts the screen state to GeneralResumeUIState and passes its resume, even
 * when null, to onResumeSelected.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import app.resume.GeneralResumeUIState
import app.resume.ResumeScreenState
import ru.melrivel.app2.components.models.resume.Resume

private class ResumeScreenGeneralOnResumeSelected(
    private val onResumeSelected: (Resume?) -> Unit,
    private val state: ResumeScreenState
) : Function0<Unit> {
    override fun invoke() {
        onResumeSelected((state as GeneralResumeUIState).resume)
    }
}

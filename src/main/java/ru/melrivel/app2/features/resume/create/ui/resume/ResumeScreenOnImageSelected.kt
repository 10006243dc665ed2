/*
 * Click handler that passes the photo of the GeneralResumeUIState resume to onImageSelected, or
 * null when there is no resume.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import app.resume.GeneralResumeUIState
import app.resume.ResumeScreenState
import ru.melrivel.app2.components.models.image.Image

private class ResumeScreenOnImageSelected(
    private val onImageSelected: (Image?) -> Unit,
    private val state: ResumeScreenState
) : Function0<Unit> {
    override fun invoke() {
        onImageSelected((state as GeneralResumeUIState).resume?.photo)
    }
}

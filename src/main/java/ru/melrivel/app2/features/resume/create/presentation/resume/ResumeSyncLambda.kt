/*
 * Callback that passes each resume it receives to the view model's resume syncer.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.components.models.resume.Resume

private class ResumeSyncLambda(
        private val viewModel: ResumeFragmentViewModelImpl
) : (Resume) -> Unit {
    override fun invoke(resume: Resume) {
        viewModel.resumeSyncer.syncResume(resume)
    }
}

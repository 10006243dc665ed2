package app.resume.sync

import resume.create.CreateSoltaRa
import app.resume3.EditResumeGeneralData
import resume.flow.ResumeCoursesHolder
import resume.flow.ResumeDraftHolder

class ResumeSyncUseCase(
    private val resumeProvider: CreateSoltaRa,
    private val searchParamsStore: ResumeCoursesHolder,
    private val draftStore: ResumeDraftHolder
) {

    suspend fun syncResume(resume: EditResumeGeneralData) {
        // With an id on the provider's resume, the edit is saved through createResume under that
        // id; with no resume or no id it goes to the draft store instead.
        resumeProvider.getResume()?.id?.let { resumeId ->
            searchParamsStore.store.createResume(resume.copy(id = resumeId))
        } ?: run {
            // Reached only when the provider's resume or its id is null.
            draftStore.store.updateResume(resume)
        }
    }
}

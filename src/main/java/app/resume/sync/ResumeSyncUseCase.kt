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
        // With an id on the provider's resume, the resume exists and the edit updates it under that
        // id; with no resume or no id the resume is created from the edit.
        resumeProvider.getResume()?.id?.let { resumeId ->
            searchParamsStore.store.updateResume(resume.copy(id = resumeId))
        } ?: run {
            // Reached only when the provider's resume or its id is null.
            draftStore.store.createResume(resume)
        }
    }

    /** The resume's position (the create-by-steps position step). */
    suspend fun updateProfession(profession: String) = syncResume(EditResumeGeneralData(position = profession))
}

/*
 * Builds item states for existing and new resumes and writes them into the state in one
 * updateState call, also clearing loadingError.
 */
package ru.melrivel.app2.features.profile.presentation

import app.data.cv.CvStatistics
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.components.models.resume.Resume

private suspend fun NewProfileFragmentViewModelImpl.updateResumeListItems(
    resumes: List<Resume>,
    newResumes: List<Resume>,
    cvStatistics: Map<Int, CvStatistics>,
    autoresponseInfos: Map<Int, AutoresponseInfo>
) {
    updateState { state ->
        val createResumeItemStateFunction =
            createProfileResumeItemStateFunction(
                cvStatistics = cvStatistics,
                autoresponseInfos = autoresponseInfos
            )

        // Resumes that the builder maps to null are dropped. The boolean argument is false here
        // and true for newResumes.
        val resumeItems = resumes.mapNotNull { createResumeItemStateFunction(it, false) }
        val newResumeItems = newResumes.mapNotNull { createResumeItemStateFunction(it, true) }

        state.copy(
            loadingError = false,
            resumeList = resumeItems + newResumeItems
        )
    }
}

/*
 * Builds one analytics parameter map per resume, holding its id, completion counter and
 * autoresponse flag. The maps are sent as a single show-page event that fires at most once until
 * the view model resets analyticsSent in onLoginStatusChangedPaused.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.components.models.resume.Resume

private const val SCREEN_NAME = "ProfileVC"
private const val MY_RESUMES_SHOW_PAGE = "MY-RESUMES_SHOW_PAGE"
private const val RESUME_ID = "resume_id"
private const val RESUME_COUNTER = "resume_counter"
private const val IS_AUTORESPONSE_ON = "is_autoresponse_on"
private const val RESUME_NUMBER = "resume_number"

internal fun NewProfileFragmentViewModelImpl.logMyResumesShowPage(resumes: List<Resume>) =
    resumes.map { resume ->
        val resumeId = resume.id ?: 0
        val completionCounter = resumeCompletenessCalculator.calculateCompletion(resume)
        mapOf(
            RESUME_ID to resumeId,
            RESUME_COUNTER to completionCounter.counter,
            IS_AUTORESPONSE_ON to (resume.isEnabledAutoresponse ?: false)
        )
    }.let { sendShowPage(it) }

private fun NewProfileFragmentViewModelImpl.sendShowPage(
    resumes: List<Map<String, Any>>
) {
    // This guard is the only write to analyticsSent in this file, so later calls are dropped until
    // the flag is reset elsewhere.
    if (!analyticsSent) {
        analyticWrapper.logEventWithParams(
            SCREEN_NAME,
            MY_RESUMES_SHOW_PAGE,
            mapOf(RESUME_NUMBER to resumes),
        )
        analyticsSent = true
    }
}

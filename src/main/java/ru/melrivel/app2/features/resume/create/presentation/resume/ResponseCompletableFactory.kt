/*
 * Builds the work that sends a vacancy response for the fixed resume. How it is built depends on
 * whether that resume is published.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

class ResponseCompletableFactory(
    private val viewModel: ResumeFragmentViewModelImpl,
    private val resumeId: Int
) : Function1<Boolean, Any?> {
    override fun invoke(published: Boolean): Any? {
        // This cast throws a ClassCastException unless the view model's soltaRa holds a Response.
        val response = viewModel.soltaRa as SoltaRaData.Response
        // The scenario is created before the branch, so it exists in both cases and only its
        // wrapping differs.
        val completable = viewModel.createVacancyResponseScenario(
            resumeId = resumeId,
            vacancyId = response.vacancyId,
            question = response.question
        )
        // An unpublished resume is handled first, then the response is sent
        return if (!published) {
            viewModel.autoresponseErrorHandler.handleError(resumeId).d(completable)
        } else {
            completable
        }
    }
}

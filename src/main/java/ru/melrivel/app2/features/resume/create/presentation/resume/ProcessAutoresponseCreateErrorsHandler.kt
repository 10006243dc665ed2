/*
 * Passes the given integer to the view model's autoresponse error handler and returns whatever
 * handleError produces.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

class ProcessAutoresponseCreateErrorsHandler(private val viewModel: ResumeFragmentViewModelImpl) : Function1<Int, Any?> {
    override fun invoke(intValue: Int) =
        viewModel.autoresponseErrorHandler.handleError(intValue)
}

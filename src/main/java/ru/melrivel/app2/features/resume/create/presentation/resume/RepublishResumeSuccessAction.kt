/*
 * Shows the autoresponse_republish_resume message through AutoresponseMessageSource in the view
 * model's context. It returns nothing.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import messages.AutoresponseMessageSource

class RepublishResumeSuccessAction(private val viewModel: ResumeFragmentViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        AutoresponseMessageSource.showMessage(viewModel.context, R.string.autoresponse_republish_resume)
    }
}
